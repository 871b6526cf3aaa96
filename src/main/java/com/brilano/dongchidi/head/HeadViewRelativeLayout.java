package com.brilano.dongchidi.head;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("deprecation")
public class HeadViewRelativeLayout extends RelativeLayout
        implements View.OnClickListener, FilterSelectListener, HeadPopupWindow.OnPopupItemClickListener {

    private ImageView imageBtn, scannerBtn, animationTitleImg, avatorBtn, searchBtn, bottomLineView, itemMoreBtn;

    public ImageView backImg;

    public FrameLayout.LayoutParams smallMsgParams, largeMsgParams;

    private TextView centerText, slideDownText, tab1, tab2, shoppingCartNumTv, totalNewMessageNum, titleTv, customText;

    private LinearLayout rightLayout, shoppingCartNumLayout, slideDownLayout, headTabs;

    private FrameLayout itemMoreLayout;

    private FrameLayout shoppingCartLayout;

    private List<String> slideDownItems, menuDownItems;

    private LinkedHashMap<String, Integer> otherItemMap;

    private HeadViewEventListener headViewEvent;

    private LinearLayout totalNewMessageLayout;

    private LinearLayout backLayout;

    public android.graphics.drawable.Drawable longMsgBg, msgIconBg;

    public android.view.View bottomLine;

    private TextView centerLayout;

    private ImageView customTextArrow;

    private List<BN_Lottery_Type> kuai3Items;

    private ImageView shoppingCartIv;

    private RelativeLayout customHeadView;

    protected int selectedId;

    protected boolean moreItemShown;

    private Context context;

    private boolean showMessageItem = false;

    private boolean customerOrder = false;

    private boolean isLogin = true;

    private boolean customBgSet = false;

    private boolean silenced = false;

    public HeadViewRelativeLayout(Context context) {
        super(context);
        this.context = context;
        // Bus registration is skipped in the layout editor preview. The view never unregisters on
        // its own; owners must call unregisterEventBus or the bus keeps this view.
        if (!isInEditMode())
            BusRegistry.register(this);

    }

    public HeadViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode())
            BusRegistry.register(this);
    }

    public HeadViewRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (!isInEditMode())
            BusRegistry.register(this);
    }

    public HeadViewEventListener getHeadViewEvent() {
        return headViewEvent;
    }

    public void setHeadViewEvent(HeadViewEventListener headViewEvent) {
        this.headViewEvent = headViewEvent;
    }

    public boolean isShowMessageItem() {
        return showMessageItem;
    }

    /**
     * Hiding takes effect on the badge immediately; showing waits for the next refreshNewMessage.
     */
    public void setShowMessageItem(boolean showMessageItem) {
        this.showMessageItem = showMessageItem;
        if (!showMessageItem && totalNewMessageLayout != null) {
            totalNewMessageLayout.setVisibility(View.GONE);
        }
    }

    public void setCustomerOrder(boolean customerOrder) {
        this.customerOrder = customerOrder;
    }

    public LinkedHashMap<String, Integer> getOtherItemMap() {
        return otherItemMap;
    }

    public void setOtherItemMap(LinkedHashMap<String, Integer> otherItemMap) {
        this.otherItemMap = otherItemMap;
    }

    public List<String> getSlideDownItems() {
        return slideDownItems;
    }

    public void setSlideDownItems(List<String> slideDownItems) {
        this.slideDownItems = slideDownItems;
    }

    public List<String> getMenuDonwItems() {
        return menuDownItems;
    }

    public void setMenuDonwItems(List<String> slideDownItems) {
        this.menuDownItems = slideDownItems;
    }

    /**
     * Child views only exist after inflation, so fields stay null until here; setters that skip
     * their null check need this to have run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        initLayoutParams();
        findViews();
    }

    /**
     * Both badge shapes share the same height and gravity and differ only in width. The sbl_dip_02
     * size becomes the right margin and sbl_dip_05 the top margin.
     */
    private void initLayoutParams() {
        int top = (int) getResources().getDimension(R.dimen.sbl_dip_02);
        int bottom = (int) getResources().getDimension(R.dimen.sbl_dip_05);
        int heightLarge = getResources().getDimensionPixelSize(R.dimen.sbl_dip_18);
        int widthLarge = getResources().getDimensionPixelSize(R.dimen.sbl_dip_18);
        int widthOver = getResources().getDimensionPixelSize(R.dimen.sbl_dip_25);
        smallMsgParams = new FrameLayout.LayoutParams(widthLarge, heightLarge);
        largeMsgParams = new FrameLayout.LayoutParams(widthOver, heightLarge);
        smallMsgParams.gravity = (Gravity.RIGHT | Gravity.TOP);
        smallMsgParams.rightMargin = top;
        smallMsgParams.topMargin = bottom;
        largeMsgParams.gravity = (Gravity.RIGHT | Gravity.TOP);
        largeMsgParams.rightMargin = top;
        largeMsgParams.topMargin = bottom;
        longMsgBg = getResources().getDrawable(R.drawable.new_msg_long_img);
        msgIconBg = getResources().getDrawable(R.drawable.new_msg_icon);
    }

    /**
     * Runs on the main thread for every posted NewMessageEvent, because this view touches widgets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent newMessage) {
        refreshNewMessage();
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsSilenced(boolean isSilenced) {
        this.silenced = isSilenced;
    }

    /**
     * Requires inflation; customHeadView is not null-checked.
     */
    public void setDefaultBackground() {
        customHeadView.setBackgroundResource(R.color.color_06);
        customBgSet = true;
    }

    public void setBgColor(int bgColor) {
        customHeadView.setBackgroundResource(bgColor);
        customBgSet = true;
    }

    public List<BN_Lottery_Type> getKuai3SlideDownItems() {
        return this.kuai3Items;
    }

    public void setKuai3SlideDownItems(List<BN_Lottery_Type> kuai3SlideDownItems) {
        this.kuai3Items = kuai3SlideDownItems;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void showMoreMenu() {
        showMorePopup(itemMoreBtn, this, menuDownItems);
        if (headViewEvent != null) {
            headViewEvent.onMoreBtnEvent();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_1:
                if (headViewEvent != null) {
                    headViewEvent.onTab1();
                }
                break;
            case R.id.tv_tab_2:
                if (headViewEvent != null) {
                    headViewEvent.onTab2();
                }
                break;
            case R.id.custom_text:
                if (headViewEvent != null) {
                    headViewEvent.onCustomTextEvent();
                }
                break;
            case R.id.iv_image_btn:
                if (headViewEvent != null) {
                    headViewEvent.onImageEvent();
                }
                break;
            case R.id.iv_avator_btn:
                if (headViewEvent != null) {
                    headViewEvent.onAvatorEvent();
                }
                break;
            case R.id.shopping_cart_layout:
                if (headViewEvent != null) {
                    headViewEvent.onShoppingCartEvent();
                }
                break;
            case R.id.scanner_btn:
                if (headViewEvent != null) {
                    headViewEvent.onScannerEvent();
                }
                break;
            case R.id.search_btn:
                if (headViewEvent != null) {
                    headViewEvent.onSearchEvent();
                }
                break;
            case R.id.item_more_btn:
                // When not logged in, the login screen opens instead of the menu, and
                // onMoreBtnEvent is not fired.
                if (!isLogin) {
                    LotteryUtil.goLogin(context);
                } else {
                    showMoreMenu();
                }
                break;
            case R.id.back_layout:
                if (headViewEvent != null) {
                    headViewEvent.onBackEvent();
                }
                break;
            // A non-empty kuai3 list takes precedence over slideDownItems. Its selection flags are
            // cleared first, so the popup starts with none marked except by selectedId.
            case R.id.ll_slide_down:
                if (kuai3Items != null && kuai3Items.size() > 0) {
                    for (BN_Lottery_Type temp : kuai3Items) {
                        temp.setSelected(false);
                    }
                    showKuai3Popup(slideDownLayout, this, kuai3Items);
                } else {
                    showMenuPopup(slideDownLayout, this, slideDownItems);
                }
                break;
            case R.id.center_layout:
                if (headViewEvent != null) {
                    headViewEvent.onCenterEvent();
                }
                break;
            case R.id.animation_title_img:
                if (headViewEvent != null) {
                    headViewEvent.onBackEvent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list is copied, so a null list becomes an empty one. The popup drops below the whole
     * header, not below the anchor argument.
     */
    private void showMenuPopup(View anchor, FilterSelectListener filterSelectListener,
                               List<String> list) {
        List<String> lotterys = new ArrayList<String>();
        if (list != null) {
            lotterys.addAll(list);
        }
        LotteryTypePopup filterPopupWindow = new LotteryTypePopup(context, lotterys,
                filterSelectListener, selectedId);
        filterPopupWindow.showAsDropDown(this);
    }

    /**
     * Copies the list; the BN_Lottery_Type objects themselves are shared, so selection flags set
     * by the popup show up in kuai3Items.
     */
    private void showKuai3Popup(View anchor, FilterSelectListener filterSelectListener,
                                List<BN_Lottery_Type> list) {
        List<BN_Lottery_Type> lotterys = new ArrayList<BN_Lottery_Type>();
        if (list != null) {
            lotterys.addAll(list);
        }
        KuaiTypePopup filterPopupWindow = new KuaiTypePopup(context, lotterys, filterSelectListener,
                selectedId);
        filterPopupWindow.showAsDropDown(this);
    }

    /**
     * Unlike the other two popups, this one drops below the anchor view.
     */
    private void showMorePopup(View anchor, FilterSelectListener filterSelectListener,
                               List<String> list) {
        List<String> lotterys = new ArrayList<String>();
        if (list != null) {
            lotterys.addAll(list);
        }
        FilterPopupWindow filterPopupWindow = new FilterPopupWindow(context, lotterys,
                filterSelectListener, true);
        filterPopupWindow.showAsDropDown(anchor);
    }

    private void findViews() {
        headTabs = findViewById(R.id.ll_head_tabs);
        tab1 = findViewById(R.id.tv_tab_1);
        tab2 = findViewById(R.id.tv_tab_2);
        backImg = findViewById(R.id.iv_back);
        slideDownText = findViewById(R.id.tv_slide_down);
        slideDownLayout = findViewById(R.id.ll_slide_down);
        bottomLineView = findViewById(R.id.bottom_line_view);
        rightLayout = findViewById(R.id.right_layout);
        centerText = findViewById(R.id.center_text);
        shoppingCartLayout = findViewById(R.id.shopping_cart_layout);
        shoppingCartIv = findViewById(R.id.shopping_cart_iv);
        shoppingCartNumLayout = findViewById(R.id.shopping_cart_num_layout);
        shoppingCartNumTv = findViewById(R.id.shopping_cart_num_tv);
        itemMoreLayout = findViewById(R.id.item_more_layout);
        customHeadView = findViewById(R.id.custom_head_view);
        totalNewMessageLayout = findViewById(R.id.head_view_total_new_message_layout);
        totalNewMessageNum = findViewById(R.id.head_view_total_new_message_num);
        backLayout = findViewById(R.id.back_layout);
        itemMoreBtn = findViewById(R.id.item_more_btn);
        titleTv = findViewById(R.id.chat_title);
        centerLayout = findViewById(R.id.center_layout);
        customText = findViewById(R.id.custom_text);
        customTextArrow = findViewById(R.id.custom_text_arrow);
        animationTitleImg = findViewById(R.id.animation_title_img);
        bottomLine = findViewById(R.id.view_bottom_line);
        scannerBtn = findViewById(R.id.scanner_btn);
        searchBtn = findViewById(R.id.search_btn);
        avatorBtn = findViewById(R.id.iv_avator_btn);
        imageBtn = findViewById(R.id.iv_image_btn);
        // Listeners are set without null checks, so every one of these ids must exist in the
        // inflated layout.
        scannerBtn.setOnClickListener(this);
        itemMoreBtn.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        customText.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        avatorBtn.setOnClickListener(this);
        imageBtn.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
        shoppingCartLayout.setOnClickListener(this);
        animationTitleImg.setOnClickListener(this);
        slideDownLayout.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        // Caps the title at the screen width minus 60dp; for example, 1080px at density 3 gives
        // 1080 - 180 = 900px.
        titleTv.setMaxWidth(ScreenUtil.getScreenWidth(getContext()) - (int) (60
                * ScreenUtil.getDensity(getContext())));
    }

    public void setTabs(String tab1Text, int tab1Color, String tab2Text, int
            tab2Color) {
        headTabs.setVisibility(View.VISIBLE);
        tab1.setText(tab1Text);
        tab1.setTextColor(tab1Color);
        tab2.setText(tab2Text);
        tab2.setTextColor(tab2Color);
    }

    /**
     * Only the first type is forwarded; type2 is dropped.
     */
    @Override
    public void onMessageForward2(int type1, int type2) {
        if (headViewEvent != null) {
            headViewEvent.onMessageForward(type1);
        }
    }

    @Override
    public void onItemSelected(int type) {
        if (headViewEvent != null) {
            headViewEvent.onMessageForward(type);
        }
    }

    public void setBottomLineView(int visibility) {
        if (bottomLine != null) {
            bottomLine.setVisibility(visibility);
        }
    }

    public void setBackImg(int id) {
        if (backImg != null) {
            backImg.setImageResource(id);
        }
    }

    /**
     * Counts above 99 show "99+" on the wider badge (sbl_dip_25); for example, 150 shows "99+" and
     * 42 shows "42" on the square badge. Zero or negative hides it but resets the small size and
     * icon, so a later positive count starts from the small badge.
     */
    private void updateBadge(LinearLayout layout, TextView newMessageNum, int newNumber) {
        if (newNumber > 99) {
            newMessageNum.setText("99+");
            layout.setLayoutParams(largeMsgParams);
            layout.setBackgroundDrawable(longMsgBg);
            layout.setVisibility(View.VISIBLE);
        } else if (newNumber > 0) {
            newMessageNum.setText(newNumber + "");
            layout.setVisibility(View.VISIBLE);
            layout.setLayoutParams(smallMsgParams);
            layout.setBackgroundDrawable(msgIconBg);
        } else {
            layout.setVisibility(View.GONE);
            layout.setLayoutParams(smallMsgParams);
            layout.setBackgroundDrawable(msgIconBg);
        }
    }

    /**
     * 刷新消息 */
    public void refreshNewMessage() {
        // Does nothing unless setShowMessageItem(true) was called. The layout is used without a
        // null check, so this must only run after onFinishInflate.
        if (showMessageItem) {
            int totalNewNum = DeviceUtils.getNewMessageCount(context);
            if (totalNewNum > 0) {
                totalNewMessageLayout.setVisibility(View.VISIBLE);
                totalNewMessageNum.setText(DeviceUtils.getNewMessageCount(context) + "");
                updateBadge(totalNewMessageLayout, totalNewMessageNum, DeviceUtils.getNewMessageCount(context));
            } else {
                totalNewMessageLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setBackLayoutVisible(int visibility) {
        backLayout.setVisibility(visibility);
    }

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
            titleTv.invalidate();
            titleTv.setVisibility(VISIBLE);
        }
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setAvatorBtnVisible(int visibity) {
        if (avatorBtn != null) {
            avatorBtn.setVisibility(visibity);
        }
    }

    public void showImageBtn() {
        if (imageBtn != null) {
            imageBtn.setVisibility(VISIBLE);
        }
    }

    public ImageView getIv_image_btn() {
        return imageBtn;
    }

    /**
     * Only View.VISIBLE (0) and View.GONE (8) are handled; any other value, such as INVISIBLE,
     * leaves the button unchanged. The image is only set when showing.
     */
    public void setImageBtnVisible(int visibility, int imgid) {
        if (imageBtn != null) {
            if (visibility == 0) {// 如果可见
                imageBtn.setVisibility(View.VISIBLE);
                imageBtn.setImageResource(imgid);
            } else if (visibility == 8) {// 如果不可见
                imageBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Despite its name, this shows the avatar button and sets its image; imageBtn is untouched.
     */
    public void setImageBtn(int imgid) {
        if (avatorBtn != null) {
            avatorBtn.setVisibility(View.VISIBLE);
            avatorBtn.setImageResource(imgid);
        }
    }

    public void showSearchBtn() {
        if (searchBtn != null) {
            searchBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * Only VISIBLE (0) and GONE (8) act; other values are ignored.
     */
    public void setSearchBtnVisible(int visibity) {
        if (searchBtn != null) {
            if (visibity == 0) {// 如果可见
                searchBtn.setVisibility(View.VISIBLE);
            } else if (visibity == 8) {// 如果不可见
                searchBtn.setVisibility(View.GONE);
            }

        }
    }

    public void setMoreItemVisible(int visibity) {
        if (itemMoreLayout != null) {
            itemMoreLayout.setVisibility(visibity);
        }
    }

    /**
     * moreItemShown becomes true even when the given visibility hides the layout. itemMoreBtn is
     * used without a null check.
     */
    public void setMoreItemImage(int visibity, int imgid) {
        if (itemMoreLayout != null) {
            itemMoreLayout.setVisibility(visibity);
            itemMoreBtn.setImageResource(imgid);
            moreItemShown = true;
        }
    }

    /**
     * Reports GONE before inflation, when the layout does not exist yet.
     */
    public int getMoreItemVisible() {
        if (itemMoreLayout != null) {
            int result = itemMoreLayout.getVisibility();
            return result;
        }
        return View.GONE;
    }

    /**
     * The new-message badge follows the more button, so hiding the button also hides the badge.
     */
    public void setMoreBtnVisible(int visibity) {
        if (itemMoreBtn != null) {
            itemMoreBtn.setVisibility(visibity);
        }
        if (totalNewMessageLayout != null) {
            totalNewMessageLayout.setVisibility(visibity);
        }
    }

    public void setCustomText(String customTextString) {
        setCustomText(customTextString, false);
    }

    public void setCustomTextVisible(boolean isShow, String customTextString) {
        setCustomTextWithArrow(isShow, customTextString, false);

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied first.
     */
    public void setTitleLeftDraw(int resource) {
        Drawable price_left = getResources().getDrawable(resource);
        price_left.setBounds(0, 0, price_left.getIntrinsicWidth(), price_left.getIntrinsicHeight());
        titleTv.setCompoundDrawables(price_left, null, null, null);
    }

    public void setCustomText(String customTextString, boolean isShowArrow) {
        if (customText != null) {
            customText.setText(customTextString);
            customText.setVisibility(View.VISIBLE);
            if (isShowArrow) {
                customTextArrow.setVisibility(View.VISIBLE);
            } else {
                customTextArrow.setVisibility(View.GONE);
            }
        }
    }

    public TextView getCustomTextView() {
        return customText;
    }

    public void hideCustomText() {
        if (customText != null) {
            customText.setVisibility(View.GONE);
            customTextArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The arrow's visibility is set on its own, so it can show while the text is hidden.
     */
    public void setCustomTextWithArrow(boolean isShow, String customTextString,
                                       boolean isShowArrow) {
        if (customText != null) {
            customText.setText(customTextString);
            if (isShow) {
                customText.setVisibility(View.VISIBLE);
            } else {
                customText.setVisibility(View.GONE);
            }

            if (isShowArrow) {
                customTextArrow.setVisibility(View.VISIBLE);
            } else {
                customTextArrow.setVisibility(View.GONE);
            }
        }
    }

    public void setCustomTextViewColor(int color) {
        if (customText != null) {
            customText.setTextColor(color);
        }
    }

    public ImageView getShoppingCartIv() {
        if (shoppingCartIv != null) {
            return shoppingCartIv;
        }
        return null;
    }

    public LinearLayout getShoppingCartLl() {
        if (shoppingCartNumLayout != null) {
            return shoppingCartNumLayout;
        }
        return null;
    }

    public void setShoppingCartNumView(int visibilty) {
        if (shoppingCartNumLayout != null) {
            shoppingCartNumLayout.setVisibility(visibilty);
        }
    }

    public void setShoppingCartLayout(int visibilty) {
        if (shoppingCartLayout != null) {
            shoppingCartLayout.setVisibility(visibilty);
        }
    }

    /**
     * Showing the center text always hides the back layout.
     */
    public void setCenterText(String centerTextString) {
        if (centerText != null) {
            backLayout.setVisibility(View.GONE);
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(centerTextString);
        }
    }

    /**
     * Text color is always reset to color_05, overriding any earlier color.
     */
    public void setTv_slide_down(String slideDownTextString) {
        if (slideDownLayout != null) {
            slideDownText.setText(slideDownTextString);
            slideDownText.setTextColor(getResources().getColor(R.color.color_05));
            slideDownLayout.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getLl_slide_down() {
        return slideDownLayout;
    }

    public void setShoppingCartNum(int shoppingCartNumString) {
        if (shoppingCartNumTv != null) {
            shoppingCartNumTv.setText(shoppingCartNumString + "");
        }
    }

    public interface HeadViewEventListener {
        void onTab1();

        void onTab2();

        void onBackEvent();

        void onImageEvent();

        void onSearchEvent();

        void onAvatorEvent();

        void onScannerEvent();

        void onShoppingCartEvent();

        void onMoreBtnEvent();

        void onCenterEvent();

        void onCustomTextEvent();

        void onMessageForward(int type);
    }

    public void unregisterEventBus() {
        BusRegistry.unregister(this);
    }

    /**
     * 可以用ARGB分别算出各种颜色，A是透明度，用与改变渐变的程度 */
    public void onSlideOffset(final float offset) {
        // Every touch on the header is consumed from now on, so nothing behind it receives
        // touches. Each call replaces the previous listener.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        animationTitleImg.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.INVISIBLE);
        // Header background is white with alpha scaled to the offset; for example, offset 0.3
        // gives alpha (int)(255 * 0.3) = 76.
        setBackgroundColor(Color.argb((int) (255 * offset), 255, 255, 255));
        // Up to 0.1 and from 0.9 the icons are fully opaque; the bottom divider only appears at
        // 0.9 and above.
        if (offset <= 0.1f) {
            animationTitleImg.setAlpha(1f);
            itemMoreBtn.setAlpha(1f);
            animationTitleImg.setBackgroundResource(R.drawable.bg_round_details);
            animationTitleImg.setImageResource(R.drawable.arrow_return_details);
            itemMoreBtn.setBackgroundResource(R.drawable.bg_round_details);
            itemMoreBtn.setImageResource(R.drawable.icon_more_shoppin);
            bottomLineView.setVisibility(View.INVISIBLE);
        } else if (offset >= 0.9f) {
            animationTitleImg.setAlpha(1f);
            itemMoreBtn.setAlpha(1f);
            animationTitleImg.setBackgroundResource(R.color.transparent);
            animationTitleImg.setImageResource(R.drawable.arrow_return_details_blue);
            itemMoreBtn.setBackgroundResource(R.color.transparent);
            itemMoreBtn.setImageResource(R.drawable.icon_more_slide_details);
            bottomLineView.setVisibility(View.VISIBLE);
        } else if (offset > 0 && offset < 0.5f) {
            animationTitleImg.setAlpha(1 - (offset * 2));
            itemMoreBtn.setAlpha(1 - (offset * 2));
            animationTitleImg.setBackgroundResource(R.drawable.bg_round_details);
            animationTitleImg.setImageResource(R.drawable.arrow_return_details);
            itemMoreBtn.setBackgroundResource(R.drawable.bg_round_details);
            itemMoreBtn.setImageResource(R.drawable.icon_more_shoppin);
            bottomLineView.setVisibility(View.INVISIBLE);
        } else if (offset > 0.5f && offset < 1.0f) {
            animationTitleImg.setAlpha((offset * 2) - 1);
            itemMoreBtn.setAlpha((offset * 2) - 1);
            animationTitleImg.setBackgroundResource(R.color.transparent);
            animationTitleImg.setImageResource(R.drawable.arrow_return_details_blue);
            itemMoreBtn.setBackgroundResource(R.color.transparent);
            itemMoreBtn.setImageResource(R.drawable.icon_more_slide_details);
            bottomLineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 默认样式 */
    public void applyDefaultStyle() {
        customHeadView.setBackgroundColor(getResources().getColor(R.color.color_01));
        setTitleLeftDraw(R.drawable.back_btn);
        titleTv.setTextColor(getResources().getColor(R.color.color_04));
        setCustomTextViewColor(getResources().getColor(R.color.color_04));
    }
}
