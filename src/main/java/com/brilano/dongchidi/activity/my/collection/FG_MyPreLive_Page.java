/*
 * Wraps FG_MyPreLive in a page titled with my_yuyue_live, reusing the fg_myfollow_page layout and
 * its ll_my_followed container, into which a new FG_MyPreLive is placed through the child fragment
 * manager.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * 我的预约直播
 */

public class FG_MyPreLive_Page extends FG_SugarbeanBase {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_myfollow_page, container);

        View childView = addChildView(bindView, getResources().getString(R.string.my_yuyue_live));
        showMyPreLive();
        // childView, not bindView, is returned, so the title wrapper added by addChildView is what
        // appears on screen.
        return childView;
    }

    private void showMyPreLive() {
        android.support.v4.app.FragmentTransaction beginTranscaction =
                getChildFragmentManager().beginTransaction();
        FG_MyPreLive follow = new FG_MyPreLive();
        beginTranscaction.replace(R.id.ll_my_followed, follow);
        // Committing with state loss allowed lets the child fragment be added even after the state
        // has been saved.
        beginTranscaction.commitAllowingStateLoss();
    }
}
