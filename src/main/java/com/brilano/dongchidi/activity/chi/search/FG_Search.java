/*
 * Search screen built on FG_Tab: onCreateView inflates fg_search into the tab container with an
 * empty title, then calls initContent, which has an empty body. Clicks on tv_search reach onClick
 * through the debounced listener in FG_Search_ViewBinding.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;

/**
 * 搜索界面
 */
public class FG_Search extends FG_Tab {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_search, container), "");
        initContent();
        return view;
    }

    private void initContent() {

    }

    /**
     * Wired to tv_search by FG_Search_ViewBinding; the body is empty.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
    }


}
