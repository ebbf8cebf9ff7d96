// Stand-in for the Google Mobile Ads reward item.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  RewardItem DEFAULT_REWARD = new RewardItem() {};
}
