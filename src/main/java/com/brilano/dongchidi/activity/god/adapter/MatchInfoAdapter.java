/*
 * Shows BN_Master_MatchInfo entries in item_master_game_detail rows through VH_Match_Info, and
 * hides the separator line below the final row.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MatchInfoAdapter extends HolderAdapter<BN_Master_MatchInfo> {

    public MatchInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Match_Info(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_game_detail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        // Rows are recycled, so visibility is set on both branches; a view that was last and is
        // reused elsewhere would otherwise keep its line hidden.
        View view_line = view.findViewById(R.id.view_line);
        // Example: with 3 items, position 2 hides view_line while positions 0 and 1 show it.
        if (position == getTs().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
