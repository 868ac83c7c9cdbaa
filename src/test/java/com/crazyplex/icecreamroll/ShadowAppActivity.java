/*
 * A Robolectric shadow that replaces AppActivity's native methods. Each method records its name in
 * the static calls list, and initGameViaNative also passes ids to loadApp as the game's C++ side
 * would. The static state is shared by all tests, so launchIntent resets ids and calls and must
 * come before start. Tests may edit ids between those two calls.
 */
package com.crazyplex.icecreamroll;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's C++ side: records each native call and hands the ad ids over at init, as the game does. */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /** App id, banner, interstitial, rewarded, Chartboost app id and signature. */
    static String[] ids;
    /**
     * Native calls in the order they happened. Only launchIntent and the tests clear it.
     */
    static final List<String> calls = new ArrayList<>();

    /** The manifest's launcher intent, with the game side made new. */
    static Intent launchIntent() {
        ids = new String[]{"app-id", "banner-id", "interstitial-id", "rewarded-id", "cb-app-id", "cb-signature"};
        calls.clear();
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, so the manifest must declare a
        // launcher activity or this returns null.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static AppActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Runs the main-looper tasks posted by the ad stubs, such as load answers, before the
        // activity is handed back.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Implementation
    protected static void initGameViaNative() {
        calls.add("initGameViaNative");
        // ids is read at call time, so edits made after launchIntent and before start take effect.
        AppActivity.loadApp(ids[0], ids[1], ids[2], ids[3], ids[4], ids[5]);
    }

    @Implementation
    protected static void ShowBannerAd() {
        calls.add("ShowBannerAd");
    }

    @Implementation
    protected static void HideBannerAd() {
        calls.add("HideBannerAd");
    }

    @Implementation
    protected static void AvailAd() {
        calls.add("AvailAd");
    }

    @Implementation
    protected static void NotAvailAd() {
        calls.add("NotAvailAd");
    }

    @Implementation
    protected static void myCppFunction() {
        calls.add("myCppFunction");
    }

    @Implementation
    protected void myInternetMessage() {
        calls.add("myInternetMessage");
    }
}
