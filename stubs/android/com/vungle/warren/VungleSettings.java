// Stand-in for the Vungle ads SDK's settings (the free-space limits are not checked).
package com.vungle.warren;

public class VungleSettings {
  public static class Builder {
    public Builder setMinimumSpaceForInit(long bytes) { return this; }

    public Builder setMinimumSpaceForAd(long bytes) { return this; }

    public VungleSettings build() { return new VungleSettings(); }
  }
}
