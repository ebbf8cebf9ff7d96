// Stand-in for the Google Mobile Ads interstitial: shows nothing, reports loaded, then shown and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

  public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

  /**
   * Shows nothing and reports shown, then dismissed, at once; Google Mobile Ads shows a
   * full-screen ad first.
   */
  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback == null) return;
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    });
  }
}
