// Stand-in for the AdMob SDK, which is not served here (see README).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers a load of this request later on the main thread: an empty ad unit id fails, any other loads. */
    public void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A nonempty id always loads, unlike the SDK.
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }
}
