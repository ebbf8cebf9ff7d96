// Stand-in for the Google Mobile Ads video options (the stand-in ads have no video).
package com.google.android.gms.ads;

public class VideoOptions {
  public static class Builder {
    public Builder setStartMuted(boolean muted) { return this; }

    public VideoOptions build() { return new VideoOptions(); }
  }
}
