/*
 * Subclasses call this onCreateView first and then add their own content, getting the base
 * fragment's view with the inherited head view already set to GONE.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * tab分类页的基类，隐藏头部视图
 */

public class FG_Tab extends FG_SugarbeanBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        setHeadViewVisable(View.GONE);

        return v;
    }


}
