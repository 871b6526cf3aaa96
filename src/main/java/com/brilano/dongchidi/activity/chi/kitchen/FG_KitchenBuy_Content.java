/*
 * Shows one kitchen's food catalog as two linked lists: catalog names on the left and, on the
 * right, a flat list with a title row before each catalog's foods. initViews reads kitchenId and
 * flag from the arguments and wires both adapters, then loadCatalogs fetches the catalog and fills
 * both lists. Tapping a catalog on the left jumps the right list to its title row, and scrolling
 * the right list selects the catalog of its first visible row and updates the sticky title. A
 * refresh-cart event refetches the same data and copies only cart counts and states onto the rows
 * already shown.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.kitchen.adapter.KitchenCatalogLeftRecycleAdapter;
import com.brilano.dongchidi.activity.chi.kitchen.adapter.KitchenCatalogRightRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalogItem;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 分类与商品列表页面 */
public class FG_KitchenBuy_Content extends FG_Tab {
    @BindView(R.id.rv_catalog)
    IRecyclerView rv_catalog;
    @BindView(R.id.rv_catalog_product)
    IRecyclerView rv_catalog_product;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;


    KitchenCatalogLeftRecycleAdapter leftAdapter;
    KitchenCatalogRightRecycleAdapter rightAdapter;
    /**
     * Flattened rows for the right list, rebuilt by loadCatalogs: each catalog contributes a title
     * row followed by one row per food.
     */
    List<BN_FoodCatalogItem> items = new ArrayList<>();

    protected int kitchenId;
    /**
     * Page flag sent with both fetches and handed to the right adapter; stays 0 unless the
     * arguments carry another value.
     */
    protected int flag = 0;
    /**
     * True while a jump requested from the left list is running, so onScrolled does not reselect
     * categories mid-jump. Cleared when scrolling goes idle or the user starts dragging.
     */
    boolean suppressScrollUpdate = false;
    private int pendingScrollPosition;

    /**
     * The kitchenId and flag keys are read back by initViews, which defaults both to 0 when the
     * arguments are absent.
     */
    public static Bundle createArguments(int kitchenId, int flag) {
        Bundle args = new Bundle();
        args.putInt("kitchenId", kitchenId);
        args.putInt("flag", flag);
        return args;
    }

    /**
     * Page {@code flag} of the kitchen FG_KitchenBuy loads: the company address's kitchen when it
     * is non-zero, else the saved KITCHEN_ID.
     */
    public static Bundle newArguments(int flag) {
        int kitchenId = companyAddress != null && companyAddress.getKitchenID() != 0 ? companyAddress.getKitchenID()
                : new PrefStore(CommonApplication.getAppContext(), "sugarBean").getInt("KITCHEN_ID", 0);
        return createArguments(kitchenId, flag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_kitchen_buy_content, container);
        view = addChildView(view, "");

        // initViews must run first: it reads the kitchenId and flag the request uses and creates
        // the adapters the response callback fills.
        initViews();
        loadCatalogs();

        return view;
    }


