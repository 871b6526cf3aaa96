/*
 * Adapter for a draggable grid of lottery entries. It holds an in-memory list of BN_Lottery items,
 * binds each one to a newly inflated grid cell, and reorders the list through moveItem.
 * setLotteries replaces the list contents. getView builds each cell from the item's ID, state,
 * open, award and style values. moveItem shifts one item and refreshes the grid. The drag-enabled
 * and order-changed flags are exposed through accessors.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;

import java.util.ArrayList;
import java.util.List;

public class LotteryDragAdapter extends BaseAdapter {
    private static final String TAG = "DragAdapter";
    private Context context;
    private int lastEndPosition;
    private boolean dragging = false;
    private boolean positionChanged = false;
    private boolean orderChanged = false;

    @Override
    public Object getItem(int position) {
        return getLottery(position);
    }

    public LotteryDragAdapter(Context context) {
        this.context = context;
    }

    boolean dragEnabled = true;

    /**
     * Public, and returned as-is by getLotteries, so changes made through that reference do not
     * call notifyDataSetChanged.
     */
    public List<BN_Lottery> lotteries = new ArrayList<>();

    @Override
    public int getCount() {
        return lotteries == null ? 0 : lotteries.size();
    }

    public BN_Lottery getLottery(int position) {
        // Returns null only for an empty list; a position past the end still throws from List.get.
        return lotteries == null || lotteries.size() == 0 ? null : lotteries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item IDs are positions, so an item's ID changes when moveItem reorders the list.
        return position;
    }

    /**
     * These fields hold only the views of the most recently bound cell, because each getView call
     * overwrites them.
     */
    ImageView lotteryIcon;
    ImageView stateIcon;
    TextView lotteryNameView;
    TextView descView;
    ImageView awardIcon;
    ImageView openedIcon;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BN_Lottery lottery = getLottery(position);
        // A new cell is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_grid_3, null);
        lotteryIcon = (ImageView) view.findViewById(R.id.iv_lottery);
        stateIcon = (ImageView) view.findViewById(R.id.iv_lottery_ts);
        lotteryNameView = (TextView) view.findViewById(R.id.tv_lottery_name);
        descView = (TextView) view.findViewById(R.id.tv_lottery_desc);
        awardIcon = (ImageView) view.findViewById(R.id.iv_jiajiang);
        openedIcon = (ImageView) view.findViewById(R.id.iv_kaijiang);

        // The lottery ID picks the drawable that is passed to the image loader together with the
        // icon URL. IDs 1 to 12 each have their own drawable, and any other ID falls back to
        // img_head.
        if (1 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_gc);
        } else if (2 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_gc_basketball);
        } else if (3 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_excel);
        } else if (4 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_lotto);
        } else if (5 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_3d);
        } else if (6 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_array3);
        } else if (7 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_11choose5);
        } else if (9 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_ks);
        } else if (10 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_ksjl);
        } else if (8 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_11choose5sd);
        } else if (12 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_sf9c);
        } else if (11 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.icon_sfc);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), lotteryIcon, R.drawable.img_head);
        }
        // State 1 hides the state badge; any other value shows it.
        if (lottery.getState() == 1) {
            stateIcon.setVisibility(View.GONE);
        } else {
            stateIcon.setVisibility(View.VISIBLE);
        }
        // When isOpen is 1, the opened badge is shown and the award badge is hidden whatever
        // isAward holds.
        if (lottery.getIsOpen() == 1) {
            //已开奖
            openedIcon.setVisibility(View.VISIBLE);
            awardIcon.setVisibility(View.GONE);
        } else {
            //未开奖
            if (lottery.getIsAward() == 1) {
                awardIcon.setVisibility(View.VISIBLE);
            } else {
                awardIcon.setVisibility(View.GONE);
            }
            openedIcon.setVisibility(View.GONE);
        }
        // Style tag 1 gives color_06 text on a transparent background. Tag 2 gives color_05 text
        // on a color_06 rectangle shape drawable. Any other value gives color_03 text on a
        // transparent background.
        if (lottery.getStyleTag() == 1) {
            descView.setTextColor(context.getResources().getColor(R.color.color_06));
            descView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else if (lottery.getStyleTag() == 2) {
            descView.setTextColor(context.getResources().getColor(R.color.color_05));
            GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0, 12);
            descView.setBackgroundDrawable(drawable);
        } else {
            descView.setTextColor(context.getResources().getColor(R.color.color_03));
            descView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        lotteryNameView.setText(lottery.getLotteryName());
        descView.setText(lottery.getTitle());

        return view;
    }


    /**
     * The item is inserted before the old entry is removed, which is why the offsets are needed.
     * Moving 0 to 2 in [A,B,C,D] adds A at 3, giving [A,B,C,A,D], then removes index 0, giving
     * [B,C,A,D]. Moving 3 to 1 adds D at 1, giving [A,D,B,C,D], then removes index 4, giving
     * [A,D,B,C].
     */
    public void moveItem(int startPosition, int endPosition) {
        lastEndPosition = endPosition;


        BN_Lottery lottery = getLottery(startPosition);
        Log.d(TAG, "startPostion=" + startPosition + ";endPosition=" + endPosition);
        if (startPosition < endPosition) {
            lotteries.add(endPosition + 1, lottery);
            lotteries.remove(startPosition);
        } else {
            lotteries.add(endPosition, lottery);
            lotteries.remove(startPosition + 1);
        }
        positionChanged = true;
        orderChanged = true;
        notifyDataSetChanged();

    }

    public List<BN_Lottery> getLotteries() {
        return lotteries;
    }


    public void setLotteries(List<BN_Lottery> lotteries) {
        // A null argument is ignored. Otherwise the items are copied into the existing list, so
        // the reference returned by getLotteries keeps pointing at the current data.
        if (lotteries != null) {
            this.lotteries.clear();
            this.lotteries.addAll(lotteries);
            notifyDataSetChanged();
        }
    }


    public boolean isDragEnabled() {
        return dragEnabled;
    }


    /**
     * Set to true by moveItem.
     */
    public boolean isOrderChanged() {
        return orderChanged;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }


}
