// Stand-in for the Google Mobile Ads native ad: an ad without assets, so its row shows nothing of its own.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
  public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }

  public abstract static class Image { public abstract Drawable getDrawable(); }

  public String getHeadline() { return null; }

  public String getBody() { return null; }

  public String getCallToAction() { return null; }

  public Image getIcon() { return null; }

  public void destroy() {}
}
