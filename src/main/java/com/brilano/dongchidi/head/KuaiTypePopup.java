/*
 * Shows the play types in a grid read from a layout, highlights the one matching selectedId, and
 * reports the tapped type's id.
 */
package com.brilano.dongchidi.head;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.adapter.LotteryTypeAdapter;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.common.android.library_common.util_common.screen.ScreenUtil;

import java.util.List;

/**
 * 快三玩法选择：与 LotteryTypePopup 同样的三列网格，条目直接是玩法，选中 selectedId 那一项
 */
public class KuaiTypePopup extends PopupWindow {

    /**
     * The passed beans are changed in place: matching ones get selected set to true, and the
     * others keep whatever flag they already had.
     */
    public KuaiTypePopup(Context context, List<BN_Lottery_Type> types, final FilterSelectListener listener,
                         int selectedId) {
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_viewflow_gridview, null);
        GridView gridView = (GridView) popView.findViewById(R.id.gv_lottery_types);
        for (BN_Lottery_Type type : types) {
            if (type.getTypeId() == selectedId) {
                type.setSelected(true);
            }
        }
        // The adapter gets the list after it is attached to the grid; the grid draws once setDatas
        // fills it.
        final LotteryTypeAdapter adapter = new LotteryTypeAdapter(context);
        gridView.setAdapter(adapter);
        adapter.setDatas(types);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The id is read from the adapter's own list at the tapped position, so the report
                // matches what the grid shows.
                listener.onItemSelected(adapter.getTs().get(position).getTypeId());
            }
        });
        setContentView(popView);
        // The popup spans the full screen width and is as tall as the grid.
        setWidth(ScreenUtil.getScreenWidth(context));
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background lets outside touches and back dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
