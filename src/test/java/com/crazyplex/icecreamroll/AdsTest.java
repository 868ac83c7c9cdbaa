/*
 * Robolectric tests of AppActivity's ad paths. ShadowAppActivity's calls list records each call
 * into the game's native side, and the tests read its last entry or the whole list. The AdMob
 * stubs answer loads on the main looper, so most checks come after idle(). Ids come either from
 * ShadowAppActivity.ids at initGameViaNative or from a direct loadApp call. An empty id makes the
 * stub's load fail.
 */
package com.crazyplex.icecreamroll;

import static com.crazyplex.icecreamroll.ShadowAppActivity.calls;
import static com.crazyplex.icecreamroll.ShadowAppActivity.idle;
import static com.crazyplex.icecreamroll.ShadowAppActivity.launchIntent;
import static com.crazyplex.icecreamroll.ShadowAppActivity.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Throws IndexOutOfBoundsException when nothing has been recorded, so callers first trigger at
     * least one native call.
     */
    private static String last() {
        return calls.get(calls.size() - 1);
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void loadsUseTheIdsThatTheGameHandsOver() {
        start(launchIntent());
        AppActivity.isAvailAd();
        assertEquals("AvailAd", last());

        // The interstitial id is empty here. The test expects the stub's failed load to be seen
        // only after idle, and the same query then reports NotAvailAd.
        AppActivity.loadApp("app-id", "banner-id", "", "rewarded-id", "cb-app-id", "cb-signature");
        AppActivity.startGame();
        idle();
        AppActivity.isAvailAd();
        assertEquals("NotAvailAd", last());
    }

    @Test
    public void bannerTellsTheGameAndShowsOrHides() {
        Intent intent = launchIntent();
        // This has to come after launchIntent, which resets ids. An empty banner id leads the test
        // to expect HideBannerAd and never ShowBannerAd.
        ShadowAppActivity.ids[1] = "";
        start(intent);
        assertTrue(calls.contains("HideBannerAd"));
        assertFalse(calls.contains("ShowBannerAd"));

        start(launchIntent());
        assertTrue(calls.contains("ShowBannerAd"));
        // The banner is the first child two levels under the game's root view inside the content
        // frame, the same path that AppStartTest checks for an AdView.
        View banner = ((ViewGroup) ((ViewGroup) ((ViewGroup) AppActivity._activiy
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        AppActivity.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
        AppActivity.hideAd();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.isEnabled());
    }

    @Test
    public void interstitialShowsThenLoadsTheNextOrOpensFeedback() {
        AppActivity activity = start(launchIntent());
        // The check screen is not "closeApp", so no activity is started. After idle, the next
        // interstitial is reported as available.
        AppActivity.loadAdmob();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        AppActivity.isAvailAd();
        assertEquals("AvailAd", last());

        // With "closeApp" set, the dismissed interstitial opens Feedback. Right after that, the
        // game is told that no ad is ready.
        AppActivity.setValueForCheckScreen("closeApp");
        AppActivity.loadAdmob();
        assertEquals(Feedback.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idle();
        AppActivity.isAvailAd();
        assertEquals("NotAvailAd", last());

        // This call comes with no ad loaded, and the test expects it to end in a loaded ad once
        // the looper idles.
        AppActivity.loadAdmob();
        idle();
        AppActivity.isAvailAd();
        assertEquals("AvailAd", last());
    }

    @Test
    public void rewardedVideoGrantsTheRewardOrTellsOfNoInternet() {
        AppActivity activity = start(launchIntent());
        AppActivity.loadAdcolony_Reward();
        // The first request grants the reward at once, because start already idled and loaded a
        // rewarded ad with "rewarded-id".
        assertEquals("myCppFunction", last());
        idle();
        // An ad kept for an hour has expired and fails to show; a new one is loaded for the next request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        calls.clear();
        AppActivity.loadAdcolony_Reward();
        assertTrue(calls.isEmpty());
        idle();
        // The rewarded id is now empty. The ad loaded at the idle just before was requested with
        // "rewarded-id", so the next request still grants exactly one reward.
        AppActivity.loadApp("app-id", "banner-id", "interstitial-id", "", "cb-app-id", "cb-signature");
        AppActivity.loadAdcolony_Reward();
        assertEquals(List.of("myCppFunction"), calls);

        // This idle lets the reload with the empty id fail. The following request therefore tells
        // of no internet instead of granting a reward.
        idle();
        AppActivity.loadAdcolony_Reward();
        assertEquals("myInternetMessage", last());
        calls.clear();
        activity.goThere();
        assertEquals("myInternetMessage", last());
    }

    @Test
    public void chartboostLogsConsentShowsCachedAdAndClosesOnBack() {
        AppActivity activity = start(launchIntent());
        // Starting the game records GDPR consent as NON_BEHAVIORAL in the log and caches a "Home
        // Screen" interstitial.
        assertTrue(logged("Chartboost", "GDPR is NON_BEHAVIORAL"));
        assertTrue(Chartboost.hasInterstitial("Home Screen"));

        // Showing the interstitial takes it out of the stub's cache. The first back press then
        // closes the ad and leaves the activity running.
        AppActivity.loadChartboost();
        assertFalse(Chartboost.hasInterstitial("Home Screen"));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notTheTaskRootFinishesAtOnce() {
        // If the activity is not the task root, it finishes during create before any native call,
        // so calls stays empty.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launchIntent());
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void logsTheTappedNotificationsData() {
        // Each extra of the launch intent is logged as "Key: <key> Value: <value>".
        start(launchIntent().putExtra("promo", "double scoop"));
        assertTrue(logged("AppActivity", "Key: promo Value: double scoop"));
    }

    @Test
    public void feedbackSendsMailOrLeavesTheGame() {
        AppActivity game = start(launchIntent());
        // The game starts first so that AppActivity._activiy is set before the leave button is
        // tapped.
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        int[] send = new int[2];
        buttons.getChildAt(0).getLocationInWindow(send);
        // The y position of the send button in the window must be at least the action bar's
        // height.
        assertTrue("send lies below the action bar", send[1] >= feedback.getActionBar().getHeight());

        buttons.getChildAt(0).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals("Contact Us", chooser.getStringExtra(Intent.EXTRA_TITLE));

        buttons.getChildAt(1).performClick();
        assertTrue(game.isFinishing());
        assertTrue(feedback.isFinishing());
    }
}
