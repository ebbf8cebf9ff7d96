// Stand-in for the Google Mobile Ads native ad options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
  public static class Builder {
    public Builder setVideoOptions(VideoOptions options) { return this; }

    public NativeAdOptions build() { return new NativeAdOptions(); }
  }
}
