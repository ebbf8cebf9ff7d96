// Stand-in for the Vungle ads SDK's load callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
  void onAdLoad(String id);

  void onError(String id, VungleException e);
}
