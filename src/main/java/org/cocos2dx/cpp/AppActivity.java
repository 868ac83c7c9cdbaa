/*
 * Hosts the game on top of the cocos2d-x activity and links its native code to Android services:
 * banner, interstitial and rewarded ads from Google Mobile Ads, a Chartboost interstitial,
 * Firebase messaging and analytics, image sharing and a feedback mail. onCreate sets the static
 * _activiy reference, runs native setup, then starts each ad load, so every static entry point
 * called from native code needs onCreate to have run first. Those entry points mostly hop onto the
 * UI thread with runOnUiThread and report back through native methods such as ShowBannerAd,
 * AvailAd, NotAvailAd and myCppFunction. The ad unit and Chartboost values come from the shared
 * stringID array, which loadApp fills, and the loaded ads live in static fields that the load,
 * show and dismiss callbacks set and clear.
 */
package org.cocos2dx.cpp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.multidex.MultiDex;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Privacy.model.CCPA;
import com.chartboost.sdk.Privacy.model.GDPR;
import com.crazyplex.icecreamroll.Feedback;
import com.crazyplex.icecreamroll.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * One live instance is kept in a static field so that static methods called from native code can
 * reach it, and ad state is kept in static fields shared by those methods and the SDK callbacks.
 */
public class AppActivity extends Cocos2dxActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set in onCreate only after the task-root check, so an instance that finishes early never
     * replaces it; every static method here dereferences it without a null check.
     */
    public static AppActivity _activiy;
    /**
     * Six slots that loadApp fills in argument order. Slot 1 is the banner unit, slot 2 the
     * interstitial unit, slot 3 the rewarded unit, and slots 4 and 5 are both the preference keys
     * and the defaults for the Chartboost app ID and signature; slot 0 is written but not read
     * here.
     */
    public static final String[] stringID = new String[]{"", "", "",""
            ,"",""};

    /**
     * Holds a rewarded ad only while one is ready to show; it is cleared once shown or when
     * showing fails, and a null value makes loadAdcolony_Reward tell native code that no ad is
     * available.
     */
    private static RewardedAd mRewardedVideoAd;
    private AdView mAdView;
    private static final int REQUEST_WRITE_STORAGE = 1;
    public static String appName;
    private static final String TAG = "AppActivity";
    /**
     * Non-null only between a successful interstitial load and its dismissal or failed show;
     * isAvailAd and loadAdmob use this null check as the test for a ready ad.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Read when an interstitial is dismissed: the value "closeApp" opens the feedback screen
     * instead of loading the next interstitial, and the field is then reset.
     */
    public static String strScreenCheck="";
    /**
     * Registered by initSDK before Chartboost starts, so its didInitialize runs after startup and
     * logs the stored GDPR consent.
     */
    private final ChartboostDelegate delegateInit = new ChartboostDelegate(){
        @Override
        public void didInitialize() {
            super.didInitialize();
            displayGDPRConsentInLogs();
        }
    };
    // Chartboost delegate with no-op callbacks that allows every display and request
    public ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInPlay(String location) {
        }

        @Override
        public void didCacheInterstitial(String location) {
        }

        @Override
        public void didCacheRewardedVideo(String location) {
        }

        @Override
        public void didClickInterstitial(String location) {
        }

        @Override
        public void didClickRewardedVideo(String location) {
        }

        @Override
        public void didCloseInterstitial(String location) {
        }

        @Override
        public void didCloseRewardedVideo(String location) {
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
        }

        @Override
        public void didDismissInterstitial(String location) {
        }

        @Override
        public void didDismissRewardedVideo(String location) {
        }

        @Override
        public void didDisplayInterstitial(String location) {
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
        }

        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        }

        @Override
        public void didInitialize() {
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return true;
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            return true;
        }

        @Override
        public boolean shouldRequestInterstitial(String location) {
            return true;
        }

        @Override
        public void willDisplayInterstitial(String location) {
        }

        @Override
        public void willDisplayVideo(String location) {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cocos2dxActivity's onCreate must run first because it creates mFrameLayout, which the
        // banner layout is added to further down.
        super.onCreate(savedInstanceState);
        // Read before the task-root check; used only by loadSelectedAppId when Chartboost is
        // started.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        appName = this.getResources().getString(R.string.app_name);
        // A second launch from the launcher icon would create a duplicate activity on top of the
        // running game; it finishes at once and returns before touching _activiy or any ad state.
        if (!isTaskRoot()) {
            finish();
            Log.w("_AppActivaly", "[Workaround] Ignore the activity started from icon!");
            return;
        }

        _activiy = this;
        // Called before any stringID read below. Native code running here is on the UI thread, so
        // a loadApp call it makes directly has its runOnUiThread writes applied right away and
        // seen by the loads that follow.
        initGameViaNative();
        // These IDs are registered as test devices through RequestConfiguration, which is set
        // before any ad request in this method so that every request it makes carries the setting.
        List<String> testDeviceIds = Arrays.asList("D5DB202B5F5693BFF59994647329643F", "915EDE02A4410597EEA0A02F6ABBDFE2", "06DF77829FE12F0E13F15B6B3F02300C");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Notification channels exist only from API 26; on older versions nothing is created and
        // notifications need no channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // Log any data accompanying a tapped notification message.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }

        // The token is fetched asynchronously and is only logged; a failed fetch is logged and
        // nothing is retried.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log the token
                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.d(TAG, msg);
                    }
                });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activiy);
        // Both consent values are recorded before initSDK starts Chartboost, which is why the
        // didInitialize log in delegateInit is expected to report NON_BEHAVIORAL.
        Chartboost.addDataUseConsent(this, new GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL));
        Chartboost.addDataUseConsent(this, new CCPA(CCPA.CCPA_CONSENT.OPT_OUT_SALE));

        // The app ID and signature come from preferences, with the stringID values as the
        // fallback; see loadSelectedAppId.
        initSDK(loadSelectedAppId(prefs));
        // Right after startup no interstitial is usually cached yet, so this call mostly starts
        // caching the "Home Screen" location for a later loadChartboost call.
        loadChartboost();
        loadRewardedVideoAd();
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedVideoAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
            }
        };

        // This request and the one started by loadRewardedVideoAd both write mRewardedVideoAd on
        // success, so whichever arrives last is the ad kept.
        RewardedAd.load(this, stringID[3],
                new AdRequest.Builder().build(), adLoadCallback);

        // The banner is built and loaded at startup but stays hidden; native code decides when to
        // show it through showAd and hideAd.
        mAdView = new AdView(_activiy);
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(stringID[1]);
        RelativeLayout relLayout=new RelativeLayout(_activiy);
        // The RelativeLayout is layered over the game view inside the inherited frame layout, so
        // the banner floats above the game instead of resizing it.
        mFrameLayout.addView(relLayout);

        // Wrap-content size with top alignment and horizontal centring places the banner at the
        // top middle of the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(adRequest.build());
        relLayout.addView(mAdView,params);
        // The view starts GONE and disabled so it takes no space and no touches until showAd turns
        // it on.
        mAdView.setVisibility(View.GONE);
        mAdView.setEnabled(false);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                System.out.println("Ad loaded:Banner");
                // A loaded banner is reported to native code rather than made visible here;
                // visibility changes only through showAd and hideAd.
                ShowBannerAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("Ads",adError.toString());
                // Tells native code to hide the banner when a request fails, so the game does not
                // keep room for an empty view.
                HideBannerAd();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
        });



        // Starts the first interstitial load so that one may be ready when loadAdmob is first
        // called.
        startGame();

    }
    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * For example, 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * MultiDex must be installed while the base context is attached, before any class held in a
     * secondary dex file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the banner so it stops refreshing while the activity is in the
        // background; onResume undoes this.
        try {
            if (mAdView != null) {
                mAdView.pause();
            }
        } catch (Exception e) {
            System.out.print("Fail..");
        }

    }
    /**
     * id must hold at least two entries, the app ID at index 0 and the signature at index 1, as
     * built by loadSelectedAppId. The delegate is set before startWithAppId so its didInitialize
     * callback is not missed.
     */
    private void initSDK(String[] id) {

        String appId=id[0];
        String appSignature=id[1];
        Chartboost.setDelegate(delegateInit);
        Chartboost.startWithAppId(getApplicationContext(),appId, appSignature);

    }
    /**
     * Reads back the consent stored under "gdpr"; a stored object that is not a GDPR fails the
     * cast, and that exception is caught and treated the same as no consent. Every result is
     * logged at error level so it shows up in filtered logs.
     */
    private void displayGDPRConsentInLogs() {

        GDPR gdpr;
        try {
            gdpr = (GDPR) Chartboost.getDataUseConsent(_activiy, "gdpr");
        } catch (Exception e) {
            gdpr = null;
            Log.e("Chartboost", "Cannot parse consent to GDPR: " + e.toString());
        }

        if (gdpr != null) {
            String consent = gdpr.getConsent();
            if (GDPR.GDPR_CONSENT.BEHAVIORAL.getValue().equals(consent)) {
                Log.e("Chartboost", "GDPR is BEHAVIORAL");
            } else if (GDPR.GDPR_CONSENT.NON_BEHAVIORAL.getValue().equals(consent)) {
                Log.e("Chartboost", "GDPR is NON_BEHAVIORAL");
            } else {
                Log.e("Chartboost", "GDPR is INVALID CONSENT");
            }
        } else {
            Log.e("Chartboost", "GDPR is not set");
        }
    }
    /**
     * Each slot is used as both the preference key and the default value, so a key with no stored
     * preference returns the slot text itself. For example, if stringID[4] holds "abc" and nothing
     * is stored under "abc", the app ID is "abc".
     */
    private String[] loadSelectedAppId(SharedPreferences prefs) {
        String appId, appSignature;

        appId = prefs.getString(stringID[4], stringID[4]);
        appSignature = prefs.getString(stringID[5], stringID[5]);

        return new String[] { appId, appSignature };
    }
    /**
     * Called from native code; the six arguments go into stringID slots 0 to 5 in order. The
     * writes run on the UI thread, directly if the caller is already on it and otherwise queued,
     * so only loads started after they run see the new values.
     */
    public static void loadApp(String str,String str1,String str2,String str3,String str4,String str5) {
        _activiy.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                stringID[0] = str;
                stringID[1] = str1;
                stringID[2] = str2;
                stringID[3] = str3;
                stringID[4] = str4;
                stringID[5] = str5;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mAdView != null) {
                mAdView.resume();
            }
        } catch (Exception e) {
            System.out.print("Fail..");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        try {
            if (mAdView != null) {
                mAdView.destroy();
            }
        } catch (Exception e) {
            System.out.print("Fail..");
        }

    }


    /**
     * Chartboost.onBackPressed returns true when it handled the press, for example by closing its
     * ad; only otherwise does the activity get the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if(!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * From API 23 the active network's capabilities are checked, and earlier versions use the
     * older NetworkInfo type. In both cases only Wi-Fi or cellular counts as connected, so a
     * network with any other transport, such as ethernet alone, returns false. Any exception also
     * returns false.
     */
    public static boolean isConnected() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) _activiy.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connMgr == null) {
                    return false;
                }
                final Network network = connMgr.getActiveNetwork();
                final NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
                return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            } else {
                if (connMgr == null) {
                    return false;
                }
                NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
                return activeNetworkInfo != null && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        } catch (Exception e) {
            System.out.print("Fail..");
        }

        return false;

    }
    /**
     * Implemented in native code; called when a rewarded ad is requested but none is ready.
     */
    public native void myInternetMessage();
    /**
     * Requests a new rewarded ad only when none is held, so calling it while an ad is still ready
     * does nothing. A failed load leaves the field null, and nothing here retries; the next
     * dismissal or failed show calls it again.
     */
    private void loadRewardedVideoAd() {

        if (mRewardedVideoAd == null) {
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedVideoAd = rewardedAd;
                    Log.d(TAG, "Ad was loaded.");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.getMessage());

                    mRewardedVideoAd = null;
                }
            };

            RewardedAd.load(this, stringID[3],
                    new AdRequest.Builder().build(), adLoadCallback);
        }
    }
    /**
     * Shows the ready rewarded ad, or calls myInternetMessage on the native side when none is
     * loaded. The content callback is attached before show so that no show event is missed.
     */
    public static void loadAdcolony_Reward() {
        _activiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mRewardedVideoAd != null) {
                        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad was shown.");
                                // Cleared as soon as the ad appears so that a second call cannot
                                // show the same ad; the reload waits for the dismissal.
                                mRewardedVideoAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ad failed to show.");
                                mRewardedVideoAd = null;
                                // A failed show discards the ad and starts a new load at once, so
                                // a later call may find a fresh ad.
                                _activiy.loadRewardedVideoAd();

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad was dismissed.");
                                _activiy.loadRewardedVideoAd();
                            }
                        });
                        mRewardedVideoAd.show(_activiy, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                // Handle the reward.
                                Log.d(TAG, "The user earned the reward.");
                                // The reward is passed to native code only through this listener,
                                // so the player is rewarded when the SDK reports a completed watch
                                // and not just because the ad was dismissed.
                                myCppFunction();
                            }
                        });
                    } else {
                        _activiy.myInternetMessage();
                    }
                } catch (Exception e) {
                    System.out.print("Fail..");
                }


            }
        });
    }

    public static native void ShowBannerAd();
    public static native void HideBannerAd();
    public static native void AvailAd();
    public static native void NotAvailAd();
    public static native void myCppFunction();
    public static native void initGameViaNative();
    public void onRewardedVideoStarted() {
    }

    public void onRewardedVideoAdFailedToLoad(int error) {
    }

    public void onRewardedVideoAdLoaded() {
    }

    public void onRewardedVideoAdOpened() {
    }

    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Starts a new rewarded load, which does nothing while mRewardedVideoAd still holds an ad.
     */
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    public void onRewardedVideoCompleted() {
    }
    /**
     * Reports to native code whether an interstitial is loaded, by calling AvailAd or NotAvailAd
     * on the UI thread. When called off the UI thread, the second print can run before that check.
     */
    public static void isAvailAd() {
        System.out.println("showInterstitial1 CAlled");
        _activiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (mInterstitialAd != null) {
                        AvailAd();
                    } else {
                        NotAvailAd();

                    }
                } catch (Exception e) {
                    System.out.print("Fail..");
                }
            }
        });
        System.out.println("showInterstitial4 CAlled");
    }
    /**
     * Shows the loaded interstitial; the next one is loaded by the dismissal handler set in
     * startGame. With no ad ready it calls startGame to request one, so the game does not wait and
     * the next call may succeed.
     */
    public static void loadAdmob() {
        System.out.println("showInterstitial1 CAlled");
        _activiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(_activiy);
                    System.out.println("showInterstitial2 CAlled");

                } else {
                    System.out.println("showInterstitial3 CAlled");
                    startGame();
                }
            } catch (Exception e) {
                    System.out.print("Fail..");
                }

            }
        });
        System.out.println("showInterstitial4 CAlled");
    }
    /**
     * Shows the cached "Home Screen" interstitial if there is one, otherwise only starts caching
     * it. A first call therefore often shows nothing, and a later call shows the cached ad.
     */
    public static void loadChartboost() {
        System.out.println("loadChartboost CAlled");
        _activiy .runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (Chartboost.hasInterstitial("Home Screen")) {
                        Chartboost.showInterstitial("Home Screen");
                    } else {
                        Chartboost.cacheInterstitial("Home Screen");
                    }
                } catch (Exception e) {
                    System.out.print("Fail..");
                }

            }
        });

    }
    /**
     * Loads an interstitial from slot 2 and stores it in mInterstitialAd. onCreate and loadAdmob's
     * runnable call it on the UI thread, and the dismissal handler calls it again to keep one ad
     * loaded.
     */
    public static void startGame() {
        AdRequest request =new AdRequest.Builder().build();
        InterstitialAd.load(_activiy,stringID[2], request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull     InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAd=null;
                        Log.d("TAG", "The ad was dismissed.");
                        // compareTo returning 0 means the strings are equal. After "closeApp" has
                        // been set through setValueForCheckScreen, the dismissal opens the
                        // feedback activity and does not load another interstitial; any other
                        // value loads the next one.
                        if (strScreenCheck.compareTo("closeApp")==0) {
                            Intent i = new Intent(_activiy, Feedback.class);
                            _activiy.startActivity(i);
                            strScreenCheck = "";
                            System.out.println("not call startGame");
                        }
                        else{
                            System.out.println("call startGame");
                            startGame();
                        }


                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAd=null;
                        Log.d("TAG", "The ad failed to show.");

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // Leaves the field null so that isAvailAd reports NotAvailAd and loadAdmob starts
                // a new load.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Called from native code, usually after ShowBannerAd; makes the banner visible and clickable
     * on the UI thread and does nothing before mAdView exists.
     */
    public static void showAd(){
        _activiy .runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if(_activiy.mAdView!=null) {
                        _activiy.mAdView.setVisibility(View.VISIBLE);
                        _activiy.mAdView.setEnabled(true);
                    }
                } catch (Exception e) {
                    System.out.print("Fail..");
                }

            }
        });
    }

    /**
     * Opposite of showAd: GONE removes the banner from layout and disabling it stops it taking
     * touches.
     */
    public static void hideAd(){
        _activiy .runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if(_activiy.mAdView!=null) {
                        _activiy.mAdView.setVisibility(View.GONE);
                        _activiy.mAdView.setEnabled(false);
                    }
                } catch (Exception e) {
                    System.out.print("Fail..");
                }

            }
        });
    }
    public void goThere(){

        // Forwards to the native message routine, so Java callers can trigger it through an
        // instance method.
        this.myInternetMessage();

    }
    public void removeActivity()
    {
        _activiy.finish();
        _activiy.onDestroy();
    }
    /**
     * The value is read only when an interstitial is dismissed. It is written on the UI thread, so
     * a call made just before loadAdmob from another thread is applied before the show runnable
     * queued after it.
     */
    public static void setValueForCheckScreen(String screen) {
        _activiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                strScreenCheck = screen;
            }
        });
    }
    public static void showMoreApps(String url)
    {
        _activiy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the URL given by native code in whatever app handles ACTION_VIEW for it;
                // the URL is not checked here.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                _activiy.startActivity(i);
            }
        });
    }
    public static void SaveImageAndroidJNI() {

        // If permission is missing, isStoragePermissionGranted starts the system request and
        // returns false, and nothing is saved; the caller has to trigger the save again after the
        // user grants it.
        boolean granted= _activiy.isStoragePermissionGranted();

        if(granted==true)
        {
            ContextWrapper cw = new ContextWrapper(_activiy );
            File directory = cw.getFilesDir();
            String path=directory.getPath();
            // The source image is read from the app's internal files directory under a fixed name,
            // so it must have been written there before this call.
            path=path+"/RenderedImage.jpg";
            System.out.println("Paht to check --"+path);
            File image=new File(path);
            // A missing or unreadable file gives a null bitmap; the exception from compress is
            // then caught and printed below, and no image is saved.
            Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
            File storageDir = Environment.getExternalStorageDirectory();
            File myDir = new File(storageDir.getAbsolutePath() + "/SampleworksPics/");
            myDir.mkdirs();
            // Slashes and colons in the localized timestamp become hyphens so they cannot act as
            // path separators, for example a time of 10:30 becomes 10-30, and saves at different
            // times get separate files.
            String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()).replaceAll("[/:]", "-");

            File file = new File(myDir, "Screenshot_Sampleworks_"+ currentDateTimeString + ".jpg");

            try {
                OutputStream fOut = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting, so the copy keeps as much detail as
                // JPEG allows.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    public static void ShareImageJNI() {
        // Same permission rule as SaveImageAndroidJNI: when permission is missing, nothing is
        // saved or shared on this call.
        boolean granted= _activiy.isStoragePermissionGranted();
        if(granted==true)
        {
            ContextWrapper cw = new ContextWrapper(_activiy );
            File directory = cw.getFilesDir();
            String path=directory.getPath();
            path=path+"/RenderedImage.png";
            System.out.println("Paht to check --"+path);
            File image=new File(path);
            Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
            File storageDir = Environment.getExternalStorageDirectory();
            File myDir = new File(storageDir.getAbsolutePath() + "/SampleworksPics/");
            myDir.mkdirs();
            // A fixed file name means each share overwrites the previous copy instead of piling up
            // files.
            File file = new File(myDir, "Screenshot_Sampleworks_1.jpg");
            try {
                OutputStream fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush(); // Not really required
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the FileProvider URI built below without any storage
            // permission of its own.
            intent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            String shareText = "I recommended to Play "+appName+" Game by Sampleworks";
            String developerLink = "https://play.google.com/store/apps/developer?id=Sampleworks+LLC";

            String storeLink = "https://play.google.com/store/apps/details?id="+_activiy.getPackageName();
            System.out.printf("YOUR PACKAGE NAME: %s", storeLink);
            Uri storeUri = Uri.parse(storeLink);
            // The authority must match a FileProvider declared for this app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(Cocos2dxActivity.getContext(), "com.crazyplex.icecreamroll.fileprovider", file);


            intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
            intent.putExtra(Intent.EXTRA_TEXT,developerLink);
            intent.putExtra(Intent.EXTRA_TEXT,storeUri.toString());
            intent.putExtra (Intent.EXTRA_STREAM, contentUri);
            intent.setDataAndType(contentUri,"image/*");

            _activiy.startActivity(Intent.createChooser(intent, "Share Image"));

        }
    }
    public static void ShareMail()
    {
        // The body collects package name, OS release, device name and app version so that feedback
        // arrives with basic device details.
        final String deviceInfo = getDeviceInfo();
        String appVersion;
        String androidOsVersion = Build.VERSION.RELEASE;
        String appPackage = _activiy.getPackageName();
        try {
            PackageInfo pInfo = _activiy.getPackageManager().getPackageInfo(_activiy.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // If the package lookup fails, the version line is still sent, just with an empty
            // value.
            appVersion = "";
        }

        Intent intent = new Intent(Intent.ACTION_SENDTO);

        intent.setType("plain/text");
        final String mailTo = "contact@games.example";
        final String emailCc = "";
        final String emailSubject = "Player Feedback : Super Chef2";
        final String emailBody = new StringBuilder()
                .append("Package Name : " ).append(appPackage)
                .append("\n").append("Android Version : " ).append(androidOsVersion)
                .append("\n").append(deviceInfo)
                .append("\n").append("App Version : " ).append(appVersion).toString();

        // Subject and body are passed through Uri.encode so spaces and the newlines between body
        // lines survive inside the mailto query string.
        String uriText = "mailto:" + mailTo +
                "?cc=" + emailCc +
                "&subject=" + Uri.encode(emailSubject) +
                "&body=" + Uri.encode(emailBody);
        intent.setData(Uri.parse(uriText));


       _activiy.startActivity(Intent.createChooser(intent, "Contact Us"));
    }
    /**
     * Avoids repeating the maker when the model name already starts with it; the check is
     * case-sensitive. For example, maker "Acme" with model "Acme X1" gives "Device : Acme X1", and
     * with model "X1" it also gives "Device : Acme X1".
     */
    public static String getDeviceInfo() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return "Device : " +model  ;
        } else {
            return "Device : " +manufacturer + " " + model  ;
        }
    }
    public static void SharePoster(){
        boolean granted= _activiy.isStoragePermissionGranted();
        if(granted==true) {
            {

                // Shares an existing image at the root of external storage; this method does not
                // create it, so it must already have been written there.
                String fileName = Environment.getExternalStorageDirectory() + "/shareposter.jpg";
                File postcardFile = new File(fileName);
                Uri contentUri = FileProvider.getUriForFile(Cocos2dxActivity.getContext(), "com.crazyplex.icecreamroll.fileprovider", postcardFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String shareText = "I recommended to Play "+appName+" Game by Sampleworks ";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);

                String developerLink = "https://play.google.com/store/apps/developer?id=Sampleworks+LLC";
                shareIntent.putExtra(Intent.EXTRA_TEXT,developerLink);
                String storeLink = "https://play.google.com/store/apps/details?id="+_activiy.getPackageName();
                System.out.printf("YOUR PACKAGE NAME: %s", storeLink);
                Uri storeUri = Uri.parse(storeLink);
                shareText=shareText+"\n";
                // The text extra combines the recommendation line, a newline and the store link
                // built from the package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareText+storeUri.toString());
                shareIntent.putExtra(Intent.EXTRA_STREAM,contentUri);
                shareIntent.setDataAndType(contentUri,"image/*");
                // A null chooser title leaves the system's default title.
                _activiy.startActivity(Intent.createChooser(shareIntent,null));
            }
        }
    }
    /**
     * From API 23 the write permission is checked at runtime; when it is missing, the request is
     * started and false is returned at once, since the user's answer arrives later in
     * onRequestPermissionsResult. Below API 23 the permission is granted at install time, so true
     * is returned.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(_activiy, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            else
            {
                ActivityCompat.requestPermissions(_activiy, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request started by isStoragePermissionGranted is handled. A grant does
        // nothing further, so the user repeats the action; a denial, or an empty result when the
        // request was cancelled, shows a long toast.
        if (requestCode == REQUEST_WRITE_STORAGE ) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getBaseContext(), "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
