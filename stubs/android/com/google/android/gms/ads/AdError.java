// Stand-in for the Google Mobile Ads show error (the stand-in ads never fail to show).
package com.google.android.gms.ads;

public class AdError {}
