package com.tencent.moyu;

import static org.junit.Assert.assertTrue;

import com.tencent.moyu.open.MoyuConfig;
import com.tencent.moyu.open.MoyuManager;
import com.tencent.moyu.stub.LoginServer;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Starts the SDK the way a game does, with ids that the stand-in login server knows. */
public class TestSdk {
    public static final String LOGIN_APP_ID = "moyu-game";
    public static final String SECRET = "moyu-secret";

    public static void init() {
        // The login app id and secret match what startServer gives the server, so signed exchanges
        // pass; another secret gets 401.
        MoyuManager.init(RuntimeEnvironment.getApplication(), new MoyuConfig.Builder()
                .wxAppId("wx-app").qqAppId("qq-app").ykyAppId("30001").beaconAppId("beacon-key")
                .loginAppId(LOGIN_APP_ID).secret(SECRET).build(), null);
        // Init must have succeeded by the time it returns, or every test stops here.
        assertTrue(MoyuManager.isInitSuccess());
    }

    public static LoginServer startServer(String secret) throws Exception {
        LoginServer server = new LoginServer(Collections.singletonMap(LOGIN_APP_ID, secret));
        server.start();
        return server;
    }

    /** What onExchange carries for an account that the server accepts. */
    public static String exchanged(String plat, String userKey) {
        // For example, plat "wx" and key "wx-code-2" give the SHA-256 hex of
        // "moyu-game/wx/wx-code-2".
        return "onExchange {\"game_access_token\":\"" + LoginServer.token(LOGIN_APP_ID, plat, userKey) + "\"}";
    }
}
