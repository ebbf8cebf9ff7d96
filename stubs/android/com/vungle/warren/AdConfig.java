// Stand-in for the Vungle ads SDK's play options (none are set by the app).
package com.vungle.warren;

public class AdConfig {}
