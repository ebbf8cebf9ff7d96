// Stand-in for the Kochava tracker's log levels.
package com.kochava.tracker.log;

public enum LogLevel { INFO }