    /**
     * 加载分类及食品数据
     */
    protected void loadCatalogs() {
        ApiRequests.fetchFoodCatalogWithFoodByKitchen(getActivity(), kitchenId, flag, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onCatalogsLoaded((List<BN_FoodCatalog>) o);
            }

            protected void onCatalogsLoaded(List<BN_FoodCatalog> data) {
                // A null or empty response leaves the current lists untouched; otherwise items is
                // cleared first so a reload does not duplicate rows.
                if (data != null && data.size() > 0) {
                    items.clear();
                    leftAdapter.setData(data);
                    // E.g. catalogs A with foods a1, a2 and B with b1 give rows [A, a1, a2, B,
                    // b1], so B's title row sits at index 3.
                    for (BN_FoodCatalog b : data) {
                        BN_FoodCatalogItem fc = new BN_FoodCatalogItem();
                        // Each catalog gets one name-and-ID copy shared by its title row and all
                        // its food rows; selectCatalog and scrollToCatalog match on that ID.
                        BN_FoodCatalog ftitle = new BN_FoodCatalog();
                        ftitle.setName(b.getName());
                        ftitle.setID(b.getID());
                        fc.setTitle(ftitle);
                        // The boolean setTitle marks the row as a title row, read back through
                        // isTitle().
                        fc.setTitle(true);
                        items.add(fc);
                        for (BN_Food bf : b.getFoodList()) {
                            BN_FoodCatalogItem tmp = new BN_FoodCatalogItem();
                            tmp.setFood(bf);
                            tmp.setTitle(ftitle);
                            tmp.setTitle(false);
                            items.add(tmp);
                        }
                    }
                    rightAdapter.setData(items);
                }
            }

            // Errors are ignored, leaving whatever lists were shown before.
            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }


    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            kitchenId = bundle.getInt("kitchenId", 0);
            flag = bundle.getInt("flag", 0);
        }
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getActivity());
        rv_catalog.setLayoutManager(linerLayoutManager);
        //加载左边内容
        leftAdapter = new KitchenCatalogLeftRecycleAdapter(getActivity(), new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {//左侧滑动到指定的位置
                // Adapter positions run 2 ahead of data indexes, so position 2 is the first
                // catalog.
                BN_FoodCatalog bn = leftAdapter.getData().get(position - 2);

                // Every catalog is cleared before the tapped one is set, leaving exactly one
                // selected.
                for (BN_FoodCatalog b : leftAdapter.getData()) {
                    b.setSelect(false);
                }
                bn.setSelect(true);//设置状态 选择当前指定的位置
                leftAdapter.notifyDataSetChanged();

                scrollToCatalog(bn);
            }
        });
        rv_catalog.setIAdapter(leftAdapter);

        //加载右边商品内容
        LinearLayoutManager linerLayoutManager2 = new LinearLayoutManager(getActivity());
        rv_catalog_product.setLayoutManager(linerLayoutManager2);
        rightAdapter = new KitchenCatalogRightRecycleAdapter(getActivity(), new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {//打开商品详情
                try {
                    // The same 2-position offset maps the tapped row into items; any exception
                    // while opening the detail page is caught and printed, so the tap then does
                    // nothing.
                    BN_Food food = rightAdapter.getData().get(position - 2).getFood();
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments(food.getID() + ""));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, FG_KitchenBuy_Content.this, flag);
        rv_catalog_product.setIAdapter(rightAdapter);
        rv_catalog_product.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//右侧滑动时候，ReycleView滑动监听，用于判断是否设置了指定位置
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linerLayoutManager2 = (LinearLayoutManager) rv_catalog_product.getLayoutManager();
                if (!suppressScrollUpdate) {//检测是否滚动标题
                    // The first visible adapter position, less 2, gives the row whose catalog is
                    // selected and titled; e.g. position 5 is items[3], B's title row in the
                    // example above, so B is selected.
                    int firstItem = linerLayoutManager2.findFirstVisibleItemPosition();
                    if (rightAdapter.getData().size() != 0) {
                        BN_FoodCatalogItem item = rightAdapter.getData().get(firstItem - 2);
                        selectCatalog(item.getTitle());
                        //设置标题
                        tvTitle.setText(item.getTitle().getName());
                    }

                    if (firstItem <= 1) {//当前于标题值则显示TOP

                        if (Math.abs(linerLayoutManager2.findViewByPosition(firstItem).getTop()) >= 0) {
                            ll_top_head.setVisibility(View.VISIBLE);
                        } else {
                            ll_top_head.setVisibility(View.GONE);
                        }

                    } else if (firstItem > 1) {
                        // From position 2 on, where data rows start, the top header is shown.
                        ll_top_head.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//RycleView停止滑动后执行的操作方法
                super.onScrollStateChanged(recyclerView, newState);
                // Scrolling has settled or the user has started dragging, so the jump is over and
                // scroll-driven category sync resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    suppressScrollUpdate = false;
                }
            }
        });

    }

    /**
     * 去到对应的位置
     */
    private void scrollToCatalog(BN_FoodCatalog bn) {
        int pos = 0;//右侧 商品内容 当前位置处于列表的第几条
        List<BN_FoodCatalogItem> rItems = rightAdapter.getData();
        // Linear search for the chosen catalog's title row by ID; food rows carrying the same ID
        // are passed over by the isTitle check. If nothing matches, pos stays 0.
        for (int i = 0; i < rItems.size(); i++) {
            BN_FoodCatalogItem item = rItems.get(i);
            if (item.isTitle() && item.getTitle().getID() == bn.getID()) {
                pos = i;
                break;
            }
        }

        Log.i("selectpos", "" + pos);
        suppressScrollUpdate = true;
        // Turns the items index back into an adapter position: B's title at index 3 scrolls to 5,
        // and a missing catalog goes to 2, the first row.
        pendingScrollPosition = pos += 2;
        LinearLayoutManager linerLayoutManager2 = (LinearLayoutManager) rv_catalog_product.getLayoutManager();
        // Offset 0 puts the title row at the top edge; the title text is set here because
        // onScrolled is suppressed for the jump.
        linerLayoutManager2.scrollToPositionWithOffset(pos, 0);
        tvTitle.setText(bn.getName());

    }

    /**
     * 左边重新选择对应的位置
     */
    private void selectCatalog(BN_FoodCatalog bn) {
        // Selection is by catalog ID, so each left entry with that ID is selected and all others
        // cleared; this runs on every unsuppressed onScrolled call, even when the selection has
        // not changed.
        for (BN_FoodCatalog b : leftAdapter.getData()) {
            if (b.getID() == bn.getID()) {
                b.setSelect(true);
            } else {
                b.setSelect(false);
            }
        }
        leftAdapter.notifyDataSetChanged();

        rv_catalog.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic eventTypes_home) {
        // FG_KitchenBuy posts this refresh after placing a non-tea content page; other task IDs
        // are ignored.
        if (eventTypes_home.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT) {
            refreshCartState();
        }
    }

    /**
     * 刷新购购物车
     */
    protected void refreshCartState() {
        ApiRequests.fetchFoodCatalogWithFoodByKitchen(getActivity(), kitchenId, flag, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onCartStateLoaded((List<BN_FoodCatalog>) o);
            }

            protected void onCartStateLoaded(List<BN_FoodCatalog> data) {
                // Rows already shown are patched in place: foods new in the response are not
                // added, and listed foods missing from it keep their old values.
                if (data != null && data.size() > 0) {
                    nextItem:
                    for (BN_FoodCatalogItem bnItem : rightAdapter.getData()) {
                        if (!bnItem.isTitle()) {
                            int foodId = bnItem.getFood().getID();
                            for (BN_FoodCatalog c : data) {
                                List<BN_Food> foodList = c.getFoodList();
                                for (BN_Food food : foodList) {
                                    if (food.getID() == foodId) {
                                        bnItem.getFood().setCartCount(food.getCartCount());
                                        bnItem.getFood().setState(food.getState());
                                        continue nextItem;
                                    }
                                }
                            }
                        }
                    }
                    // One notify after every row is patched redraws the right list.
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);

    }

}
