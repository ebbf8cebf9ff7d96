// Stand-in for the Kochava tracker's standard event types.
package com.kochava.tracker.events;

public enum EventType { PURCHASE }
