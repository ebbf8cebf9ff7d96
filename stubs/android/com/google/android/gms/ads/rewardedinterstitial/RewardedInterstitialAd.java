// Stand-in for the Google Mobile Ads rewarded interstitial: shows nothing, reports loaded, then shown, rewarded and dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
  }

  public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

  public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

  /**
   * Shows nothing and grants the reward at once, between shown and dismissed; Google Mobile Ads
   * rewards only after the ad plays.
   */
  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback != null) callback.onAdShowedFullScreenContent();
      listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
      if (callback != null) callback.onAdDismissedFullScreenContent();
    });
  }
}
