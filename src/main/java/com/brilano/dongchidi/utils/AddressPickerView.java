/*
 * Builds a four-level address picker in code: a title row, one tab per level reached so far, and a
 * list of the current level's entries. The picks array and level together say which list is shown,
 * and entries walks down from the provinces to rebuild it. pick moves down a level while there are
 * children, and finishes when there are none. Tabs and default values can move the current level
 * back up. Every change goes through refresh, which rebuilds the tabs and makes the adapter
 * re-read entries(level).
 */
package com.brilano.dongchidi.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.city.BN_Orgian;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区/街道逐级选择：上方是各级已选项的标签，下方列出当前一级；选到没有下级的一项即完成
 */
public class AddressPickerView {

    /** Closing without a pick, from the close button. */
    public interface AddressIndexListener {
        void onDialogDismiss();
    }

    /** The picked positions, level by level; -1 for a level the address does not have. */
    public interface AddressData {
        void onAddressIndexChanged(int provinceIndex, int cityIndex, int areaIndex, int streetIndex);
    }

    /**
     * The number of levels: province, city, area and street. It sizes picked and the arrays passed
     * to listeners.
     */
    private static final int LEVELS = 4;

    private final Context context;
    private final List<BN_Orgian> provinces;
    private final LinearLayout root;
    private final TextView titleView;
    private final LinearLayout tabs;
    private final View divider;
    private final LevelAdapter adapter = new LevelAdapter();
    /** Picked position on each level; levels below the current one are -1. */
    private final int[] picked = {-1, -1, -1, -1};
    /**
     * The level whose entries the list shows, from 0 to LEVELS-1. Tabs are built for levels 0 to
     * this one.
     */
    private int level;
    private int selectedColor = Color.RED;
    private int unselectedColor = Color.DKGRAY;
    private int itemTextSize = 14;

    /**
     * All three listeners are optional; a null one is simply not called.
     */
    private OnAddressSelectedListener onAddressSelectedListener;
    private AddressIndexListener onDialogCloseListener;
    private AddressData addressData;

