package com.common.android.library_common.util_ui;

/**
 * The container the log-in and sign-up screens open in, an activity of its own so that the
 * manifest can keep a single one on top.
 */
public class AC_Login extends AC_ContainFGBase {
}
