/*
 * Wraps FG_MyFollow in a titled page: the fg_myfollow_page layout is bound, wrapped with the
 * my_focus title through addChildView, and a new FG_MyFollow is placed in its ll_my_followed
 * container through the child fragment manager.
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
 * 我的关注
 */

public class FG_MyFollow_Page extends FG_SugarbeanBase
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_myfollow_page, container);
        View childView = addChildView(bindView, getResources().getString(R.string.my_focus));
        showMyFollow();
        return childView;
    }

    private void showMyFollow()
    {
        android.support.v4.app.FragmentTransaction beginTranscaction = getChildFragmentManager().beginTransaction();
        FG_MyFollow follow = new FG_MyFollow();
        beginTranscaction.replace(R.id.ll_my_followed, follow);
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, at the cost of that change not being restored.
        beginTranscaction.commitAllowingStateLoss();
    }
}
