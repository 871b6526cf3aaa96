/*
 * Restyles the base login fragment: it swaps in its own layout and recolours the two login-mode
 * tabs and the fetch-code text. It also repaints the login button as the base class reports input
 * changes, and prefills both input fields with the last stored account. The static startLogin
 * opens the login activity from any Context, guarded by an application foreground flag so repeat
 * calls do not stack several login screens.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_ui.AC_Login;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.application.LotteryApplication;

public class FG_Login_New extends FG_Login {

    /**
     * Supplies this variant's layout and title to the base class's inflation flow.
     */
    @Override
    protected View inflateContentView(ViewGroup container) {
        return addChildView(bindView(R.layout.fg_login_new, container), getResources().getString(R.string.login));
    }

    /**
     * Sets the starting look: the login button is built with the same muted shape as the
     * "incomplete input" state below, and the account tab is shown selected.
     */
    @Override
    protected void applyStyles() {
        iv_hongbao.setVisibility(View.GONE);
        GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_11), 0, 23);
        login.setBackgroundDrawable(background);//设置登录背景
        login.setTextColor(getResources().getColor(R.color.color_03));//设置登录字体颜色
        tv_account_login.setTextColor(getResources().getColor(R.color.color_01));
        tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_03));

        // The stored account name is written into both the account and the phone field, so either
        // login mode opens prefilled; an empty value leaves both fields untouched.
        String loginName = appSharedPreferences.getString("LOGIN_ACCOUNT", "");
        if (!TextUtils.isEmpty(loginName)) {
            et_login_name.setText(loginName);
        }
        if (!TextUtils.isEmpty(loginName)) {
            et_phone.setText(loginName);
        }

        // Puts the cursor after any prefilled text so typing appends to it.
        DeviceUtils.moveCursorToEnd(et_login_name);
    }

    /**
     * The enabled and disabled fetch-code states use different colours, so the countdown state can
     * be seen.
     */
    @Override
    protected void setFetchCodeEnabled(boolean enabled) {
        if (enabled) {
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_02));
        } else {
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * The selected tab gets color_01 and the other color_03; switchLoginMode then changes the
     * inputs to match.
     */
    @Override
    protected void selectLoginType(boolean isAccountLoginSelected) {
        if (isAccountLoginSelected) {
            tv_account_login.setTextColor(getResources().getColor(R.color.color_01));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_03));
            switchLoginMode(true);
        } else {
            tv_account_login.setTextColor(getResources().getColor(R.color.color_03));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_01));
            switchLoginMode(false);
        }
    }

    /**
     * 根据输入状态更新登录按钮样式
     */
    @Override
    protected void onInputChanged() {
        // In account mode the button is highlighted only when both the name and the password are
        // filled.
        if (accountLoginMode) {
            if (nameFilled && passwordFilled) {
                GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.oragle_color), getResources().getColor(R.color.oragle_color), 0, 23);
                login.setBackgroundDrawable(background);//设置登录背景
                login.setTextColor(getResources().getColor(R.color.color_05));//设置登录字体颜色
            } else {
                GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_11), 0, 23);
                login.setBackgroundDrawable(background);//设置登录背景
                login.setTextColor(getResources().getColor(R.color.color_03));//设置登录字体颜色
            }
        } else {
            // In code mode it is highlighted only when both the phone number and the code are
            // filled; otherwise it gets the muted shape from applyStyles.
            if (mobileFilled && mobileCodeFilled) {
                GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.oragle_color), getResources().getColor(R.color.oragle_color), 0, 23);
                login.setBackgroundDrawable(background);//设置登录背景
                login.setTextColor(getResources().getColor(R.color.color_05));//设置登录字体颜色
            } else {
                GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_11), 0, 23);
                login.setBackgroundDrawable(background);//设置登录背景
                login.setTextColor(getResources().getColor(R.color.color_03));//设置登录字体颜色
            }
        }
    }

    /**
     * Can be called from a non-activity context, for example when a session expires; nothing
     * happens while the application flag says a login screen is already up.
     */
    public static void startLogin(Context context) {
        if (!LotteryApplication.getInstance().isInForeground()) {
            Bundle bundle = new Bundle();
            bundle.putString("fgName", "");
            bundle.putString("fgTitle", "");
            Intent intent = AC_Login.createIntent(context, FG_Login_New.class.getName(), context.getResources().getString(R.string.login), bundle, AC_Login.class);
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity;
            // BROUGHT_TO_FRONT reuses an existing task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
            // The flag is set right after the launch so a second call made at once is ignored;
            // whatever clears it lies outside this class.
            LotteryApplication.getInstance().setInForeground(true);
        }
    }
}
