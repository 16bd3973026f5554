// Stand-in for the account SDK's configuration: the running app's context, the account server's address
// (system property "belnolia.account.server", else the placeholder https://accounts.example/) and a signing
// key made once per process.
package com.ixlalor.accountsdk.config;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class OPAccountConfigProxy {
    private static String privateKey;

    public static Context context() {
        return ActivityThread.currentApplication();
    }

    public static String baseUrl() {
        return System.getProperty("belnolia.account.server", "https://accounts.example/");
    }

    public static String commonUrl() {
        return baseUrl();
    }

    public static String accountLoginUrl() {
        return baseUrl() + "login";
    }

    public static boolean openLog() {
        return false;
    }

    public static boolean isOverSea() {
        return false;
    }

    public static LoginMode loginMode() {
        return LoginMode.DEFAULT;
    }

    /** RSA private key (PKCS#8, Base64) that form requests are signed with. */
    public static synchronized String privateKey() {
        if (privateKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                privateKey = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return privateKey;
    }
}
