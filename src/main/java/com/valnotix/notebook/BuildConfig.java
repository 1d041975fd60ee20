package com.valnotix.notebook;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnotix.notebook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "net";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.3";
  public static final String API_KEY = "test";
  public static final String API_SECRET = "test";
  public static final String API_URL = "";
  public static final String LINK_URL = "https://downloads.example/app/landing.html";
}
