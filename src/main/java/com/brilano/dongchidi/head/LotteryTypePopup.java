package com.brilano.dongchidi.head;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.adapter.LotteryTypeAdapter;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩种选择处理 */
public class LotteryTypePopup extends PopupWindow {
    private Context context;

    private List<String> items = new ArrayList<>();

    private FilterSelectListener listener;

    protected int selectedId;

    public LotteryTypePopup(Context context, List<String> items,
                            FilterSelectListener listener, int selectedId) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedId = selectedId;
        buildGridView();
    }

    /**
     * This constructor builds no grid; the content view is the one given.
     */
    public LotteryTypePopup(View contentView) {
        super(contentView);
    }

    public void buildGridView() {
        // A null or empty list builds no content view, so the popup has nothing to show.
        if (items != null && items.size() != 0) {
            View popView = LayoutInflater.from(context).inflate(R.layout
                    .layout_viewflow_gridview, null);
            final GridView gridView = (GridView) popView
                    .findViewById(R.id.gv_lottery_types);
            gridView.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType
                            .RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_05), 0, 0));
            List<BN_Lottery_Type> types = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // Each item must be a decimal string of a string resource id; anything else throws
                // NumberFormatException from parseInt.
                int itemId = Integer.parseInt(items.get(i));
                String text = context.getResources().getString(itemId);
                BN_Lottery_Type type = new BN_Lottery_Type();
                if (itemId == selectedId) {
                    type.setSelected(true);
                }
                type.setTypeId(itemId);
                type.setTypeName(text);
                types.add(type);
            }
            // Pads the grid to full rows of three with blank cells; for example, 7 items give 7 %
            // 3 = 1, so 2 blanks with ids -1000 and -999.
            if (items.size() % 3 != 0) {
                for (int i = 0; i < (3 - items.size() % 3); i++) {
                    BN_Lottery_Type type = new BN_Lottery_Type();
                    type.setTypeId(i - 1000);
                    type.setTypeName("");
                    types.add(type);
                }
            }
            final LotteryTypeAdapter adapter = new LotteryTypeAdapter(context);
            gridView.setAdapter(adapter);
            adapter.setDatas(types);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener
                    () {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The popup is dismissed before forwarding. Tapping a blank padding cell
                    // forwards its negative id too.
                    LotteryTypePopup.this.dismiss();
                    BN_Lottery_Type type = adapter.getTs().get(position);
                    listener.onItemSelected(type.getTypeId());
                }
            });
            setContentView(popView);
            setWidth(ScreenUtil.getScreenWidth(context));
            setHeight(LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(true);
            update();
            // A transparent background is set along with outside-touchable, so taps outside the
            // popup can dismiss it.
            setBackgroundDrawable(new ColorDrawable(0));
            setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

}
