// Stand-in for the Adpopcorn offerwall: shows nothing; an opened wall reports itself closed right after the caller's code.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public class Adpopcorn {
  public static String userId;
  private static IAdPOPcornEventListener listener;

  public static void setUserId(Context context, String id) { userId = id; }

  public static void setEventListener(Context context, IAdPOPcornEventListener l) { listener = l; }

  public static void openOfferwall(Context context) {
    new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.OnClosedOfferWallPage(); });
  }
}
