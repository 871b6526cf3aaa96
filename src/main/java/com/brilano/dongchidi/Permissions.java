/*
 * Holds two custom permission name strings, each prefixed with the application ID, as compile-time
 * constants.
 */
package com.brilano.dongchidi;

public final class Permissions {
  public static final class PushPermissions {
    public static final String JPUSH_MESSAGE = "com.brilano.dongchidi.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.brilano.dongchidi.permission.MIPUSH_RECEIVE";
  }
}
