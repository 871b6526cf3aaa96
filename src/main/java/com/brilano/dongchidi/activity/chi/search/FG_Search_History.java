/*
 * Shows saved search terms as tag buttons, plus a grid of hot keys. onCreateView inflates the
 * layout, then loadHistory reads the comma-separated HISTORY_SEARCH entry from the sugarBean
 * preference store and keeps at most the first 10 terms. It adds one button to tagLayout for each
 * non-empty term and sets a HotKeyAdapter on gvHotKey. Clicks on iv_delete reach onClick through
 * FG_Search_History_ViewBinding.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.search.adapter.HotKeyAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.customview.FixGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史
 */

public class FG_Search_History extends FG_Tab {
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tag_layout)
    FixGridLayout tagLayout;
    @BindView(R.id.gv_hot_key)
    MyGridView gvHotKey;
    protected HotKeyAdapter hotKeyAdapter;

    /**
     * After loadHistory this can be a fixed-size Arrays.asList list or a subList view of it, so
     * adding or removing entries throws UnsupportedOperationException.
     */
    protected List<String> historyList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_search_history, container), "");
        loadHistory();
        initHeader();

        return view;
    }


    private void initHeader() {

    }

    private void loadHistory() {
        String store = new PrefStore(getActivity(), "sugarBean").getString("HISTORY_SEARCH", "");
        // Terms are parsed only when the stored text contains a comma. For example, "a,b,,c"
        // splits into four entries, and the empty one is skipped when the tags are built.
        if (store.contains(",")) {
            historyList = Arrays.asList(store.split(","));
            // With 12 stored terms, subList(0, 10) keeps the first 10 and drops the last 2.
            if (historyList.size() > 10) {
                historyList = historyList.subList(0, 10);
            }
            addHistoryTags();
        }
        hotKeyAdapter = new HotKeyAdapter(getActivity());
        gvHotKey.setAdapter(hotKeyAdapter);

    }

    private void addHistoryTags() {
        int size = historyList.size();
        for (int i = 0; i < size; i++) {
            String item = historyList.get(i);
            if (item.equals("")) {
                continue;
            }
            View itemView = getActivity().getLayoutInflater().inflate(R.layout.tag_button, null);

            Button btn = (Button) itemView.findViewById(R.id.btn);
            btn.setText(historyList.get(i));
            btn.setTextSize(14f);
            // The tag holds the index in historyList, and that index also counts skipped empty
            // entries.
            btn.setTag(i);
            tagLayout.addView(itemView);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((Button) view).getText().toString();
                }
            });


        }
    }


    @OnClick(R.id.iv_delete)
    public void onClick() {
    }
}
