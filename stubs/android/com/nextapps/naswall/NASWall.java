// Stand-in for the NAS offerwall: shows nothing; it keeps the user it was opened for.
package com.nextapps.naswall;

import android.app.Activity;

public class NASWall {
  public enum SEX { SEX_UNKNOWN, SEX_MALE, SEX_FEMALE }

  public static String userId;
  public static int age;
  public static SEX sex;

  public static void init(Activity activity, boolean testMode) {}

  public static void open(Activity activity, String user, int userAge, SEX userSex) { userId = user; age = userAge; sex = userSex; }
}
