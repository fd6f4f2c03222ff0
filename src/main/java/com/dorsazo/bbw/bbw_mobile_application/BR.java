package com.dorsazo.bbw.bbw_mobile_application;

/**
 * Field ids of the older app's bindable properties, which the data-binding compiler generates.
 * The binding classes compare against the same numbers inline.
 */
public class BR {
  public static final int _all = 0;

  public static final int cardNumber = 3;

  public static final int invalidCardNumber = 11;

  public static final int invalidPinNumber = 12;

  public static final int pinNumber = 17;

  public static final int showCardNumberError = 23;

  public static final int showPinNumberError = 24;
}
