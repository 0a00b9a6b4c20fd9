package com.tencent.moyu;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name=2131165184;
    public static final int klevin_ad_sign=2131165187;
    public static final int klevin_apk_install_receiver_info=2131165188;
    public static final int klevin_apknotification_delete_task=2131165189;
    public static final int klevin_apknotification_download_complete=2131165190;
    public static final int klevin_apknotification_progress_info=2131165191;
    public static final int klevin_apknotification_receiver_pause_info=2131165192;
    public static final int klevin_apknotification_receiver_restart_info=2131165193;
    public static final int klevin_begin_download_task=2131165194;
    public static final int klevin_download=2131165195;
    public static final int klevin_download_complete=2131165196;
    public static final int klevin_download_init_complete_not_delete_taskname=2131165197;
    public static final int klevin_download_init_complete_taskname=2131165198;
    public static final int klevin_download_notification_message=2131165199;
    public static final int klevin_download_notification_title_prefix=2131165200;
    public static final int klevin_download_now=2131165201;
    public static final int klevin_init_apknotification=2131165202;
    public static final int klevin_init_rewardpage_apk_installed=2131165203;
    public static final int klevin_init_rewardpage_task_complete=2131165204;
    public static final int klevin_notification_message=2131165205;
    public static final int klevin_notification_pause_message=2131165206;
    public static final int klevin_rewardpage_task_complete=2131165207;
    public static final int qq_app_id=2131165209;

    private string() {
    }
  }

  public static final class style {
    public static final int klevin_anim_fade=2131230720;
    public static final int klevin_interstitialStyle=2131230721;
    public static final int klevin_noactionbar_style=2131230722;

    private style() {
    }
  }

  public static final class mipmap {
    public static final int klevin_close_icon=2131099649;
    public static final int klevin_filling=2131099650;
    public static final int klevin_icon_right_arrow=2131099651;
    public static final int klevin_interstitial_close=2131099652;
    public static final int klevin_interstitial_sign=2131099653;
    public static final int klevin_logo=2131099654;
    public static final int klevin_mute=2131099655;
    public static final int klevin_notification_pause_icon=2131099656;
    public static final int klevin_notification_restart_icon=2131099657;
    public static final int klevin_notification_small_icon=2131099658;
    public static final int klevin_reward_close=2131099659;
    public static final int klevin_splash_sign=2131099660;
    public static final int klevin_video_pause=2131099661;
    public static final int klevin_video_resume=2131099662;

    private mipmap() {
    }
  }

  public static final class layout {
    public static final int klevin_activity_ad_interstitial=2131034112;
    public static final int klevin_activity_ad_reward=2131034113;
    public static final int klevin_activity_ad_splash=2131034114;
    public static final int klevin_activity_alertdialog=2131034115;
    public static final int klevin_ad_reward_endcard=2131034116;
    public static final int klevin_dialog_bottom_ad=2131034117;
    public static final int klevin_dialog_confim=2131034118;
    public static final int klevin_download_notification=2131034119;
    public static final int klevin_download_notification_v2=2131034120;
    public static final int klevin_second_confirm_content=2131034121;

    private layout() {
    }
  }

  public static final class id {
    public static final int btn_close=2130968576;
    public static final int btn_negative=2130968577;
    public static final int btn_positive=2130968578;
    public static final int btn_single=2130968579;
    public static final int fl_dialog_content=2130968580;
    public static final int fl_prgress=2130968581;
    public static final int klevin_ad_iv_close=2130968582;
    public static final int klevin_bar_loading=2130968583;
    public static final int klevin_btn_download=2130968584;
    public static final int klevin_close_button=2130968585;
    public static final int klevin_close_message=2130968586;
    public static final int klevin_close_negativeButton=2130968587;
    public static final int klevin_close_positiveButton=2130968588;
    public static final int klevin_close_title=2130968589;
    public static final int klevin_dialog_content=2130968590;
    public static final int klevin_iv_ad_logo=2130968591;
    public static final int klevin_iv_back=2130968592;
    public static final int klevin_iv_close=2130968593;
    public static final int klevin_iv_image_ad=2130968594;
    public static final int klevin_iv_image_bg=2130968595;
    public static final int klevin_iv_interstitial=2130968596;
    public static final int klevin_iv_sound=2130968597;
    public static final int klevin_ll_compliance=2130968598;
    public static final int klevin_ll_text_content=2130968599;
    public static final int klevin_ll_toolbar=2130968600;
    public static final int klevin_notify_icon=2130968601;
    public static final int klevin_notify_message=2130968602;
    public static final int klevin_notify_pause_restart=2130968603;
    public static final int klevin_notify_title=2130968604;
    public static final int klevin_reward_endcard_appdesc=2130968605;
    public static final int klevin_reward_endcard_appicon=2130968606;
    public static final int klevin_reward_endcard_appname=2130968607;
    public static final int klevin_reward_endcard_download_btn=2130968608;
    public static final int klevin_reward_endcard_logo=2130968609;
    public static final int klevin_reward_endcard_root=2130968610;
    public static final int klevin_rl_reward_ad_root=2130968611;
    public static final int klevin_single_button=2130968612;
    public static final int klevin_tv_ad_description=2130968613;
    public static final int klevin_tv_ad_title=2130968614;
    public static final int klevin_tv_compliance=2130968615;
    public static final int klevin_tv_countdown=2130968616;
    public static final int klevin_tv_sign=2130968617;
    public static final int klevin_tv_tip=2130968618;
    public static final int klevin_tv_title=2130968619;
    public static final int klevin_vv_video_container=2130968620;
    public static final int klevin_vv_videoview_container=2130968621;
    public static final int klevin_webView=2130968622;
    public static final int notify_download_progress=2130968623;
    public static final int rl_title_content=2130968624;
    public static final int tv_app_developer=2130968625;
    public static final int tv_app_name=2130968626;
    public static final int tv_app_updatetime=2130968627;
    public static final int tv_app_version=2130968628;
    public static final int tv_message=2130968629;
    public static final int tv_permission_desc=2130968630;
    public static final int tv_privacy_policy=2130968631;
    public static final int tv_task_begin_time=2130968632;
    public static final int tv_title=2130968633;
    public static final int tv_wifi_tips=2130968634;

    private id() {
    }
  }

  public static final class drawable {
    public static final int klevin_adlogo_bg=2130903040;
    public static final int klevin_back=2130903041;
    public static final int klevin_dialog_bg=2130903042;
    public static final int klevin_dialog_bottom_bg=2130903043;
    public static final int klevin_dialog_negative=2130903044;
    public static final int klevin_dialog_positive=2130903045;
    public static final int klevin_download_bg=2130903046;
    public static final int klevin_notification_progress=2130903047;
    public static final int klevin_reward_progress=2130903048;
    public static final int klevin_reward_progress_content=2130903049;
    public static final int klevin_rewardad_skip_bg=2130903050;
    public static final int klevin_skip_bg=2130903051;
    public static final int klevin_splashad_close=2130903052;
    public static final int klevin_splashad_compliance_button_bg=2130903053;

    private drawable() {
    }
  }

  public static final class color {
    public static final int klevin_native_video_progress_background_color=2130837504;
    public static final int klevin_native_video_progress_foreground_color=2130837505;
    public static final int klevin_notification_download_progress_background_color=2130837506;
    public static final int klevin_notification_download_progress_color=2130837507;
    public static final int klevin_reward_downloading_progressbar_content_color=2130837508;
    public static final int klevin_reward_downloading_progressbar_default_content_color=2130837509;
    public static final int klevin_reward_install_progressbar_content_color=2130837510;
    public static final int klevin_second_confirm_content_explain_color=2130837511;
    public static final int klevin_second_confirm_content_key_color=2130837512;
    public static final int klevin_second_confirm_content_line_color=2130837513;
    public static final int klevin_second_confirm_content_value_color=2130837514;

    private color() {
    }
  }

  public static final class anim {
    public static final int klevin_anim_fade_in=2130771968;
    public static final int klevin_anim_fade_out=2130771969;

    private anim() {
    }
  }

  public static final class xml {
    public static final int klevin_provider_paths=2131296256;

    private xml() {
    }
  }
}
