// Stand-in for the Google Mobile Ads native ad container: a FrameLayout that holds the asset views and the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private View headlineView, bodyView, callToActionView, iconView;
  private NativeAd nativeAd;

  public NativeAdView(Context c, AttributeSet a) { super(c, a); }

  public View getHeadlineView() { return headlineView; }

  public void setHeadlineView(View v) { headlineView = v; }

  public View getBodyView() { return bodyView; }

  public void setBodyView(View v) { bodyView = v; }

  public View getCallToActionView() { return callToActionView; }

  public void setCallToActionView(View v) { callToActionView = v; }

  public View getIconView() { return iconView; }

  public void setIconView(View v) { iconView = v; }

  public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
