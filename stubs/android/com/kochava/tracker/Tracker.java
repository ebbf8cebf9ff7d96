// Stand-in for the Kochava tracker: remembers that it was started; sends nothing.
package com.kochava.tracker;

import android.content.Context;
import com.kochava.tracker.log.LogLevel;

public class Tracker {
  private static final Tracker INSTANCE = new Tracker();
  private String appGuid;

  public static Tracker getInstance() { return INSTANCE; }

  public void setLogLevel(LogLevel level) {}

  public void startWithAppGuid(Context context, String guid) { appGuid = guid; }

  public boolean isStarted() { return appGuid != null; }
}
