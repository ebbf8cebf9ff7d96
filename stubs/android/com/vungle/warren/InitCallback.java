// Stand-in for the Vungle ads SDK's init callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
  void onSuccess();

  void onError(VungleException e);

  void onAutoCacheAdAvailable(String placementId);
}
