// Stand-in for the Google Mobile Ads banner: an empty view that reports each load as loaded (after the caller's code).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener adListener;
  private String adUnitId;
  private boolean destroyed;

  public AdView(Context context) { super(context); }

  public void setAdSize(AdSize size) {}

  public String getAdUnitId() { return adUnitId; }

  public void setAdUnitId(String id) { adUnitId = id; }

  public AdListener getAdListener() { return adListener; }

  public void setAdListener(AdListener l) { adListener = l; }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> { if (!destroyed && adListener != null) adListener.onAdLoaded(); });
  }

  public void pause() {}

  public void resume() {}

  public void destroy() { destroyed = true; }
}
