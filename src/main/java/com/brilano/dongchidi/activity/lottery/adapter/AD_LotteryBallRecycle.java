/*
 * Renders a list of BN_Num balls as a RecyclerView grid, one item_ball_grid cell per entry.
 * onCreateViewHolder hands off to createBallViewHolder, which wraps the cell in a BallViewHolder
 * carrying the listener given to the constructor. onBindViewHolder hands off to
 * bindBallViewHolder, which styles the cell from the ball's red and selected flags and fills in
 * its miss data. The list is held by reference and shared with callers through getBalls and
 * setBalls; the adapter itself issues no change notifications.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

public class AD_LotteryBallRecycle extends RecyclerView.Adapter {

    /**
     * Backing list read on every bind and count; it is the same instance passed in or set, not a
     * copy.
     */
    private List<BN_Num> balls;
    private Context context;
    /**
     * Passed to every holder created here; a null value makes cell clicks do nothing.
     */
    private OnItemActionListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBallViewHolder((BallViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBallViewHolder(parent, viewType);
    }

    public AD_LotteryBallRecycle(Context context, List<BN_Num> balls, OnItemActionListener itemClickListener) {
        this.balls = balls;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public BallViewHolder createBallViewHolder(ViewGroup parent, int position) {
        // The second argument receives the view type from onCreateViewHolder despite its name.
        // Inflating with a null root means the item root's layout params are not applied by the
        // inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ball_grid, null);
        return new BallViewHolder(view, itemClickListener);
    }

    public void bindBallViewHolder(BallViewHolder holder, int position) {
        // Records the bound index on the holder, but clicks report the holder's own position
        // rather than this field.
        holder.position = position;
        BN_Num num = balls.get(position);
        holder.ballText.setText(num.getBallNum());

        // Two flags give four styles. Red picks the color_06 family and non-red picks color_13.
        // Selected gives a shape filled and outlined in that colour with color_05 text. Unselected
        // gives a ball_bg fill outlined in that colour, with text in that colour. All four use a
        // rectangle with 0.5f and 20 as the last shape arguments.
        if (num.isRedBall()) {
            if (num.isSelected()) {
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(this.context, DrawableUtil.ShapeType.RECTANGLE,
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_06),
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_06), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(gradientDrawable);
                holder.ballText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_05));
            } else {
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(this.context, DrawableUtil.ShapeType.RECTANGLE,
                        CommonApplication.getAppContext().getResources().getColor(R.color.ball_bg),
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_06), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(gradientDrawable);
                holder.ballText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_06));
            }
        } else {
            if (num.isSelected()) {
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(this.context, DrawableUtil.ShapeType.RECTANGLE,
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_13),
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_13), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(gradientDrawable);
                holder.ballText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_05));
            } else {
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(this.context, DrawableUtil.ShapeType.RECTANGLE,
                        CommonApplication.getAppContext().getResources().getColor(R.color.ball_bg),
                        CommonApplication.getAppContext().getResources().getColor(R.color.color_13), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(gradientDrawable);
                holder.ballText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_13));
            }
        }

        // The miss text is set before visibility is decided, so a hidden cell still holds the
        // current value.
        holder.missText.setText(num.getMiss());

        // GONE rather than INVISIBLE, so a hidden miss label takes no space in the cell.
        if (num.isShowMiss()) {
            holder.missText.setVisibility(View.VISIBLE);
        } else {
            holder.missText.setVisibility(View.GONE);
        }

        // The entry flagged as max miss is drawn in color_06 and every other entry in color_04.
        // This runs whether or not the label is visible.
        if (num.isMaxMiss()) {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_04));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a list swapped in through setBalls counts at once, though
        // RecyclerView re-queries only after a notify call.
        return balls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass returns 0 for every position, so there is a single view type and
        // onBindViewHolder can always cast to BallViewHolder.
        return super.getItemViewType(position);
    }

    public List<BN_Num> getBalls() {
        return balls;
    }

    /**
     * Replaces only the reference; the caller must notify the adapter for rows to redraw.
     */
    public void setBalls(List<BN_Num> balls) {
        this.balls = balls;
    }
}
