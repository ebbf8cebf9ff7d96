// Stand-in for the Google Mobile Ads request (carries nothing).
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public AdRequest build() { return new AdRequest(); }
  }
}
