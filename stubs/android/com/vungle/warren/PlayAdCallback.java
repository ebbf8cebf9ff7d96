// Stand-in for the Vungle ads SDK's play callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
  void creativeId(String id);

  void onAdStart(String id);

  void onAdEnd(String id, boolean completed, boolean isCTAClicked);

  void onAdEnd(String id);

  void onAdClick(String id);

  void onAdRewarded(String id);

  void onAdLeftApplication(String id);

  void onError(String id, VungleException e);

  void onAdViewed(String id);
}
