/*
 * Assigns a fixed integer id to each bindable variable and property name, which binding classes
 * compare against in setVariable and in change callbacks. The id _all (0) is what a change
 * notification carries when every property of an observable may have changed. Ids must stay
 * distinct, since a duplicate would route one name's updates to another.
 */
package kr.co.dalrino.buddy;

public class BR {
  public static final int _all = 0;

  public static final int activatedFilter = 1;

  public static final int activity = 2;

  public static final int category = 3;

  public static final int contents = 4;

  public static final int dialog = 5;

  public static final int dotColor = 6;

  public static final int fragment = 7;

  public static final int iconImage = 8;

  public static final int isChecked = 9;

  public static final int item = 10;

  public static final int items = 11;

  public static final int label = 12;

  public static final int lineGone = 13;

  public static final int listener = 14;

  public static final int message = 15;

  public static final int mode = 16;

  public static final int pos = 17;

  public static final int position = 18;

  public static final int profile = 19;

  public static final int show = 20;

  public static final int textColor = 21;

  public static final int unread = 22;

  public static final int unregister = 23;

  public static final int value = 24;

  public static final int viewModel = 25;

  public static final int vm = 26;
}
