/*
 * Tab screen that hosts FG_Find_Content as a child fragment and has an add button that opens a
 * two-entry popup menu. For either entry, the listener calls getUserInfo and then checks
 * FG_SugarbeanBase.ISLOGIN. When it is true, the listener opens FG_Send_Note, or FG_MasterFollowed
 * with setNetworkVisible(true) as its arguments; otherwise it calls toLogin. The popup is kept in
 * a field so the listener can dismiss it after handling either entry.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.FG_MasterFollowed;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FG_Find extends FG_Tab {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_find_content)
    LinearLayout llFindContent;
    /**
     * Holds the last popup shown; it stays null until the add button is first pressed.
     */
    FilterPopupWindow popup;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound first so that the ll_find_content container exists when the child
        // transaction is executed.
        View view = addChildView(bindView(R.layout.fg_find_chi, container), "");
        addContentFragment();
        return view;
    }
    private void addContentFragment() {
        FragmentTransaction ft = getChildFragmentManager()
                .beginTransaction();
        Fragment fragment_product = new FG_Find_Content();
        ft.replace(R.id.ll_find_content, fragment_product);
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved,
        // accepting that the change may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        // Each entry is the string form of a string resource id. menuListener compares the int it
        // receives with the same two ids.
        List<String> strings = new ArrayList<>();
        strings.add(String.valueOf(R.string.find_note));
        strings.add(
                String.valueOf(R.string.find_small_video));
        showPopup(ivAdd, menuListener, strings);
    }
    /**
     * Handles the popup choice. An id that matches neither case does nothing and leaves the popup
     * open.
     */
    FilterSelectListener menuListener = new FilterSelectListener() {
        @Override
        public void onItemSelected(int resID) {
            switch (resID){
                case R.string.find_note:
                    // getUserInfo is called before ISLOGIN is read, in both branches.
                    getUserInfo();
                    if(FG_SugarbeanBase.ISLOGIN){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Send_Note.class
                                .getName(), "");
                        startActivity(intent);
                    }else {
                        toLogin();
                    }
                    // The popup is dismissed whether the user went on to the next screen or to
                    // login.
                    if(popup != null){
                        popup.dismiss();
                    }
                    break;
                case R.string.find_small_video:
                    getUserInfo();
                    if(FG_SugarbeanBase.ISLOGIN){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterFollowed.class
                                .getName(), "", FG_MasterFollowed.setNetworkVisible(true));
                        startActivity(intent);
                    }else {
                        toLogin();
                    }
                    if(popup != null){
                        popup.dismiss();
                    }
                    break;
            }

        }
    };

    private void showPopup(View anchor, FilterSelectListener listener, List<String> resIds) {
        // Copies the entries so the popup gets its own list rather than the caller's.
        List<String> data = new ArrayList<>();
        data.addAll(resIds);
        popup = new FilterPopupWindow(getActivity(), data, listener, true);
        // The position is computed with the add button as both arguments. With TOP|START gravity,
        // showAtLocation treats x and y as offsets from the window's top-left corner.
        int[] location = ScreenUtil.calculatePopupPosition(anchor, anchor);
        popup.showAtLocation(anchor, Gravity.TOP|Gravity.START, location[0] - 0, location[1]);
    }
}
