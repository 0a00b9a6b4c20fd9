/*
 * MoyuCenter is a process-wide singleton that keeps the SDK configuration and application context,
 * builds one delegate each for WeChat, QQ and guest login, event reporting, reward ads and device
 * functions, and forwards public calls to them. init must run on the main thread with a non-null
 * context and config. It stores both, then runs the synchronized initLocked, which sets up crash
 * reporting, a shared HTTP client and the delegates in a fixed order. Each forwarding method
 * checks its delegate for null first and returns false or "", or does nothing, so calls made
 * before setup fail quietly instead of throwing.
 */
package com.tencent.moyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.moyu.base.okhttp3.OkHttpClient;
import com.tencent.moyu.base.okhttp3.OkHttpFactory;
import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.module.ad.AdDelegate;
import com.tencent.moyu.module.login.GuestLoginDelegate;
import com.tencent.moyu.module.login.QQLoginDelegate;
import com.tencent.moyu.module.login.WechatLoginDelegate;
import com.tencent.moyu.module.platform.DeviceDelegate;
import com.tencent.moyu.module.report.ReportDelegate;
import com.tencent.moyu.open.InitializationListener;
import com.tencent.moyu.open.LoginGuestListener;
import com.tencent.moyu.open.LoginQQListener;
import com.tencent.moyu.open.LoginWechatListener;
import com.tencent.moyu.open.MoyuConfig;
import com.tencent.moyu.open.ReportListener;
import com.tencent.moyu.open.RewardAdLoadListener;
import com.tencent.moyu.open.RewardAdShowListener;
import com.tencent.moyu.utils.ConfigUtil;
import com.tencent.moyu.utils.IntentUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MoyuCenter {
  private static final String TAG = "MOYUSDK_center";
  private Context mApplicationContext;
  private MoyuConfig mConfig;

  /**
   * Set true only at the very end of a fully completed initLocked; once true, later init calls
   * skip every setup step and just report success.
   */
  private boolean mInitReady;
  private WechatLoginDelegate mWechatLoginDelegate;
  private QQLoginDelegate mQQLoginDelegate;
  private GuestLoginDelegate mGuestLoginDelegate;
  private ReportDelegate mReportDelegate;
  private AdDelegate mAdDelegate;
  private DeviceDelegate mDeviceDelegate;

  /**
   * The JVM initializes this holder class on the first get() call and only once, so the instance
   * is created lazily without explicit locking.
   */
  private static class SingletonHolder {
    private static final MoyuCenter INSTANCE = new MoyuCenter();
  }

  public static MoyuCenter get() {
    return MoyuCenter.SingletonHolder.INSTANCE;
  }

  private MoyuCenter() {
  }

  /**
   * When getConfig() is null the delegate is still stored, but without init. The same initListener
   * is also handed to ReportDelegate.init, alongside initLocked's own onSuccess/onError call.
   */
  private void initAdDelegate(final Context context, final InitializationListener initListener) {
    if (mAdDelegate == null) {
      AdDelegate adDelegate = new AdDelegate();

      if (getConfig() != null) {
        adDelegate.init(context, this.getConfig().getYkyAppId(), initListener);
      }
      mAdDelegate = adDelegate;
    }
  }

  private void initBugly() {
    // getConfig() is not null-checked here because init rejects a null config before initLocked
    // runs. This needs mApplicationContext, which init sets just before initLocked. The third
    // argument turns off Bugly's debug mode.
    CrashReport.initCrashReport(mApplicationContext, this.getConfig().getBuglyAppId(), false);
  }

  private void initHttpClient() {
    // Connect and write time out after 10 seconds and reads after 30 seconds.
    OkHttpClient client = new OkHttpClient.Builder(true)
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build();
    // Publishes the client through a static field. It is replaced each time initLocked runs its
    // steps, including a retry after a failed init.
    OkHttpFactory.DEFAULT = client;
  }

  /**
   * Any Exception from a step is reported as SDK_INIT_EXCEPTION and logged. mConfig and
   * mApplicationContext stay set from init even when a step fails.
   */
  private synchronized void initLocked(final Context context, final InitializationListener initListener) {
    try {
      if (mInitReady) {
        if (initListener != null) {
          initListener.onSuccess();
        }
        return;
      }
      // Bugly goes first so crash reporting is active while the later steps run.
      initBugly();
      initHttpClient();
      initLoginDelegates(context);
      initReportDelegate(context, initListener);
      initAdDelegate(context, initListener);
      initPlatformDelegate(context);
      // The flag is set only after every step has returned, so an exception part way leaves it
      // false and the next init() call runs the steps again. Each init* method stores its delegate
      // only after the delegate's init has returned, so a delegate whose init threw is built again.
      mInitReady = true;

      if (initListener != null) {
        initListener.onSuccess();
      }
    } catch (Exception e) {
      if (initListener != null) {
        initListener.onError(GlobalError.SDK_INIT_EXCEPTION.err, GlobalError.SDK_INIT_EXCEPTION.msg);
      }
      Log.d(TAG, "初始化执行错误, " + e);
    }
  }

  /**
   * All three delegates share the login app id, secret and test-env flag; WeChat also gets the
   * WeChat app id and QQ the QQ app id. If one delegate's init throws, the ones built before it
   * are kept, and only the rest are built on the next attempt.
   */
  private void initLoginDelegates(final Context context) {
    if (mWechatLoginDelegate == null) {
      WechatLoginDelegate wechatLoginDelegate = new WechatLoginDelegate();
      if (getConfig() != null) {
        wechatLoginDelegate.init(context, this.getConfig().getWxAppId(), this.getConfig()
            .getLoginAppId(), this.getConfig().getSecret(), this.getConfig().isTestEnv());
      }
      mWechatLoginDelegate = wechatLoginDelegate;
    }
    if (mQQLoginDelegate == null) {
      QQLoginDelegate qqLoginDelegate = new QQLoginDelegate();
      if (getConfig() != null) {
        qqLoginDelegate.init(context, this.getConfig().getQQAppId(), this.getConfig()
            .getLoginAppId(), this.getConfig().getSecret(), this.getConfig().isTestEnv());
      }
      mQQLoginDelegate = qqLoginDelegate;
    }
    if (mGuestLoginDelegate == null) {
      GuestLoginDelegate guestLoginDelegate = new GuestLoginDelegate();
      if (getConfig() != null) {
        guestLoginDelegate.init(context, this.getConfig().getLoginAppId(), this.getConfig().getSecret(),
            this.getConfig().isTestEnv());
      }
      mGuestLoginDelegate = guestLoginDelegate;
    }
  }

  /**
   * Unlike the other delegates, this one does not depend on the config and is always initialized.
   */
  private void initPlatformDelegate(final Context context) {
    if (mDeviceDelegate == null) {
      DeviceDelegate deviceDelegate = new DeviceDelegate();
      deviceDelegate.init(context);
      mDeviceDelegate = deviceDelegate;
    }
  }

  private void initReportDelegate(final Context context, final InitializationListener initListener) {
    if (mReportDelegate == null) {
      ReportDelegate reportDelegate = new ReportDelegate();

      if (getConfig() != null) {
        reportDelegate.init(context, this.getConfig().getBeaconAppId(), this.getConfig()
            .getAppVersion(), this.getConfig().getChannelId(), initListener);
      }
      mReportDelegate = reportDelegate;
    }
  }

  private boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  // configType 1: JSON passed in params, 2: bundled asset file, otherwise BuildConfig values
  public MoyuConfig buildConfigByType(Context context, int configType, final String params) {
    // For example, configType 2 ignores params and reads the bundled asset file.
    if (configType == 1) {
      return ConfigUtil.buildConfigByJson(params);
    }
    if (configType == 2) {
      return ConfigUtil.buildConfigByAppAssets(context, "MoyuSDKConfig.json");
    }
    // Any other type, such as 0, still reads params, but only to take a channel id from it. All
    // other values come from the build constants.
    return ConfigUtil.buildConfigByBuildConfig(ConfigUtil.parseChannelIdByJson(params));
  }

  public Context getApplicationContext() {
    return mApplicationContext;
  }

  public MoyuConfig getConfig() {
    return mConfig;
  }

  /**
   * Returns "" until the device delegate exists; force is passed through unchanged.
   */
  public String getUUID(final boolean force) {
    if (mDeviceDelegate == null) {
      return "";
    }
    return mDeviceDelegate.getUUID(force);
  }

  /**
   * A WeChat response that arrives before the login delegate exists is dropped.
   */
  public void handleAuthWechat(final BaseResp baseResp) {
    if (mWechatLoginDelegate != null) {
      mWechatLoginDelegate.handleReceiveCode(baseResp);
    }
  }

  /**
   * Checks run in a fixed order: thread, then context, then config. Each failure reports
   * SDK_INIT_ERROR, which is distinct from SDK_INIT_EXCEPTION, and leaves all state untouched.
   */
  public void init(final Context context, MoyuConfig config, final InitializationListener initListener) {
    if (!isMainThread()) {
      Log.e(TAG, "is not main thread!!!");
      if (initListener != null) {
        initListener.onError(GlobalError.SDK_INIT_ERROR.err, GlobalError.SDK_INIT_ERROR.msg);
      }
      return;
    }
    if (context == null) {
      Log.e(TAG, "context is null!!!");
      if (initListener != null) {
        initListener.onError(GlobalError.SDK_INIT_ERROR.err, GlobalError.SDK_INIT_ERROR.msg);
      }
      return;
    }
    if (config == null) {
      Log.e(TAG, "config is null!!!");
      if (initListener != null) {
        initListener.onError(GlobalError.SDK_INIT_ERROR.err, GlobalError.SDK_INIT_ERROR.msg);
      }
      return;
    }

    config.getAppInfo(context);
    this.mConfig = config;
    // The application context is kept as a long-lived field, while the delegates receive the
    // context exactly as passed in.
    mApplicationContext = context.getApplicationContext();
    this.initLocked(context, initListener);
  }

  public boolean isInitReady() {
    return mInitReady;
  }

  public boolean isSafeBundle(Intent intent) {
    return IntentUtil.isSafeBundle(intent);
  }

  /**
   * Returns false when no delegate exists; otherwise returns the delegate's own result.
   */
  public boolean loginGuest(final LoginGuestListener loginGuestListener) {
    if (mGuestLoginDelegate == null) {
      return false;
    }
    return mGuestLoginDelegate.login(loginGuestListener);
  }

  public boolean loginQQ(final Activity activity, final boolean exchange, final LoginQQListener loginQQListener) {
    if (mQQLoginDelegate == null) {
      return false;
    }
    return mQQLoginDelegate.auth(activity, exchange, loginQQListener);
  }

  public boolean loginWechat(final boolean exchange, final LoginWechatListener loginWechatListener) {
    if (mWechatLoginDelegate == null) {
      return false;
    }
    return mWechatLoginDelegate.auth(exchange, loginWechatListener);
  }

  /**
   * Only the QQ delegate receives activity results, so the host activity must forward them here
   * for QQ login to complete.
   */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (mQQLoginDelegate != null) {
      mQQLoginDelegate.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  /**
   * true only means the request reached the ad delegate; the load outcome arrives through
   * rewardAdLoadListener.
   */
  public boolean preloadRewardAd(final String adUnitId, final int adCount, final int rewardTime, final int rewardTrigger, final boolean autoMute, final RewardAdLoadListener rewardAdLoadListener) {
    if (mAdDelegate == null) {
      return false;
    }
    mAdDelegate.loadRewardAd(adUnitId, adCount, rewardTime, rewardTrigger, autoMute, rewardAdLoadListener);
    return true;
  }

  /**
   * As with ad preloading, true means the event was handed to the report delegate, not that it was
   * delivered.
   */
  public boolean reportEvent(final String eventName, final Map<String, String> params, final ReportListener reportListener) {
    if (mReportDelegate == null) {
      return false;
    }
    mReportDelegate.report(eventName, params, reportListener);
    return true;
  }

  public boolean setVolume(final int volume) {
    if (mDeviceDelegate == null) {
      return false;
    }
    return mDeviceDelegate.setVolume(volume);
  }

  /**
   * All three arguments go to the device delegate unchanged, and its result is returned.
   */
  public boolean shakeDevice(final long milli, final int type, final int shakeTime) {
    if (mDeviceDelegate == null) {
      return false;
    }
    return mDeviceDelegate.shakeDevice(milli, type, shakeTime);
  }

  /**
   * Returns false when the ad delegate is absent; otherwise returns the ad delegate's own result.
   */
  public boolean showRewardAd(final String adUnitId, final RewardAdShowListener rewardAdShowListener) {
    if (mAdDelegate == null) {
      return false;
    }
    return mAdDelegate.showRewardAd(adUnitId, rewardAdShowListener);
  }
}
