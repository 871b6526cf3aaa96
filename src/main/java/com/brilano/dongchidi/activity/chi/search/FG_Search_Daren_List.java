/*
 * Subclass of FG_Daren_List whose loadData(boolean) override has an empty body.
 */
package com.brilano.dongchidi.activity.chi.search;

import com.brilano.dongchidi.activity.chi.home.FG_Daren_List;

/**
 * 搜索达人列表
 */
public class FG_Search_Daren_List extends FG_Daren_List {

    @Override
    protected void loadData(boolean isRefresh) {
    }
}
