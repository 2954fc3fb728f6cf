package com.melvonix.android.timeselfcare;

/**
 * Ids of the bindable variables, numbered as DataBinderMapperImpl.InnerBrLookup names them. 0 stands
 * for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int attachment = 2;

  public static final int bill = 3;

  public static final int billingInfo = 4;

  public static final int conversation = 5;

  public static final int creditCard = 6;

  public static final int huae = 7;

  public static final int imageFile = 8;

  public static final int notificationSetting = 9;

  public static final int profile = 10;

  public static final int service = 11;

  public static final int ticket = 12;

  public static final int walkthroughItem = 13;
}
