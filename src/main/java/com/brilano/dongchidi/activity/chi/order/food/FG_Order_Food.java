/*
 * A tab that hosts FG_OrderFoodList in a child container and switches between that content and a
 * login prompt. The view is bound and the child list is attached in onCreateView. The login check
 * runs again on every resume and every time the tab is shown, so a login made elsewhere shows the
 * orders.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;

import static com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType.RECTANGLE;

public class FG_Order_Food extends FG_Tab {


    @BindView(R.id.rl_no_login)
    RelativeLayout rl_no_login;
    @BindView(R.id.ll_order_food_content)
    LinearLayout ll_order_food_content;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call is kept for its side effects. Its returned view is discarded in favour of
        // the bound layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_order_food, container);
        contentView = addChildView(contentView,"");
        // Runs after bindView because it styles tvToLogin and needs the ll_order_food_content
        // container to exist.
        initOrderContent();
        return contentView;
    }

    private void initOrderContent() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every new view puts a fresh list fragment into the content container. The list's own
        // login check stops it from requesting orders while logged out.
        transaction.replace(R.id.ll_order_food_content, new FG_OrderFoodList());
        transaction.commitAllowingStateLoss();
        GradientDrawable gd_bt = DrawableUtil.createShapeDrawable(getActivity(),
                RECTANGLE,
                getResources().getColor(R.color.color_06),
                getResources().getColor(R.color.color_06),
                0, 18);
        tvToLogin.setBackgroundDrawable(gd_bt);
    }

    /**
     * Re-reads the login state and shows either the prompt or the order content, never both.
     */
    protected void refreshLoginState() {
        getUserInfo();
        if(ISLOGIN){
            rl_no_login.setVisibility(View.GONE);
            ll_order_food_content.setVisibility(View.VISIBLE);
        }else{
            rl_no_login.setVisibility(View.VISIBLE);
            ll_order_food_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Needed because hide and show transactions do not call onResume, so this is the only
            // point where a tab coming back into view rechecks the login.
            refreshLoginState();
        }
    }

    @OnClick(R.id.tv_to_login)
    public void onClick() {
        // Starts the base class's login flow. When the user returns, onResume rechecks the state.
        toLogin();
    }
}
