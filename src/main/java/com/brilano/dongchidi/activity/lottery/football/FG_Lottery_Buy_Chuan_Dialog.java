/*
 * Grid dialog for picking several named options, each toggled by a tap. The options arrive as JSON
 * in the arguments, and the preselection arrives as a comma-joined name list. The selection lives
 * on the BN_Select_Game items, which the grid adapter and the buttons share. Sure collects the
 * chosen names in grid order and passes them to onConfirm as a JSON array, and it refuses an empty
 * choice. The title, item text, select-all row and confirm action are overridable hooks.
 */
package com.brilano.dongchidi.activity.lottery.football;

import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 过关方式选择：可多选，确定后以 TASKID_FOOTBALL_CHUAN 发回所选串名（JSON 字符串数组）。
 */
public class FG_Lottery_Buy_Chuan_Dialog extends FG_Dialog_Base {

    /**
     * Filled in dialogView. The adapter draws from it, and onViewClick reads and changes the same
     * objects, so a tap and the sure button see one state.
     */
    protected List<BN_Select_Game> items = new ArrayList<>();
    protected BaseAdapter gridAdapter;

    /**
     * chuan is the JSON list of options; chuanSelection the names already chosen, comma-joined.
     */
    public static Bundle createArguments(String chuan, String chuanSelection) {
        Bundle bundle = new Bundle();
        bundle.putString("chuan", chuan);
        bundle.putString("chuanSelection", chuanSelection);
        return bundle;
    }

    @Override
    protected View dialogView() {
        Bundle args = getArguments();
        if (args != null) {
            // Gson returns null for a null string, so a missing chuan argument leaves items empty
            // and the grid blank.
            List<BN_Select_Game> list = new Gson().fromJson(args.getString("chuan"), new TypeToken<List<BN_Select_Game>>() {
            }.getType());
            if (list != null) {
                items.addAll(list);
            }
            String selection = args.getString("chuanSelection");
            if (selection != null) {
                // Names are matched whole after splitting on commas. A selection "A,B" marks the
                // items named exactly A or B; partial names do not match.
                List<String> selected = Arrays.asList(selection.split(","));
                for (BN_Select_Game item : items) {
                    if (selected.contains(item.getGameName())) {
                        item.setSelected(true);
                    }
                }
            }
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_buy_chuan_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(getTitleRes()));
        GridView gridView = (GridView) view.findViewById(R.id.gv_games);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view as is, so the root of the item layout must be a
                // TextView.
                TextView textView = convertView != null ? (TextView) convertView
                        : (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_select_game, parent, false);
                final BN_Select_Game item = items.get(position);
                textView.setText(itemText(item));
                textView.setSelected(item.isSelected());
                textView.setTextColor(getResources().getColor(item.isSelected() ? R.color.color_05 : R.color.color_01));
                // A tap changes the item itself and then redraws the whole grid, which reapplies
                // the selected state and color set above.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelected(!item.isSelected());
                        notifyDataSetChanged();
                    }
                });
                return textView;
            }
        };
        gridView.setAdapter(gridAdapter);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v.getId());
            }
        };
        // The four buttons share one listener that forwards the view id to onViewClick.
        for (int id : new int[]{R.id.tv_select_all, R.id.tv_select_reverse, R.id.tv_cancel, R.id.tv_sure}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        // Hidden unless a subclass returns true. The select-all and reverse buttons are wired
        // either way.
        view.findViewById(R.id.ll_select_buttons).setVisibility(showSelectButtons() ? View.VISIBLE : View.GONE);
        return view;
    }

    protected int getTitleRes() {
        return R.string.buy_chuan_title;
    }

    protected String itemText(BN_Select_Game item) {
        return item.getGameName();
    }

    protected boolean showSelectButtons() {
        return false;
    }

    protected void onViewClick(int id) {
        if (id == R.id.tv_select_all || id == R.id.tv_select_reverse) {
            for (BN_Select_Game item : items) {
                // Select all sets every item to selected. Reverse flips each item, so [on, off,
                // on] becomes [off, on, off].
                item.setSelected(id == R.id.tv_select_all || !item.isSelected());
            }
            gridAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            List<String> selected = new ArrayList<>();
            for (BN_Select_Game item : items) {
                if (item.isSelected()) {
                    selected.add(item.getGameName());
                }
            }
            // With nothing chosen, the dialog stays open after the toast and onConfirm is not
            // called.
            if (selected.size() == 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.please_write_buy_scheme), Toast.LENGTH_SHORT).show();
                return;
            }
            // onConfirm runs before dismiss, so the result is handed on while the dialog is still
            // showing.
            onConfirm(new Gson().toJson(selected));
            dismiss();
        }
    }

    /**
     * Default action: posts the JSON array of names, such as ["A","B"], as chuanList on a
     * TASKID_FOOTBALL_CHUAN event.
     */
    protected void onConfirm(String selectedJson) {
        ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_CHUAN);
        event.chuanList = selectedJson;
        EventBus.getDefault().post(event);
    }
}
