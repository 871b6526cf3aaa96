/*
 * Feeds a ViewPager with one card per BN_MasterDetailBody, showing avatar, nickname and
 * description. Each card is 80% of the pager width, so the next card shows at the edge. Tapping a
 * card opens the master's detail page when the master has no bizCode. Otherwise it fetches the
 * live session through HmRequestApi and, if the user is logged in, chooses what to open from the
 * session state. Data arrives through setMasters, which swaps the whole list.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.ArrayList;
import java.util.List;

public class CaidiPagerAdapter extends PagerAdapter {

    /**
     * Starts as an empty list, so the pager shows no pages until setMasters is called. getCount
     * and instantiateItem read this list directly, so it must not be set to null.
     */
    private List<BN_MasterDetailBody> masters = new ArrayList<>();

    private LayoutInflater inflater;
    protected Context context;

    /**
     * Both the inflater and the context come from the caller's context. The context is later used
     * to start activities, so it should be able to start them.
     */
    public CaidiPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return masters.size();
    }

    // 来判断显示的是否是同一个页面，这里我们将两个参数相比较返回即可
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * With exactly one master the card fills the pager (1.0). With two or more, each card takes
     * 0.8 of the width, leaving 0.2 for the next card to peek in.
     */
    @Override
    public float getPageWidth(int position) {
        if (masters != null && masters.size() == 1) {
            return 1F;
        }
        return 0.8F;
    }

    // 页面超出缓存范围时会调用这个方法，将页面移除
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The object given here is the page view returned by instantiateItem, so it can be removed
        // from the pager directly.
        View pagerView = (View) object;
        ((ViewPager) view).removeView(pagerView);
    }

    // 初始化要显示的页面，将页面视图加入到ViewGroup中，然后作为返回值返回即可
    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        // A new view is inflated for every page with no recycling. The pager's own page limit sets
        // how many exist at once.
        View mView = inflater.inflate(R.layout.item_di_pager, null);
        LinearLayout llCaidiContent = (LinearLayout) mView.findViewById(R.id.ll_caidi_content);
        ImageView ivPagerImg = (ImageView) mView.findViewById(R.id.iv_master_icon);
        TextView tvNick = (TextView) mView.findViewById(R.id.tv_nickname);
        TextView tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        TextView tvOperation = (TextView) mView.findViewById(R.id.tv_operation);

        // Made final so the click listener below can capture the master for this position.
        final BN_MasterDetailBody master = masters.get(position);
        ImageLoader.getInstance().getLoader().displayImage(context,master.getAvatar(),ivPagerImg,R.drawable.tu3_default_2);
        tvNick.setText(master.getNick());
        tvDesc.setText(master.getOpDescription());

        // The card gets a rectangle with fill color_11, stroke color_12, stroke width 1 and radius
        // 33. The operation label gets a solid oragle_color rectangle with radius 13, so no XML
        // drawable is needed.
        llCaidiContent.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_11), context.getResources().getColor(R.color.color_12), 1, 33));
        tvOperation.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.oragle_color), context.getResources().getColor(R.color.oragle_color), 0, 13));
        tvOperation.setText(context.getResources().getString(R.string.come_in_hint));
        view.addView(mView);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or null bizCode means there is no live session to look up, so the tap
                // goes straight to FG_MasterDetail with the master's uid and an empty second
                // argument.
                if (TextUtils.isEmpty(master.getBizCode())) {
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(
                            master.getUid(), ""));
                    context.startActivity(intent);
                } else {
                    // The live lookup is asynchronous. _onNext casts the result to BN_MasterLive
                    // and _onError shows the error's description as a toast. The login check
                    // happens only after the response arrives.
                    HmRequestApi.getLiveByBizCode(context, master.getBizCode(), new HttpSubscriber(context) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_MasterLive mastersLive = (BN_MasterLive) o;
                            handleLive(mastersLive);
                        }

                        protected void handleLive(BN_MasterLive live) {
                            PrefStore _User = new PrefStore(context, "USER_INFO");
                            // Login is read from the USER_INFO preferences key isLogin and treated
                            // as false when missing. A logged-out user is sent to login whatever
                            // the live state is.
                            if (_User.getBoolean("isLogin", false)) {
                                // State 0 shows a "not begun" toast. States 1 to 3 open live
                                // playback. State 4 opens recorded (VOD) playback. Any other state
                                // does nothing.
                                if (live.getState() == 0) {
                                    ToastUtil.showToast(context, context.getResources().getString(R.string.live_not_begin));
                                } else if (live.getState() == 1 || live.getState() == 2 || live.getState() == 3) {
                                    // 不能进入自己的房间
                                    if (live.getAuthor().isSelf()) {
                                        // Uses the application context for the toast and returns
                                        // before any Intent is built.
                                        ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.cannot_enter_self_room));
                                        return;
                                    }
                                    Intent intent = AC_ContainFGBase.createIntent(context, FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(live));
                                    context.startActivity(intent);
                                } else if (live.getState() == 4) {
                                    Intent intent = AC_ContainFGBase.createIntent(context, FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(live));
                                    context.startActivity(intent);
                                }

                            } else {
                                LotteryUtil.goLogin(context);
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception bn) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), bn.getErrorDesc());
                        }
                    }, false, null);

                }
            }
        });
        return mView;
    }

    public List<BN_MasterDetailBody> getMasters() {
        return masters;
    }

    /**
     * Only replaces the list reference. notifyDataSetChanged is not called here, so the pager does
     * not learn of the new data through this method.
     */
    public void setMasters(List<BN_MasterDetailBody> masters) {
        this.masters = masters;
    }
}
