// Stand-in for the Adpopcorn offerwall's style settings (kept, nothing draws them).
package com.igaworks.adpopcorn.style;

import java.util.Map;

public class ApStyleManager {
  public static Map<String, Object> offerwallStyle;

  public static void setCustomOfferwallStyle(Map<String, Object> style) { offerwallStyle = style; }
}
