/*
 * Starts a generic screen that builds a fragment from a class name carried in its intent, titles
 * itself from the intent, and forwards events to that fragment. createIntent packs the name, title
 * and arguments, and onCreate reads them back and adds the fragment once. The fragment registers
 * through the setters for permission answers, activity results, back events or key presses, and
 * the overrides route each event to the one listener held for it.
 */
package com.common.android.library_common.util_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.common.android.library_common.R;

/**
 * Hosts one fragment, named by class, with a title. The fragment can take the activity's key
 * presses, back event, permission answers and activity results by registering for them.
 */
public class AC_ContainFGBase extends AC_Base {

    /**
     * Intent extra keys shared by createIntent and onCreate; EXTRA_TITLE is also the argument key
     * under which the fragment receives the title.
     */
    public static final String EXTRA_FRAGMENT = "fragment_name";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ARGS = "fragment_args";

    protected Fragment fragment;
    private AppEventListener permissionListener;
    private AppEventListener resultListener;
    private AppEventListener backEventListener;
    private UiEventListener keyDownListener;

    public static Intent createIntent(Context context, String fragmentName, String title) {
        return createIntent(context, fragmentName, title, null);
    }

    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args) {
        return createIntent(context, fragmentName, title, args, AC_ContainFGBase.class);
    }

    /**
     * Subclasses pass their own class so the same extras start them instead, as AC_Translucent
     * does.
     */
    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args,
                                      Class<? extends AC_ContainFGBase> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_FRAGMENT, fragmentName);
        intent.putExtra(EXTRA_TITLE, title);
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args);
        }
        // Starting an activity from a context that is not an activity, such as an application or
        // service, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_contain_fg_base);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // After a recreation the fragment manager has already restored the fragment into
        // fl_fragment, so a new one is built only on a first start; otherwise two would stack.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (fragment == null) {
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            if (args == null) {
                args = new Bundle();
            }
            // A title the caller put in args wins over the intent's title, which may be null.
            if (!args.containsKey(EXTRA_TITLE)) {
                args.putString(EXTRA_TITLE, title);
            }
            // The named class must be a Fragment with a public no-argument constructor.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }
    }

    /**
     * Each setter keeps one listener per event; a later call replaces the earlier one, and null
     * turns forwarding off.
     */
    public void setOnActivityForPermissionListener(AppEventListener listener) {
        permissionListener = listener;
    }

    public void setOnActivityForResultListener(AppEventListener listener) {
        resultListener = listener;
    }

    public void setOnBackEventListener(AppEventListener listener) {
        backEventListener = listener;
    }

    public void setOnKeyDownListener(UiEventListener listener) {
        keyDownListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result a fragment asked for (its index in the high bits) went to that fragment above.
        if (resultListener != null && (requestCode >> 16) == 0) {
            // For example requestCode 5 shifts to 0 and reaches the listener, while 0x10005 shifts
            // to 1 and is left to the fragment.
            resultListener.activityForResultHandler(requestCode, resultCode, data);
        }
    }

    /**
     * A key goes to the registered key listener, or else to a hosted fragment that takes keys; the
     * back key they were given is consumed. Without them, back goes to the back-event listener.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UiEventListener keyListener = keyDownListener != null ? keyDownListener
                : fragment instanceof UiEventListener ? (UiEventListener) fragment : null;
        if (keyListener != null) {
            keyListener.onKeyDown(keyCode, event);
            // Back is consumed so the activity does not close; any other key still goes on to
            // super after the listener has seen it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && backEventListener != null) {
            backEventListener.onBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
