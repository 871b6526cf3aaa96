/*
 * Shows a bottom-anchored dialog for one food item, with its image, name, monthly sale count and
 * price, and lets the user choose one of its specs from a grid. On confirm it sends an add-to-cart
 * request for one unit of the chosen spec. Arguments come from createArgs or createArgsWithFlag;
 * dialogView reads them, inflates and styles the layout, then calls bindData to fill the views and
 * install the listeners. When the add succeeds it posts an ET_HomePageDataSpecailLogic refresh
 * event carrying flag and then dismisses. An ET_MasterLive dismiss event received through the bus
 * also closes the dialog.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_imageloader.transform.RoundedCornersTransformation;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.adapter.FoodSpecAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Food_Spec_Dialog extends FG_Dialog_Base {
    /**
     * Read from the arguments in dialogView. bindData dereferences it right away, so the dialog
     * needs arguments that contain a food whose spec list has at least one entry.
     */
    protected BN_Food food;
    /**
     * Stays 0 when the dialog is built with createArgs, because Bundle.getInt returns 0 for a
     * missing key; after a successful add the value is copied into the refresh event.
     */
    protected int flag;
    protected int count = 1;
    ImageView foodImage;
    TextView foodNameText;
    TextView saidCountText;
    ImageView closeIcon;
    TextView priceText;
    MyGridView specGrid;
    TextView sureText;

    /**
     * Holds the same BN_FoodSpec objects that came with food; the selection is stored on those
     * objects, not in the adapter.
     */
    protected FoodSpecAdapter specAdapter;

    /**
     * Puts no flag in the bundle, so a dialog built this way posts flag 0.
     */
    public static Bundle createArgs(BN_Food food) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("food", food);
        return bundle;
    }

    public static Bundle createArgsWithFlag(BN_Food food, int flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("food", food);
        bundle.putInt("flag", flag);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here so that the ET_MasterLive handler below can receive events
        // while the dialog exists.
        BusRegistry.register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters only when this instance is registered on the default EventBus, so running
        // the dismiss path again does not call unregister a second time.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            food = (BN_Food) bundle.getSerializable("food");
            flag = bundle.getInt("flag");
        }
        View _dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_food_spec_dialog, null);
        LinearLayout llProductContent = (LinearLayout) _dialogView.findViewById(R.id.ll_product_content);

        GradientDrawable contentDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0f, 3.0f);
        llProductContent.setBackgroundDrawable(contentDrawable);
        foodImage = (ImageView) _dialogView.findViewById(R.id.iv_food);
        foodNameText = (TextView) _dialogView.findViewById(R.id.tv_food_name);
        saidCountText = (TextView) _dialogView.findViewById(R.id.tv_said_count);
        closeIcon = (ImageView) _dialogView.findViewById(R.id.iv_close);
        priceText = (TextView) _dialogView.findViewById(R.id.tv_food_price);
        specGrid = (MyGridView) _dialogView.findViewById(R.id.gv_food_spec);
        sureText = (TextView) _dialogView.findViewById(R.id.tv_sure);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_18), getResources().getColor(R.color.color_18), 0.0f, 5.0f);
        sureText.setBackgroundDrawable(drawable);

        // bindData writes into the views found above, so it has to stay after those lookups.
        bindData();
        return _dialogView;
    }

    private void bindData() {
        ImageLoader.getInstance().getLoader().displayRoundedImage(getActivity(), food.getSmallImgUrl(), foodImage, 5, RoundedCornersTransformation.CornerType.ALL);
        foodNameText.setText(food.getName());

        // The sale count text is set either way. When the SHOW_FOOD_SALE preference is false the
        // view is INVISIBLE, which keeps its layout space instead of collapsing it.
        PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
        boolean isShowSale = prefStore.getBoolean("SHOW_FOOD_SALE", false);
        if (isShowSale) {
            saidCountText.setVisibility(View.VISIBLE);
        } else {
            saidCountText.setVisibility(View.INVISIBLE);
        }
        saidCountText.setText(getResources().getString(R.string.said_count, food.getMonthSaleCount()));

        final List<BN_FoodSpec> specs = food.getSpec();
        // Every spec is cleared and the first one is then selected, so each opening starts with
        // spec 0 chosen; get(0) throws if the food has no specs.
        for (BN_FoodSpec spec : specs) {
            spec.setSelected(false);
        }
        specs.get(0).setSelected(true);

        // The price shows the food's discounted price, and it does not change when a different
        // spec is picked.
        priceText.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(food.getDiscPrice())));

        specAdapter = new FoodSpecAdapter(getActivity());
        specGrid.setAdapter(specAdapter);
        specAdapter.setDatas(specs);

        specGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_FoodSpec spec = specAdapter.getTs().get(position);
                boolean isSelected = spec.isSelected();
                for (BN_FoodSpec s : specAdapter.getTs()) {
                    s.setSelected(false);
                }
                spec.setSelected(!isSelected);
                specAdapter.notifyDataSetChanged();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id means that no spec is selected. A selected spec always yields a
                // non-empty id, because concatenating with "" produces at least one character.
                String selectedId = "";
                String selectedName = "";
                for (BN_FoodSpec spec : specAdapter.getTs()) {
                    if (spec.isSelected()) {
                        selectedId = spec.getSpecID() + "";
                        selectedName = spec.getSpecName();
                        break;
                    }
                }

                if (TextUtils.isEmpty(selectedId)) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.first_select_spec));
                } else {
                    PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                    // The token is read from the USER_INFO preferences and is an empty string when
                    // none is stored; it is sent as-is.
                    String userToken = prefStore.getString("S_USER_TOKEN", "");

                    HM_AddShoppingcart addShoppingcart = new HM_AddShoppingcart();
                    addShoppingcart.setUserToken(userToken);
                    addShoppingcart.setSpecID(selectedId);
                    addShoppingcart.setSpecName(selectedName);
                    addShoppingcart.setFoodID(String.valueOf(food.getID()));
                    // The request always adds a quantity of 1 and does not read the count field.
                    addShoppingcart.setAddCount(String.valueOf(1));

                    ApiRequests.addFoodShoppingcart(getActivity(), addShoppingcart, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            // The successful response is cast to BN_ShoppingcartFood, so any other
                            // result type would throw here.
                            onAddSuccess((BN_ShoppingcartFood) o);
                        }

                        //添加成功之后处理逻辑
                        protected void onAddSuccess(BN_ShoppingcartFood bn_food) {
                            //通知刷新界面
                            ET_HomePageDataSpecailLogic eventBusBean = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                            // The refresh event carries the flag the dialog was opened with, so
                            // subscribers get 0 for dialogs created without a flag.
                            eventBusBean.flag = FG_Food_Spec_Dialog.this.flag;
                            EventBus.getDefault().post(eventBusBean);
                            // Dismissal comes after the post, so subscribers get the event while
                            // the dialog is still showing.
                            FG_Food_Spec_Dialog.this.dismiss();
                        }

                        @Override
                        protected void _onError(BN_Exception error) {
                            // A failure shows the server's error description and leaves the dialog
                            // open for another try.
                            ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                        }
                    }, false, null);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive event) {
        // Only the TASKID_DIALOG_DISMESS task closes the dialog; every other ET_MasterLive task is
        // ignored.
        if (event.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS) {
            dismiss();
        }
    }
}
