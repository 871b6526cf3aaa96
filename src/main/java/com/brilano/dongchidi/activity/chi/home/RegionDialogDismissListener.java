/*
 * Click listener that closes the home fragment's region dialog, which must already be assigned.
 */
package com.brilano.dongchidi.activity.chi.home;

import android.view.View;

//关闭区域弹框
class RegionDialogDismissListener implements View.OnClickListener {
    final FG_Home_Chi home;

    RegionDialogDismissListener(FG_Home_Chi fgHomeChi) {
        home = fgHomeChi;
    }

    @Override
    public void onClick(View view) {
        home.regionDialog.dismiss();
    }

}
