// Stand-in for the Kochava tracker's event sender: logs and keeps the sent events.
package com.kochava.tracker.events;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class Events {
  private static final Events INSTANCE = new Events();
  public final List<Event> sent = new ArrayList<>();

  public static Events getInstance() { return INSTANCE; }

  public void send(String name) { add(new Event(name)); }

  synchronized void add(Event e) {
    sent.add(e);
    Log.i("Tracker", "event " + e.name + " " + e.data);
  }
}
