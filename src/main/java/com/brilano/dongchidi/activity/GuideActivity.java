/*
 * Full-screen activity that hosts FG_Guide in its ll_guide container, swallows the first Back
 * press, and reports resume and pause to ConfigUtils.
 */
package com.brilano.dongchidi.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_common.util_common.ConfigUtils;
import com.common.android.library_common.util_ui.AC_BaseActionBar;
import com.brilano.dongchidi.R;

public class GuideActivity extends AC_BaseActionBar {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_guide);
        FG_Guide fragment = new FG_Guide();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.ll_guide, fragment);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // that the transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back press with repeat count 0 is consumed; repeats from a held key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigUtils.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ConfigUtils.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
