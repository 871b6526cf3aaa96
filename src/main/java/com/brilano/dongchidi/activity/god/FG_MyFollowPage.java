/*
 * Screen titled "my follow" that hosts FG_MyFollow_Tab in its ll_my_followed container.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_MyFollowPage extends FG_SugarbeanBase {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = addChildView(bindView(R.layout.fg_myfollow_page, container),getResources().getString(R.string.my_follow));
    showFollowTab();
    return view;
  }

  /**
   * commitAllowingStateLoss lets the replace run even after state is saved, at the cost that the
   * change may be lost if the fragment is restored.
   */
  private void showFollowTab() {
    FragmentTransaction ft=getChildFragmentManager().beginTransaction();
    ft.replace(R.id.ll_my_followed,new FG_MyFollow_Tab());
    ft.commitAllowingStateLoss();
  }
}
