// Stand-in for the Kochava tracker's event: a name and its data, kept by Events when sent.
package com.kochava.tracker.events;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
  public final String name;
  public final Map<String, Object> data = new LinkedHashMap<>();

  Event(String name) { this.name = name; }

  public static Event buildWithEventType(EventType type) { return new Event(type.name()); }

  public Event setPrice(double price) { data.put("price", price); return this; }

  public Event setName(String name) { data.put("name", name); return this; }

  public Event setCurrency(String currency) { data.put("currency", currency); return this; }

  public Event setGooglePlayReceipt(String receiptData, String receiptSignature) {
    data.put("receipt", receiptData);
    data.put("signature", receiptSignature);
    return this;
  }

  /**
   * Only adds the event to Events; the Kochava SDK sends events to its servers.
   */
  public void send() { Events.getInstance().add(this); }
}
