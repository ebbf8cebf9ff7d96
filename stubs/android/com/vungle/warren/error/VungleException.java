// Stand-in for the Vungle ads SDK's error type.
package com.vungle.warren.error;

public class VungleException extends Exception {
  public VungleException(String message) { super(message); }
}
