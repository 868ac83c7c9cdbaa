/*
 * Starts AppActivity from the package's launch intent and checks its first screen. It expects the
 * activity to be resumed and appName to be set. It expects the default notification channel to
 * exist and an FCM token to be logged. It expects a hidden, disabled AdView banner and
 * initGameViaNative as the first native call. ShadowLog.stream sends log lines to standard output.
 */
package com.crazyplex.icecreamroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AppActivity as Android starts it from the manifest's launcher intent, its log on the console. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheGameScreen() {
        ShadowLog.stream = System.out;
        Intent launch = ShadowAppActivity.launchIntent();
        // The launch intent resolving to AppActivity shows that the manifest declares it as the
        // launcher activity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity activity = ShadowAppActivity.start(launch);

        assertTrue(activity.isResumed());
        assertEquals("Ice Cream Roll", AppActivity.appName);
        assertNotNull(activity.getSystemService(NotificationManager.class)
                .getNotificationChannel(activity.getString(R.string.default_notification_channel_id)));
        assertTrue(ShadowLog.getLogsForTag("AppActivity").stream()
                .anyMatch(log -> log.msg.matches("FCM registration token: \\S+")));
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View banner = ((ViewGroup) game.getChildAt(0)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The banner stays GONE after start, even though AdsTest sees ShowBannerAd sent to the
        // game; it turns visible only through showAd.
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.isEnabled());
        // Index 0 means onCreate reaches the native init before any other recorded call.
        assertEquals("initGameViaNative", ShadowAppActivity.calls.get(0));
    }
}
