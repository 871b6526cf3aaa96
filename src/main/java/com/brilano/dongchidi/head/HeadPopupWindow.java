/*
 * Builds the title bar's drop-down menu in code from an ordered map of string ids to icons. Each
 * tap closes the menu and reports both the entry's string id and its position.
 */
package com.brilano.dongchidi.head;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 标题栏“更多”菜单：键是字符串资源 id（十进制文本），值是图标资源，按插入顺序排列
 */
public class HeadPopupWindow extends PopupWindow {

    /**
     * Implemented by the screen that owns the menu; it gets both values from every click.
     */
    public interface OnPopupItemClickListener {
        /**
         * The entry's string resource id and its position in the menu.
         */
        void onMessageForward2(int type1, int type2);
    }

    public HeadPopupWindow(Context context, LinkedHashMap<String, Integer> menu, final OnPopupItemClickListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Position counts up in map order, so with a LinkedHashMap the third entry inserted
        // reports index 2.
        int position = 0;
        for (Map.Entry<String, Integer> item : menu.entrySet()) {
            final int resId = Integer.parseInt(item.getKey());
            // Copied into a final local so each click listener keeps its own row's index, not the
            // counter's final value.
            final int index = position++;
            TextView entry = new TextView(context);
            entry.setText(resId);
            entry.setTextColor(Color.DKGRAY);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            // The map value is drawn left of the text; 0 draws no icon.
            entry.setCompoundDrawablesWithIntrinsicBounds(item.getValue(), 0, 0, 0);
            entry.setCompoundDrawablePadding((int) (8 * density));
            entry.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every pick closes the menu first, unlike FilterPopupWindow, where closing is
                    // optional.
                    dismiss();
                    listener.onMessageForward2(resId, index);
                }
            });
            list.addView(entry, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        setContentView(list);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background lets outside touches and back dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Drops the menu down from the anchor's bottom-left corner.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
