/*
 * Click listener that opens the region-setting page in a container activity started from the home
 * fragment, then dismisses the home fragment's region dialog, which must not be null.
 */
package com.brilano.dongchidi.activity.chi.home;

import android.content.Intent;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.activity.chi.region.FG_Set_Region;

//点击切换区域
class RegionDialogSelectListener implements View.OnClickListener {
    final FG_Home_Chi home;

    RegionDialogSelectListener(FG_Home_Chi fgHomeChi) {
        home = fgHomeChi;
    }

    @Override
    public void onClick(View view) {
        Intent intent = AC_ContainFGBase.createIntent(home.getActivity(), FG_Set_Region.class.getName(), "");
        home.startActivity(intent);
        home.regionDialog.dismiss();
    }

}
