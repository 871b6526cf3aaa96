package com.brilano.dongchidi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brilano.dongchidi";
  public static final String BUILD_TYPE = "rls";
  public static final String FLAVOR = "mi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1.0";
}
