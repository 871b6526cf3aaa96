/*
 * Hosts the catalog browser below a swipeable carousel of hot team-buy products. onCreateView
 * binds the layout with the catalog title string, initContent reads catalogId and embeds an
 * FG_Tuan_Catalog_Content created with the same id, then loadHotRecommend fetches hot products for
 * the stored city code. A non-empty result shows ll_hot_recommend and builds one page per product,
 * plus a row of indicator dots when there is more than one; createPoints fills pointViews and
 * selectPoint recolours it on each page change. onAvatorEvent opens the search screen.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.bean.chi.hm.HM_CityId;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class FG_Tuan_Catalog_New extends FG_SugarbeanBase {
    @BindView(R.id.ll_catalog_content)
    LinearLayout mLlCatalogContent;
    @BindView(R.id.vp_list)
    ViewPager vp_catalog;
    @BindView(R.id.ll_points)
    LinearLayout ll_points;
    @BindView(R.id.ll_hot_recommend)
    LinearLayout ll_hot_recommend;
    protected int catalogId;
    /**
     * One view per indicator dot; created by createPoints and recoloured by selectPoint.
     */
    private View[] pointViews;

    public static Bundle createArguments(int catalogId) {
        Bundle bundle = new Bundle();
        bundle.putInt("catalogId", catalogId);
        return bundle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_tuan_catalog_new, container), getResources().getString(R.string.catalog_type));
        initContent();
        loadHotRecommend();
        return view;
    }

    /**
     * Inflates one item_tuan_product_list view per product, filling image, name, spec,
     * struck-through original price, team-buy price, status hint and remark, and hands all of them
     * to AD_HomeGod_Recommend as pages.
     */
    protected void showHotProducts(List<BN_TeamBuyVo> products) {
        if (products != null && products.size() != 0) {
            final List<View> items = new ArrayList<>();
            List<BN_TeamBuyVo> turnVos = products;
            // With a single product the dots are hidden and createPoints is not called.
            if(products.size()<=1){
                ll_points.setVisibility(View.GONE);
            }else{
                ll_points.setVisibility(View.VISIBLE);
                createPoints(products.size());
            }
            for (int k = 0; k < turnVos.size(); k++) {
                View iv = LayoutInflater.from(getActivity()).inflate(R.layout.item_tuan_product_list, null);
                ImageView iv_product = (ImageView) iv.findViewById(R.id.iv_product);
                TextView tv_product_price = (TextView) iv.findViewById(R.id.tv_product_price);
                TextView tv_product_name = (TextView) iv.findViewById(R.id.tv_product_name);
                TextView tv_product_orgian_price = (TextView) iv.findViewById(R.id.tv_product_orgian_price);
                TextView tv_spec = (TextView) iv.findViewById(R.id.tv_spec);
                TextView tv_status_hint = (TextView) iv.findViewById(R.id.tv_status_hint);
                TextView tv_remark = (TextView) iv.findViewById(R.id.tv_remark);
                LinearLayout ll_tuan_bg = (LinearLayout) iv.findViewById(R.id.ll_tuan_bg);
                final BN_TeamBuyVo vo = turnVos.get(k);
                ImageLoader.getInstance().getLoader().displayImage(getActivity(),vo.getProductCover(), iv_product, R.drawable.bg_nomal_two);
                ll_tuan_bg.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_14), 1, 3));
                tv_product_name.setText(vo.getProductName());
                tv_spec.setText(vo.getProductSpec());
                tv_product_orgian_price.setVisibility(View.VISIBLE);
                // Both prices are the money tag followed by PriceFormatter output: the original
                // from getProductPrice, the deal price from getTeamBuyPrice.
                tv_product_orgian_price.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(vo.getProductPrice()));
                // Strike-through is added to the paint's flags to mark the original price.
                tv_product_orgian_price.getPaint().setFlags(tv_product_orgian_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_price.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(vo.getTeamBuyPrice()));
                tv_status_hint.setText(vo.getTbMsg());
                tv_remark.setText(vo.getProductRemark());
                items.add(iv);
            }
            AD_HomeGod_Recommend recordPagerAdapter1 = new AD_HomeGod_Recommend(getActivity());
            recordPagerAdapter1.setPageViews(items);
            vp_catalog.setAdapter(recordPagerAdapter1);
            // items is final so this listener can pass the page count to selectPoint; each call of
            // showHotProducts adds a further listener to the pager.
            vp_catalog.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    selectPoint(position, items.size());
                }
            });
        }
    }


    private void loadHotRecommend() {
        // An absent city code is sent as an empty string.
        String name = appSharedPreferences.getString("location_cityCode", "");
        HM_CityId cityId = new HM_CityId();
        cityId.setCityId(name);
        ApiRequests.fetchTurnHot(getActivity(), cityId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                List<BN_TeamBuyVo> vos = (List<BN_TeamBuyVo>) o;
                onHotProductsLoaded(vos);
            }

            protected void onHotProductsLoaded(final List<BN_TeamBuyVo> products) {
                // A null or empty list hides the whole hot-recommend section instead of showing an
                // empty pager.
                if (products != null && products.size() > 0) {
                    ll_hot_recommend.setVisibility(View.VISIBLE);
                    showHotProducts(products);
                } else {
                    ll_hot_recommend.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Failures are shown as a toast with the error description, using the application
                // context.
                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * catalogId stays 0 without arguments. The child fragment receives the same id so it can
     * preselect that catalog.
     */
    private void initContent() {
        Bundle data = getArguments();
        if (data != null) {
            catalogId = data.getInt("catalogId");
        }
        mHeadViewRelativeLayout.setImageBtn(R.drawable.icof1);
        final FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        FG_Tuan_Catalog_Content liveFragment = new FG_Tuan_Catalog_Content();
        liveFragment.setArguments(FG_Tuan_Catalog_Content.createArguments(catalogId));
        // replace removes any fragment already in ll_catalog_content before adding the new one.
        ft.replace(R.id.ll_catalog_content, liveFragment);
        // commitAllowingStateLoss commits even after state has been saved, so the transaction may
        // be lost on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        // Starts AC_ContainFGBase hosting FG_Tuan_Search, passing an empty string as the extra
        // argument.
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_Tuan_Search.class.getName(),
                ""));
    }


    /**
     * Ignores positions outside 0 to length-1. Otherwise every dot gets the color_04 drawable and
     * the dot for the current page gets color_06; e.g. length 3, position 1 leaves dots 0 and 2
     * color_04 and turns dot 1 color_06.
     */
    @SuppressWarnings("deprecation")
    private void selectPoint(int position, int length) {
        if (position >= 0 && position <= length - 1) {
            GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0, 2);
            GradientDrawable backDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 2);
            for (View v : pointViews) {
                v.setBackgroundDrawable(selectDrawable);
            }
            pointViews[position].setBackgroundDrawable(backDrawable);
        }
    }
    /**
     * Replaces any previous dots; size 0 returns early and leaves pointViews unchanged.
     */
    private void createPoints(int size) {
        ll_points.removeAllViews();

        if (size == 0) return;

        pointViews = new View[size];


        // At density 3 the dots are 12px squares with a 15px right margin; at 1.5, 6px with 8px.
        float width = ScreenUtil.getDensity(getActivity());
        // All dots share one LayoutParams sized from screen density, so they stay the same
        // physical size on every screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(width * 4), Math.round(width * 4));
        layoutParams.setMargins(0, 0, Math.round(width * 5), 0);

        GradientDrawable backDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 2);
        for (int i = 0; i < size; ++i) {
            View view = new View(getActivity());
            GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0, 2);
            view.setLayoutParams(layoutParams);
            view.setBackgroundDrawable(selectDrawable);
            ll_points.addView(view);
            pointViews[i] = view;
        }

        // Dot 0 starts with the color_06 drawable to match the pager's first page before any page
        // change fires.
        pointViews[0].setBackgroundDrawable(backDrawable);
    }
}
