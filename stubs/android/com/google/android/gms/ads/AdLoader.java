// Stand-in for the Google Mobile Ads native ad loader: delivers the asked number of empty native ads (after the caller's code).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private NativeAd.OnNativeAdLoadedListener listener;

  public void loadAds(AdRequest request, int count) {
    new Handler(Looper.getMainLooper()).post(() -> {
      for (int i = 0; i < count && listener != null; i++) listener.onNativeAdLoaded(new NativeAd());
    });
  }

  public static class Builder {
    private final AdLoader loader = new AdLoader();

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { loader.listener = l; return this; }

    public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

    public Builder withAdListener(AdListener l) { return this; }

    public AdLoader build() { return loader; }
  }
}
