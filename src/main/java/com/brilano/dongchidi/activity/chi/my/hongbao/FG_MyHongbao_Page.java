/*
 * Page wrapper for the hongbao tabs. onCreateView inflates fg_myfollow_page under the my_hongbao
 * title, then showTabFragment places a new FG_MyHongbao into ll_my_followed.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * 我的红包页
 */
public class FG_MyHongbao_Page extends FG_SugarbeanBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded; the page's view comes from addChildView.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = addChildView(bindView(R.layout.fg_myfollow_page, container), getResources().getString(R.string.my_hongbao));
        showTabFragment();

        return view;
    }

    private void showTabFragment() {
        // Uses the child manager so the nested FG_MyHongbao is tied to this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FG_MyHongbao myfollows = new FG_MyHongbao();
        fragmentTransaction.replace(R.id.ll_my_followed, myfollows);
        // Does not throw if state was already saved, but the replacement can then be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
