package com.sellatro.globalretailer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.sellatro.globalretailer";

  public static final Boolean FLAG_ONE  = true;

  public static final Boolean FLAG_TWO  = true;

  public static final Boolean FLAG_THREE  = true;

  public static final Boolean needCategories  = true;

  public static final Boolean haveStore360  = true;
}