    public AddressPickerView(Context context, List<BN_Orgian> provinces) {
        this.context = context;
        // A null province list is treated as empty, so the list shows nothing and no pick can
        // happen.
        this.provinces = provinces == null ? new ArrayList<BN_Orgian>() : provinces;
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextSize(20);
        close.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        // The close button only notifies the listener; hiding the view is left to whoever placed
        // it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.onDialogDismiss();
                }
            }
        });
        header.addView(close);
        root.addView(header);

        tabs = new LinearLayout(context);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        divider = new View(context);
        divider.setBackgroundColor(selectedColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * density)));

        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        // The list has zero height with weight 1, so it fills whatever height is left below the
        // tabs.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Builds the first tab, which shows the hint because nothing is picked yet.
        refresh();
    }

    public View getView() {
        return root;
    }

    /** Entries of a level, given the picks above it; empty when the level above has no children. */
    private List<BN_Orgian> entries(int forLevel) {
        // Walks down the picks. For forLevel 2 with picked {3,1,-1,-1} it returns the children of
        // city 1 of province 3.
        List<BN_Orgian> entries = provinces;
        for (int i = 0; i < forLevel; i++) {
            // An unpicked level, an index out of range or null children all give an empty list
            // instead of throwing.
            if (picked[i] < 0 || picked[i] >= entries.size() || entries.get(picked[i]).getChild() == null) {
                return new ArrayList<>();
            }
            entries = entries.get(picked[i]).getChild();
        }
        return entries;
    }

    private void pick(int position) {
        // Picking on an earlier level, reached through its tab, clears every pick below it.
        picked[level] = position;
        for (int i = level + 1; i < LEVELS; i++) {
            picked[i] = -1;
        }
        // The picker moves down only when the next level exists and has entries. Picking a street,
        // or an area with no streets, finishes here instead.
        if (level + 1 < LEVELS && !entries(level + 1).isEmpty()) {
            level++;
            refresh();
            return;
        }
        // The finish calls refresh first, so the last tab shows the chosen name before the
        // listeners run.
        refresh();
        // Levels below the finished one stay null in chosen. For example, a pick ending at the
        // area gives a null street.
        BN_Orgian[] chosen = new BN_Orgian[LEVELS];
        for (int i = 0; i <= level; i++) {
            chosen[i] = entries(i).get(picked[i]);
        }
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(chosen[0], chosen[1], chosen[2], chosen[3]);
        }
        if (addressData != null) {
            // The same picks are reported as indices, with -1 for levels the address does not
            // reach.
            addressData.onAddressIndexChanged(picked[0], picked[1], picked[2], picked[3]);
        }
    }

    private void refresh() {
        tabs.removeAllViews();
        // Tabs stop at level, so after stepping back, lower picks are no longer shown. They stay
        // in picked until the next pick clears them.
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
            // A tab with no pick yet shows the address_picker_hint string instead of a name.
            tab.setText(picked[i] >= 0 ? entries(i).get(picked[i]).getName()
                    : context.getString(R.string.address_picker_hint));
            tab.setTextColor(i == level ? selectedColor : unselectedColor);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tab makes its level current, so the list shows that level's
                    // entries again with its pick highlighted.
                    level = tabLevel;
                    refresh();
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setPadding(24, 0, 24, 0);
        }
        // The adapter holds no list of its own, so this notify is all it needs to show the new
        // level.
        adapter.notifyDataSetChanged();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(AddressIndexListener listener) {
        onDialogCloseListener = listener;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    /** Colour resource of the current level's tab and of picked entries. */
    public void setSelectedColor(int colorRes) {
        // Takes a colour resource id, not a colour value. Already-built tabs get the new colour
        // through refresh.
        selectedColor = context.getResources().getColor(colorRes);
        refresh();
    }

    /** Colour resource of the other tabs and entries. */
    public void setUnselectedColor(int colorRes) {
        unselectedColor = context.getResources().getColor(colorRes);
        refresh();
    }

    /** Colour resource of the line under the tabs. */
    public void setDividerColor(int colorRes) {
        // Only the divider uses this colour, so no refresh is needed.
        divider.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    /** Rounds the top corners, radius in dp. */
    public void setCornerRadius(float radius) {
        float px = radius * context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded. A radius of 8 dp at density 2.0 gives
        // 16 px.
        background.setCornerRadii(new float[]{px, px, px, px, 0, 0, 0, 0});
        root.setBackgroundDrawable(background);
    }

    public void setItemTextSize(int sizeInSp) {
        itemTextSize = sizeInSp;
        refresh();
    }

    /**
     * Re-opens at an earlier pick: each level takes its index while it is in range. The names
     * are not needed, the indices decide.
     */
    public void setDefaultAddress(String provinceName, int provinceIndex, String cityName, int cityIndex,
                                  String areaName, int areaIndex, String streetName, int streetIndex) {
        int[] indices = {provinceIndex, cityIndex, areaIndex, streetIndex};
        level = 0;
        for (int i = 0; i < LEVELS; i++) {
            picked[i] = -1;
        }
        // The loop stops at the first negative or out-of-range index, and each check uses the
        // picks set just before it. Indices {2,5,-1,-1} give picked {2,5,-1,-1} and level 1. No
        // listener is called.
        for (int i = 0; i < LEVELS && indices[i] >= 0 && indices[i] < entries(i).size(); i++) {
            picked[i] = indices[i];
            level = i;
        }
        refresh();
    }

    /**
     * Every call re-reads entries(level), so the adapter always matches the current picks and
     * level.
     */
    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return entries(level).size();
        }

        @Override
        public Object getItem(int position) {
            return entries(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews, so a recycled row can be cast back and reused.
            TextView item = convertView == null ? new TextView(context) : (TextView) convertView;
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            // The left padding is double the other sides; 12 dp at density 2.0 gives 48 px on the
            // left and 24 px elsewhere.
            item.setPadding(padding * 2, padding, padding, padding);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
            item.setText(entries(level).get(position).getName());
            // Only the row picked on the current level uses the selected colour.
            item.setTextColor(position == picked[level] ? selectedColor : unselectedColor);
            return item;
        }
    }
}
