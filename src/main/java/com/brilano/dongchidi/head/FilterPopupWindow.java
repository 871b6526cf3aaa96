/*
 * Builds a vertical popup menu in code, one row per string resource id, and reports the id of the
 * row the user taps.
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

import java.util.List;

/**
 * 下拉筛选菜单：每项是一个字符串资源 id（十进制文本），点击回调该 id
 */
public class FilterPopupWindow extends PopupWindow {

    /**
     * With dismissOnSelect the menu closes as soon as an entry is picked.
     */
    public FilterPopupWindow(Context context, List<String> items, final FilterSelectListener listener,
                             final boolean dismissOnSelect) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (String item : items) {
            // Each item must be decimal text, or parseInt throws NumberFormatException and the
            // whole popup fails to build.
            final int resId = Integer.parseInt(item);
            TextView entry = new TextView(context);
            // setText(int) looks the id up as a string resource, so a number that is not a string
            // id fails here.
            entry.setText(resId);
            entry.setTextColor(Color.DKGRAY);
            entry.setTextSize(14);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is given in dp and scaled by density; at density 2.0 the 16 dp sides become
            // 32 px.
            entry.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs, so a listener that opens another
                    // window does not overlap this one.
                    if (dismissOnSelect) {
                        dismiss();
                    }
                    listener.onItemSelected(resId);
                }
            });
            // Rows are 44 dp high; at density 3.0 that is 132 px each.
            menu.addView(entry, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        setContentView(menu);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable is set so the focusable, outside-touchable popup can
        // be dismissed by touching outside it or pressing back.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
