/*
 * Binds one BN_Qd_Value into the newer detail row, which splits pre-game rate and final result
 * into separate containers and adds a query button. The constructor reads two flags from the
 * "sugarBean" preferences once, so a holder keeps the values it saw when it was created. bindData
 * first chooses between query-only mode, which hides result, hits and related news, and the full
 * view, then fills match info, the advised result, the state-dependent rate or result, and both
 * team logos. Tapping the query button posts an ET_QdSpecailLogic buy event carrying the item's
 * issue number on the default EventBus.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_QdSpecailLogic;
import com.brilano.dongchidi.bean.news.BN_Qd_Value;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class VH_Qd_Detail_List_New extends ImageViewHolder {

    @BindView(R.id.tv_marjor_name)
    TextView tv_marjor_name;
    @BindView(R.id.iv_marjor_icon)
    ImageView iv_marjor_icon;

    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_time)
    TextView tv_game_time;
    @BindView(R.id.rl_game_result)
    RelativeLayout rl_game_result;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.ll_pre_game_rate)
    LinearLayout ll_pre_game_rate;
    @BindView(R.id.tv_rato_value)
    TextView tv_rato_value;
    @BindView(R.id.ll_game_rate)
    LinearLayout ll_game_rate;
    @BindView(R.id.tv_game_result_2)
    TextView tv_game_result_2;
    @BindView(R.id.tv_game_result_score)
    TextView tv_game_result_score;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.ll_hits)
    LinearLayout ll_hits;
    @BindView(R.id.tv_hit_result)
    TextView tv_hit_result;
    @BindView(R.id.ll_relation)
    LinearLayout ll_relation;
    @BindView(R.id.lv_news)
    MyListView lv_news;
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    private Context context;
    /**
     * Read once in the constructor from VERIFY_TURN; one of the four conditions that put a row
     * into query-only mode.
     */
    protected boolean verifyTurn;
    /**
     * Read once in the constructor from VERIFY_TURN_REQUEST_SUCCESS, defaulting to false.
     */
    protected boolean verifyTurnSuccess;

    @Override
    public void setData(int position, Object o) {
        // Throws ClassCastException if the item is not a BN_Qd_Value.
        bindData(position, (BN_Qd_Value) o);
    }

    /**
     * Both flags default to false when their keys are absent; later preference changes are not
     * seen by an existing holder.
     */
    public VH_Qd_Detail_List_New(Context context) {
        this.context = context;
        PrefStore prefStore = new PrefStore(context, "sugarBean");
        verifyTurn = prefStore.getBoolean("VERIFY_TURN", false);
        verifyTurnSuccess = prefStore.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
    }

    public void bindData(int position, final BN_Qd_Value value) {
        // Query button background: color_05 and color_07 rounded rectangle with 0.5 and 13.0 as
        // its numeric arguments, rebuilt on each bind.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_07), 0.5F, 13.0F);
        tv_query.setBackgroundDrawable(drawable);
        String app_type = context.getResources().getString(R.string.app_type);
        // The channel comes from the UMENG_CHANNEL manifest meta-data and is compared below after
        // lowercasing both sides, so "Huawei" and "HUAWEI" both match.
        String channelId = DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");
        // Unbought items on the HUAWEI channel only show the query button while verification is on
        if (!value.isHasBuy() && app_type.equals("3") && channelId.toLowerCase().equals("HUAWEI".toLowerCase())&&verifyTurn) {
            // All four conditions must hold; for example hasBuy false, app_type "3", channel
            // "Huawei" and verifyTurn true gives query mode, while hasBuy true alone falls back to
            // the full view.
            tv_query.setVisibility(View.VISIBLE);
            ll_hits.setVisibility(View.GONE);
            ll_relation.setVisibility(View.GONE);
            rl_game_result.setVisibility(View.GONE);
        } else {
            tv_query.setVisibility(View.GONE);
            // Everything is shown first because a recycled holder may still be in query mode; the
            // two checks below then hide hits and news as the data requires.
            rl_game_result.setVisibility(View.VISIBLE);
            ll_hits.setVisibility(View.VISIBLE);
            ll_relation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(value.getAdvice())) {
                ll_hits.setVisibility(View.GONE);
            } else {
                ll_hits.setVisibility(View.VISIBLE);
            }

            // Null and empty news lists both hide the related section.
            if (value.getNewses() == null || value.getNewses().size() == 0) {
                ll_relation.setVisibility(View.GONE);
            } else {
                ll_relation.setVisibility(View.VISIBLE);
                // A new adapter per bind keeps the click listener's captured adapter in step with
                // the rows shown.
                final QdNewsAdapter adapter = new QdNewsAdapter(context);
                lv_news.setAdapter(adapter);
                adapter.setDatas(value.getNewses());
                lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes the adapter's list directly; the URL joins
                        // the H5 domain, the news path, the item id and an appCode query from
                        // app_type.
                        String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + adapter.getTs().get(position).getId()
                                + "?appCode=" + context.getResources().getString(R.string.app_type);
                        H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.detail), 2023, true);
                    }
                });
            }
        }
        // lottery_result_2 takes only week and number; the league goes to its own view, unlike the
        // older row that formats all three together.
        String game = context.getResources().getString(R.string.lottery_result_2, value.getWeek(), value.getNo());
        tv_game_no.setText(game);
        tv_game_name.setText(value.getLeague());
        tv_game_time.setText(value.getBegin());
        tv_marjor_name.setText(value.getHomeName());
        tv_guest_name.setText(value.getVisitingName());
        // Advised-result badge uses color_06 here, while the older row uses color_12.
        GradientDrawable drawable1 = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_06), 1.0F, 16.0F);
        tv_game_result.setBackgroundDrawable(drawable1);
        tv_game_result.setText(value.getAdviceResult());
        // Written even in query mode, where its section is hidden.
        tv_hit_result.setText(value.getAdvice());
        // Each branch sets both containers, so after any bind exactly one of ll_game_rate and
        // ll_pre_game_rate is visible. For example, state 2 shows the result, the rang_win score
        // and the hit or miss icon, while state 1 shows only the advised rate.
        if (value.getState() == 2) {
            ll_game_rate.setVisibility(View.VISIBLE);
            ll_pre_game_rate.setVisibility(View.GONE);
            tv_game_result_2.setText(value.getResult());
            String score = context.getResources().getString(R.string.rang_win, value.getResultScore());
            tv_game_result_score.setText(score);
            iv_result.setVisibility(View.VISIBLE);
            if (value.isAdviceHit()) {
                iv_result.setImageResource(R.drawable.zx_ttkz1);
            } else {
                iv_result.setImageResource(R.drawable.zx_ttkz2);
            }
        } else {
            ll_game_rate.setVisibility(View.GONE);
            ll_pre_game_rate.setVisibility(View.VISIBLE);
            iv_result.setVisibility(View.GONE);
            tv_rato_value.setText(value.getAdviceRate());
        }
        // Empty logo URL sets the placeholder directly; otherwise the loader gets the same
        // placeholder as its fallback.
        if (TextUtils.isEmpty(value.getHomeLogo())) {
            iv_marjor_icon.setImageResource(R.drawable.img_ommon_homepage_zd);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, value.getHomeLogo(), iv_marjor_icon,
                    R.drawable.img_ommon_homepage_zd);
        }
        if (TextUtils.isEmpty(value.getVisitorLogo())) {
            iv_guest_icon.setImageResource(R.drawable.img_ommon_homepage_kd);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, value.getVisitorLogo(), iv_guest_icon,
                    R.drawable.img_ommon_homepage_kd);
        }
        // Set on every bind, even while the button is hidden, and captures this bind's value, so
        // the posted issue number always belongs to the row currently shown.
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_QdSpecailLogic et_qdSpecailLogic = new ET_QdSpecailLogic(ET_QdSpecailLogic.TASKID_QD_TO_BUY);
                et_qdSpecailLogic.issueNo = value.getIssueNo();
                EventBus.getDefault().post(et_qdSpecailLogic);
            }
        });
    }
}
