/*
 * Builds the World Cup screen by inflating fg_master_rank, passing the world_cup string to
 * addChildView, and placing a FG_Football_WorldCup_Tab into ll_rank. Callers choose the opening
 * tab through createArguments, and that flag is copied into the child's arguments.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_Football_WorldCup_Page extends FG_SugarbeanBase {
    protected boolean showFirstTab; // whether the first tab is selected initially

    public static Bundle createArguments(boolean showFirstTab) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showFirstTab", showFirstTab);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_master_rank, container);
        view = addChildView(view, getResources().getString(R.string.world_cup));
        setupTab();
        return view;
    }
    private void setupTab() {
        Bundle arguments = getArguments();
        // With no arguments at all, the flag keeps its default of false. With arguments but no
        // key, the fallback makes it true.
        if (arguments != null) {
            showFirstTab = arguments.getBoolean("showFirstTab", true);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FG_Football_WorldCup_Tab fragment = new FG_Football_WorldCup_Tab();
        fragment.setArguments(FG_Football_WorldCup_Tab.createArguments(showFirstTab));
        // Runs on every view creation, so replace keeps a single tab fragment in ll_rank.
        // commitAllowingStateLoss still commits after state is saved, although the change may then
        // be lost.
        transaction.replace(R.id.ll_rank, fragment);
        transaction.commitAllowingStateLoss();
    }
}
