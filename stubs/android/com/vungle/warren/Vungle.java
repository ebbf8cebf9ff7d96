// Stand-in for the Vungle ads SDK: shows nothing; init and load succeed, and a played ad reports started, viewed, rewarded and ended.
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;

public class Vungle {
  private static boolean initialized;

  public static boolean isInitialized() { return initialized; }

  public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
    initialized = true;
    callback.onSuccess();
  }

  public static void loadAd(String id, LoadAdCallback callback) {
    if (initialized) callback.onAdLoad(id);
    else callback.onError(id, new VungleException("Vungle is not initialized"));
  }

  public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
    if (!initialized) { callback.onError(id, new VungleException("Vungle is not initialized")); return; }
    callback.onAdStart(id);
    callback.onAdViewed(id);
    callback.onAdRewarded(id);
    callback.onAdEnd(id, true, false);
    callback.onAdEnd(id);
  }
}
