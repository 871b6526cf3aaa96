// Stand-in for the closed Qiyu (Unicorn) SDK: its chat screen; there is no chat here, so it closes at once.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class ServiceMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
