/*
 * Fills one row of the analysis detail list from a BN_Qd_Value: match header, team names and
 * logos, the advised result, then either the final result with a hit or miss icon or the advised
 * rate. setData is the entry point from the holder base and casts its Object argument, so rows
 * must hold BN_Qd_Value. The view fields are assigned by VH_Qd_Detail_List_ViewBinding before
 * binding, and the Context passed to the constructor serves resources, image loading and page
 * navigation. When the value carries related news, a nested list is rebuilt and its item clicks
 * open an H5 detail page.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.news.BN_Qd_Value;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class VH_Qd_Detail_List extends ImageViewHolder {


    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.iv_major)
    ImageView iv_major;

    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.iv_guest)
    ImageView iv_guest;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_time)
    TextView tv_game_time;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_game_type_result)
    TextView tv_game_type_result;
    @BindView(R.id.tv_game_type_result_hint)
    TextView tv_game_type_result_hint;
    @BindView(R.id.ll_hits)
    LinearLayout ll_hits;
    @BindView(R.id.tv_hit_result)
    TextView tv_hit_result;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.lv_news)
    MyListView lv_news;
    private Context context;

    /**
     * Throws ClassCastException if the adapter holds anything other than BN_Qd_Value.
     */
    @Override
    public void setData(int position, Object o) {
        bindData(position, (BN_Qd_Value) o);
    }

    public VH_Qd_Detail_List(Context context) {
        this.context = context;
    }

    public void bindData(int position, final BN_Qd_Value value) {
        // The lottery_result_3 format receives week, number and league, in that order, as its
        // three arguments.
        String team = context.getResources().getString(R.string.lottery_result_3, value.getWeek(), value.getNo(), value.getLeague());
        tv_game_name.setText(team);
        tv_game_time.setText(value.getBegin());
        tv_major_name.setText(value.getHomeName());
        tv_guest_name.setText(value.getVisitingName());
        // Rounded rectangle from color_05 and color_12 with 1.0 and 16.0 as its numeric arguments;
        // a new drawable is built on each bind.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1.0F, 16.0F);
        tv_game_result.setBackgroundDrawable(drawable);
        tv_game_result.setText(value.getAdviceResult());
        // Null or empty advice hides the hits section; the text below is set either way, so a
        // recycled row never keeps old advice.
        if (TextUtils.isEmpty(value.getAdvice())) {
            ll_hits.setVisibility(View.GONE);
        } else {
            ll_hits.setVisibility(View.VISIBLE);
        }
        tv_hit_result.setText(value.getAdvice());
        // State 2 switches to final-result mode: actual result, score formatted through rang_win,
        // and the icon picked by isAdviceHit. Any other state shows the advised rate with the rate
        // label and hides the icon. Both branches write the same shared views, which keeps
        // recycled rows consistent.
        if (value.getState() == 2) {
            tv_game_type_result.setText(value.getResult());
            String score = context.getResources().getString(R.string.rang_win, value.getResultScore());
            tv_game_type_result_hint.setText(score);
            iv_result.setVisibility(View.VISIBLE);
            if (value.isAdviceHit()) {
                iv_result.setImageResource(R.drawable.zx_ttkz1);
            } else {
                iv_result.setImageResource(R.drawable.zx_ttkz2);
            }
        } else {
            iv_result.setVisibility(View.GONE);
            tv_game_type_result.setText(value.getAdviceRate());
            String hint = context.getResources().getString(R.string.rate);
            tv_game_type_result_hint.setText(hint);
        }
        // Null and empty news lists both hide the related section; the nested list keeps its old
        // adapter but stays hidden.
        if (value.getNewses() == null || value.getNewses().size() == 0) {
            ll_relation.setVisibility(View.GONE);
        } else {
            ll_relation.setVisibility(View.VISIBLE);
            // A fresh adapter and click listener are made on every bind, so the listener's
            // captured adapter always matches the news shown in this row.
            final QdNewsAdapter adapter = new QdNewsAdapter(context);
            lv_news.setAdapter(adapter);
            adapter.setDatas(value.getNewses());
            lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position indexes the adapter's list directly; the URL joins the
                    // H5 domain, the news path, the item id and an appCode query taken from
                    // app_type.
                    String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + adapter.getTs().get(position).getId()
                            + "?appCode=" + context.getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.detail), 2023, true);
                }
            });
        }
        // An empty logo URL sets the home placeholder directly; otherwise the same placeholder is
        // handed to the image loader as its fallback.
        if (TextUtils.isEmpty(value.getHomeLogo())) {
            iv_major.setImageResource(R.drawable.zx_ttqd1);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, value.getHomeLogo(), iv_major,
                    R.drawable.zx_ttqd1);
        }
        // Same rule for the visiting team, with its own placeholder.
        if (TextUtils.isEmpty(value.getVisitorLogo())) {
            iv_guest.setImageResource(R.drawable.zx_ttqd2);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, value.getVisitorLogo(), iv_guest,
                    R.drawable.zx_ttqd2);
        }
    }
}
