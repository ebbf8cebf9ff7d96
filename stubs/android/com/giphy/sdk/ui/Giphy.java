// Stand-in for the Giphy SDK's set-up: keeps the API key, and the GIFs the picker offers (filled by the app or a test; no network).
package com.giphy.sdk.ui;

import android.content.Context;
import com.giphy.sdk.core.models.Media;
import java.util.ArrayList;
import java.util.List;

public class Giphy {
  public static String apiKey;
  public static final List<Media> media = new ArrayList<>();

  public static void configure(Context context, String key) { apiKey = key; }
}
