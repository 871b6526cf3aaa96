package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_Ren14GameInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class Ren14GameDetailAdapter extends HolderAdapter<BN_Ren14GameInfo> {
    VH_Ren9_14_Game_List holder;

    protected boolean compact;

    public Ren14GameDetailAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Ren9_14_Game_List(contxt);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_ren14_game_detail;
    }

    /**
     * After the base class builds the row, the last position sets the row's view_line to GONE and
     * every other position to VISIBLE, so a recycled row that was once last gets its divider back.
     * With an empty list the index is -1 and matches nothing.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the holder field is only the one created last.
        VH_Ren9_14_Game_List rowHolder = (VH_Ren9_14_Game_List) v.getTag();
        if (position == getTs().size() - 1) {
            rowHolder.view_line.setVisibility(View.GONE);
        } else {
            rowHolder.view_line.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
