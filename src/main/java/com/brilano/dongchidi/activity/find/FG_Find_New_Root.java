/*
 * Serves as the root of a tab page. It inflates its own layout through the FG_Tab helpers, then
 * places a new FG_Find_New_4 as a child fragment in the content container.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;

public class FG_Find_New_Root extends FG_Tab {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_find_content)
    LinearLayout llFindContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.bindView(R.layout.fg_find_new_root, container);
        // The fragment returns the view given back by addChildView, not the raw inflated layout.
        view = addChildView(view, "");
        loadContentFragment();
        return view;
    }

    /**
     * 加载主体内容
     */
    private void loadContentFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fg = new FG_Find_New_4();
        // replace rather than add, so each call to onCreateView swaps out any child already in the
        // container instead of stacking another copy on top of it.
        fragmentTransaction.replace(R.id.ll_find_content, fg);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
