/*
 * Fetches the current kitchen and lays out its buy screen, then keeps the cart badge and the
 * visible page in step with events from elsewhere in the app. loadKitchen runs from onCreateView
 * and again on each login-complete event; its callback stores the kitchen, fills the header and
 * picks the tea or non-tea layout. Cart counts arrive as EventBus events tagged with a page flag
 * and are kept in tab1CartCount and tab2CartCount, while the page listener and tab clicks swap
 * which count and cart icon are shown. Until the first fetch succeeds, kitchen is null and every
 * handler that reads it behaves as for a non-tea kitchen.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodShoppingcart;
import com.brilano.dongchidi.activity.chi.tuan.adapter.AD_KitchenBuy_Tab;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchKitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a kitchen's buy page. For a tea kitchen (getIsTea() == 1) it shows a two-page ViewPager
 * under a tab strip; for any other kitchen it shows one FG_KitchenBuy_Content in
 * ll_kitchen_buy_content. A cart count is kept per page so the badge follows the visible page.
 */
public class FG_KitchenBuy extends FG_Tab {

    @BindView(R.id.iv_kitchen_icon)
    ImageView ivKitchenIcon;
    @BindView(R.id.tv_kitchen_name)
    TextView tvKitchenName;
    @BindView(R.id.ll_kitchen)
    LinearLayout llKitchen;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.iv_tab_1)
    ImageView iv_tab_1;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.iv_tab_2)
    ImageView iv_tab_2;

    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.fl_tab)
    FrameLayout llTab;
    @BindView(R.id.ll_kitchen_buy_content)
    LinearLayout ll_kitchen_buy_content;

    @BindView(R.id.iv_gw)
    ImageView iv_gw;
    @BindView(R.id.fl_shoppingcart)
    FrameLayout fl_shoppingcart;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;

    int kitchenId;
    /**
     * Last cart count reported for flag 0, and below it for any other flag; kept so a page switch
     * can show that page's count without a new request.
     */
    int tab1CartCount;
    int tab2CartCount;
    /**
     * Last fetched kitchen, null until the first successful fetch; the event and click handlers
     * read getIsTea() from it to choose between page-aware and single-page behaviour.
     */
    BN_Kitchen kitchen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_kitchen_buy, container);
        view = addChildView(view, "");

        // The listener is attached before loadKitchen so it is already in place when the tea
        // branch sets the pager adapter.
        setupPageChangeListener();
        loadKitchen();

        return view;
    }

    /**
     * 加载 厨房
     */
    private void loadKitchen() {
        // The saved KITCHEN_ID, or 0 when none was stored, is only the fallback; a non-zero
        // company-address kitchen wins. E.g. address kitchen 7 and saved 3 fetch 7, while address
        // kitchen 0 and saved 3 fetch 3.
        int defaultKitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        HM_FetchKitchen hmFetchKitchen = new HM_FetchKitchen();
        if (companyAddress != null && companyAddress.getKitchenID() != 0) {
            kitchenId = companyAddress.getKitchenID();
            hmFetchKitchen.KitchenID = companyAddress.getKitchenID();
        } else {
            kitchenId = defaultKitchenId;
            hmFetchKitchen.KitchenID = defaultKitchenId;
        }
        // Errors only show a toast, so any kitchen and layout from an earlier load stay in place.
        ApiRequests.fetchKitchen(getActivity(), hmFetchKitchen, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onKitchenLoaded((BN_Kitchen) o);
            }

            protected void onKitchenLoaded(BN_Kitchen data) {
                // Stored first so handlers that run later see the new kitchen's tea flag.
                kitchen = data;
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), data.getFaceUrl(), ivKitchenIcon, R.drawable.touxiang);
                tvKitchenName.setText(data.getName());
                // Tea kitchens get the paged layout; the tab highlight is reset to page 0 before
                // the adapter is attached.
                if (data.getIsTea() == 1) {
                    selectTab(0);
                    String[] titles = getResources().getStringArray(R.array.kitchen_buy_tab);
                    // Pages come from the adapter on the child fragment manager, titled from the
                    // kitchen_buy_tab string array.
                    AD_KitchenBuy_Tab adKitchenBuyTab = new AD_KitchenBuy_Tab(getActivity(), getChildFragmentManager());
                    adKitchenBuyTab.setTitles(titles);
                    viewPager.setAdapter(adKitchenBuyTab);

                    llTab.setVisibility(View.VISIBLE);
                    ll_kitchen_buy_content.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                } else {
                    ll_kitchen_buy_content.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    FragmentTransaction ft_t;
                    ft_t = getChildFragmentManager().beginTransaction();
                    // newArguments(0) resolves its own kitchen ID from companyAddress or the saved
                    // KITCHEN_ID and fixes the page flag at 0.
                    FG_KitchenBuy_Content fgKitchenBuyCoordinator = new FG_KitchenBuy_Content();
                    Bundle ARG = FG_KitchenBuy_Content.newArguments(0);
                    fgKitchenBuyCoordinator.setArguments(ARG);
                    ft_t.replace(R.id.ll_kitchen_buy_content, fgKitchenBuyCoordinator);
                    // commitAllowingStateLoss does not throw when the response lands after the
                    // host's state has been saved, which a plain commit would.
                    ft_t.commitAllowingStateLoss();
                    llTab.setVisibility(View.GONE);

                    //广播查询购物车数量
                    ET_HomePageDataSpecailLogic et = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                    // The content page answers this by refetching its foods' cart state; the badge
                    // itself changes only through TASKID_FETCH_FOOD_SHOPPING_COUNT events handled
                    // below.
                    EventBus.getDefault().post(et);
                }

            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    private void setupPageChangeListener() {
        // onPageScrolled fires repeatedly during a drag or animated move, so tab highlight, badge
        // and cart icon follow the leftmost visible page instead of waiting for onPageSelected,
        // which does nothing here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 根据pos更新购物车数量
                selectTab(position);
                // Page 0 shows tab1CartCount with the gwc_l icon; any other position shows
                // tab2CartCount with gwc_c.
                if (position == 0) {
                    showCartCount(tab1CartCount);
                    iv_gw.setImageResource(R.drawable.gwc_l);
                } else {
                    showCartCount(tab2CartCount);
                    iv_gw.setImageResource(R.drawable.gwc_c);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_kitchen, R.id.fl_shoppingcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_1:
                selectTab(0);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.ll_tab_2:
                selectTab(1);
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.fl_shoppingcart:
                getUserInfo();
                if (ISLOGIN) {
                    // The page index passed to FG_FoodShoppingcart is the current pager page for a
                    // tea kitchen and 0 otherwise, including while kitchen is still null; e.g. a
                    // tea kitchen on page 1 opens createArguments(1).
                    if (kitchen != null) {
                        if (kitchen.getIsTea() == 1) {
                            if (viewPager.getCurrentItem() == 0) {
                                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FoodShoppingcart.class.getName(), "", FG_FoodShoppingcart.createArguments(0)));
                            } else {
                                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FoodShoppingcart.class.getName(), "", FG_FoodShoppingcart.createArguments(1)));
                            }
                        } else {
                            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FoodShoppingcart.class.getName(), "", FG_FoodShoppingcart.createArguments(0)));
                        }
                    } else {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FoodShoppingcart.class.getName(), "", FG_FoodShoppingcart.createArguments(0)));
                    }
                } else {
                    // Without a login the cart is not opened; toLogin runs instead, and a later
                    // login-complete event reloads the kitchen.
                    toLogin();
                }
                break;
            case R.id.ll_kitchen:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_KitchenHome.class.getName(), getResources().getString(R.string.kitchen_detail)));
                break;
        }
    }

    /**
     * The chosen tab gets its indicator and 18sp text, the other 15sp with its indicator
     * INVISIBLE, which keeps its space so the strip does not shift. Any pos other than 0 selects
     * tab 2.
     */
    protected void selectTab(int pos) {
        if (pos == 0) {
            iv_tab_1.setVisibility(View.VISIBLE);
            iv_tab_2.setVisibility(View.INVISIBLE);
            tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            iv_tab_1.setVisibility(View.INVISIBLE);
            iv_tab_2.setVisibility(View.VISIBLE);
            tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * 获取购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic eventTypes_home) {
        // Only shopping-count events are handled. flag 0 updates tab1CartCount and any other flag
        // tab2CartCount, and the count is stored even when it is not shown.
        if (eventTypes_home.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            int totalCount = eventTypes_home.totalCount;
            if (eventTypes_home.flag == 0) {
                tab1CartCount = totalCount;
            } else {
                tab2CartCount = totalCount;
            }
            if (kitchen != null) {
                if (kitchen.getIsTea() == 1) {
                    // For a tea kitchen the badge changes only if the event's page is on screen.
                    // E.g. on page 1, a flag-0 count of 3 is stored but not shown; swiping back to
                    // page 0 shows 3 through onPageScrolled.
                    if (eventTypes_home.flag == viewPager.getCurrentItem()) {
                        showCartCount(totalCount);
                    } else {
                        return;
                    }
                } else {
                    // Non-tea and not-yet-loaded kitchens show every count whatever its flag.
                    showCartCount(totalCount);
                }
            } else {
                showCartCount(totalCount);
            }
        }

    }

    protected void showCartCount(int totalCount) {
        // A zero count hides the badge rather than showing 0; otherwise the badge gets a color_06
        // shape background and the number as text.
        if (totalCount == 0) {
            tv_total_count.setVisibility(View.GONE);
        } else {
            tv_total_count.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0f, 10);
            tv_total_count.setBackgroundDrawable(gradientDrawable);
            tv_total_count.setText(String.valueOf(totalCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic eventTypes) {
        // Carries a main-screen tab change into this pager only when adviceTabPos is 1 and the
        // kitchen is a tea kitchen; childPageTabPos 0 picks page 0 and any other value page 1.
        // Non-tea or unloaded kitchens ignore it.
        if (eventTypes.taskId == ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE) {
            if (eventTypes.adviceTabPos == 1) {
                if (kitchen != null) {
                    if (kitchen.getIsTea() == 1) {
                        if (eventTypes.childPageTabPos == 0) {
                            viewPager.setCurrentItem(0, true);
                        } else {
                            viewPager.setCurrentItem(1, true);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic eventTypes_login) {
        // A completed login repeats the whole loadKitchen flow, re-picking the kitchen ID and
        // rebuilding the layout for whatever kitchen comes back.
        if (eventTypes_login.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            loadKitchen();
        }
    }


}
