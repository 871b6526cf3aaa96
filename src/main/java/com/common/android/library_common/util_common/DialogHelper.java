/*
 * Builds CustomDialog windows from one shared singleton: getInstance(context) stores the context
 * used for the next dialog, setConfig stores the DialogConfig that supplies colors and styles, and
 * the show methods read both. The convenience methods funnel into showStyledDialogWithFlag, which
 * uses the stored config; showStyledDialogWithConfig funnels into showStyledDialogWithConfigFlag,
 * which takes its config as an argument; showStyledDialogWithIcons stands alone. Each builder
 * fills in the title, message and colors, adds a button only when its text is non-empty, attaches
 * an optional custom view and maps the enum style onto a config style. Call getInstance before a
 * show method, and call setConfig before any method that uses the stored config.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.common.android.library_common.R;
import com.common.android.library_custom_dialog.CustomDialog;

/**
 * 封装的弹窗帮助类，简化弹窗实现的代码.弹框类型目前共有：INFO（普通样式），ALERT（警告样式），SYSTEM_ALERT（系统弹窗）
 */

public class DialogHelper {

    /**
     * 对话框的样式，目前支持信息显示，警告信息，系统弹窗
     */
    public enum DialogStyle {
        /**
         * Only showStyledDialogWithConfigFlag handles SYSTEM_ALERT specially; in the other
         * builders it reaches the default branch and gets the info style with a normal window
         * type.
         */
        INFO, ALERT, SYSTEM_ALERT
    }

    /**
     * Static and replaced on every getInstance call, so each dialog is built with the context from
     * the most recent call, whichever caller made it.
     */
    private static Context appContext;

    //配置对象，由调用方配置，然后使用.
    private DialogConfig dialogConfig;

    /**
     * Created at most once through getInstance; the constructor is private, so no other instance
     * can exist.
     */
    private static DialogHelper INSTANCE;

    private DialogHelper() {
    }

    /**
     * 获取单例，并更新之后创建弹窗使用的上下文
     * @param context 上下文对象
     * @return DialogHelper的实例
     */
    public static DialogHelper getInstance(Context context) {
        // The first null check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (DialogHelper.class) {
                if(INSTANCE == null) {
                    INSTANCE = new DialogHelper();
                }
            }
        }
        // Runs on every call, even when the instance already existed, so this is how a caller
        // swaps in its own context.
        appContext = context;
        return INSTANCE;
    }

    /**
     * 配置当前DialogHelper，之后此Helper弹窗使用的均是此配置
     * @param dialogConfig
     */
    public void setConfig(DialogConfig dialogConfig) {
        // Must be called before showStyledDialog, showStyledDialogWithFlag,
        // showStyledDialogWithIcons, showDialog, showDialogWithFlag or showSimpleDialog; those
        // call getters on this field, and a null field makes them throw NullPointerException.
        this.dialogConfig = dialogConfig;
    }

    /**
     * 显示一个弹窗，带2个按钮
     * @param title         弹窗标题
     * @param style         弹窗样式,传null不设置，使用系统的样式.取值范围见DialogHelper.DialogStyle
     * @param message       弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener  第一个按钮的监听
     * @param secondButtonListener  第二个按钮的监听
     * @return CustomDialog实例对象
     */
    public CustomDialog showStyledDialog(String title, DialogStyle style, String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener) {
        // Cancel-on-touch-or-back is fixed to true, and the config comes from setConfig.
        return showStyledDialogWithFlag(title, style, message, firstButtonText, secondButtonText, bindingView, firstButtonLinstener, secondButtonListener, true);
    }

    /**
     * 显示一个弹窗，带2个按钮,传入配置参数，则此弹窗使用的配置值都从传入的配置值中取，不使用个性化配置中的参数
     * @param title         弹窗标题
     * @param style         弹窗样式,传null不设置，使用系统的样式.取值范围见DialogHelper.DialogStyle
     * @param message       弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener  第一个按钮的监听
     * @param secondButtonListener  第二个按钮的监听
     * @param dialogConfig      对话框的配置对象
     * @return CustomDialog实例对象
     */
    public CustomDialog showStyledDialogWithConfig(String title, DialogStyle style, String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener, DialogConfig dialogConfig) {
        // Cancel-on-touch-or-back is fixed to true; the passed config is used instead of the
        // stored one.
        return showStyledDialogWithConfigFlag(title, style, message, firstButtonText, secondButtonText, bindingView, firstButtonLinstener, secondButtonListener, true, dialogConfig);
    }

    /**
     * 显示一个弹窗，带2个按钮，此弹窗使用传入的配置对象
     * @param title         弹窗标题
     * @param style         弹窗样式,传null不设置，使用系统的样式.取值范围见DialogHelper.DialogStyle
     * @param message       弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener  第一个按钮的监听
     * @param secondButtonListener  第二个按钮的监听
     * @param isCancelTouchOrBack   可以设置点击外部和返回键取消掉窗体
     * @param dialogConfig      对话框的配置对象
     * @return CustomDialog实例对象
     */
    public CustomDialog showStyledDialogWithConfigFlag(String title, DialogStyle style, String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener, boolean isCancelTouchOrBack, DialogConfig dialogConfig) {
        // clearInstance runs before getInstance, so the dialog is requested after the library's
        // shared instance has been cleared, and it is requested with the current appContext.
        CustomDialog.clearInstance();
        CustomDialog customDialog = CustomDialog.getInstance(appContext);
        customDialog.setCancelTouchOrBack(isCancelTouchOrBack);
        // Every color and style below comes from the dialogConfig argument, so a null argument
        // throws here before anything is shown.
        customDialog.setDialogColor(dialogConfig.getDialogColor());
        customDialog.setTitleText((CharSequence) title);
        // The duration is fixed at 200 and cannot be changed through DialogConfig.
        customDialog.setDuration(200);
        customDialog.setTitleColor(dialogConfig.getTitleColor());
        customDialog.setDividerColor(dialogConfig.getDividerColor());
        customDialog.setMessageText((CharSequence) message);
        customDialog.setMessageColor(dialogConfig.getMessageColor());
        // TextUtils.isEmpty is true for both null and "", so either value omits the button, and
        // the listener passed with it is never attached.
        if (!TextUtils.isEmpty(firstButtonText)) {
            customDialog.setFirstButtonText((CharSequence) firstButtonText);
            customDialog.setFirstButtonClickListener(firstButtonLinstener);
        }
        if (!TextUtils.isEmpty(secondButtonText)) {
            customDialog.setSecondButtonText((CharSequence) secondButtonText);
            customDialog.setSecondButtonClickListener(secondButtonListener);
        }
        // The custom view is attached with its own context rather than appContext.
        if (bindingView != null) {
            customDialog.setCustomView(bindingView, bindingView.getContext());
        }
        // With a null style no setDialogStyle call is made, so the dialog keeps CustomDialog's
        // default style.
        if (style != null) {
            switch (style) {
                case INFO:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
                case ALERT:
                    customDialog.setDialogStyle(dialogConfig.getAlertStyle());
                    break;
                // On API 26 (O) and above apps must use TYPE_APPLICATION_OVERLAY in place of the
                // older TYPE_SYSTEM_ALERT; either type requires the SYSTEM_ALERT_WINDOW permission
                // to be granted before the window can be shown.
                case SYSTEM_ALERT:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    //作为系统弹窗显示
                    customDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    break;
                // All three enum values have their own case above, so this branch is only a
                // fallback.
                default:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
            }
        }
        // No show call appears in this method; the configured dialog is returned to the caller.
        return customDialog;
    }

    /**
     * 显示一个弹窗，带2个按钮,详细参数，可以设置点击外部和返回键取消掉窗体
     *
     * @param title             弹窗标题
     * @param style             弹窗样式,传null不设置，使用系统的样式.取值范围见DialogHelper.DialogStyle
     * @param message           弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener      第一个按钮的监听
     * @param secondButtonListener      第二个按钮的监听
     * @param isCancelTouchOrBack       触控或返回键是否取消窗口
     * @return CustomDialog实例对象
     */
    public CustomDialog showStyledDialogWithFlag(String title, DialogStyle style, String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener, boolean isCancelTouchOrBack) {
        // Same build sequence as showStyledDialogWithConfigFlag, but it reads the field set by
        // setConfig instead of an argument.
        CustomDialog.clearInstance();
        CustomDialog customDialog = CustomDialog.getInstance(appContext);
        customDialog.setCancelTouchOrBack(isCancelTouchOrBack);
        customDialog.setDialogColor(dialogConfig.getDialogColor());
        customDialog.setTitleText((CharSequence) title);
        customDialog.setDuration(200);
        customDialog.setTitleColor(dialogConfig.getTitleColor());
        customDialog.setDividerColor(dialogConfig.getDividerColor());
        customDialog.setMessageText((CharSequence) message);
        customDialog.setMessageColor(dialogConfig.getMessageColor());
        if (!TextUtils.isEmpty(firstButtonText)) {
            customDialog.setFirstButtonText((CharSequence) firstButtonText);
            customDialog.setFirstButtonClickListener(firstButtonLinstener);
        }
        if (!TextUtils.isEmpty(secondButtonText)) {
            customDialog.setSecondButtonText((CharSequence) secondButtonText);
            customDialog.setSecondButtonClickListener(secondButtonListener);
        }
        if (bindingView != null) {
            customDialog.setCustomView(bindingView, bindingView.getContext());
        }
        if (style != null) {
            switch (style) {
                case INFO:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
                case ALERT:
                    customDialog.setDialogStyle(dialogConfig.getAlertStyle());
                    break;
                // SYSTEM_ALERT ends up here, so through this method it gets the info style and
                // keeps a normal window type.
                default:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
            }
        }
        //设置弹窗背景
        customDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        return customDialog;
    }

    /**
     * 显示一个弹窗，带2个按钮,详细参数，可以设置点击外部和返回键取消掉窗体,可以添加按钮上的图标
     *
     * @param title             弹窗标题
     * @param style             弹窗样式,传null不设置，使用系统的样式.取值范围见DialogHelper.DialogStyle
     * @param message           弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param firstIconRes      第一个按钮上图标的资源id，如果当前参数为0，则不使用图标
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondIconRes      第二个按钮上图标的资源id，如果当前参数为0，则不使用图标
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener      第一个按钮的监听
     * @param secondButtonListener      第二个按钮的监听
     * @param isCancelTouchOrBack       触控或返回键是否取消窗口
     * @return CustomDialog实例对象
     */
    public CustomDialog showStyledDialogWithIcons(String title, DialogStyle style, String message, String firstButtonText, int firstIconRes, String secondButtonText, int secondIconRes, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener, boolean isCancelTouchOrBack) {
        CustomDialog.clearInstance();
        CustomDialog customDialog = CustomDialog.getInstance(appContext);
        customDialog.setCancelTouchOrBack(isCancelTouchOrBack);
        customDialog.setDialogColor(dialogConfig.getDialogColor());
        customDialog.setTitleText((CharSequence) title);
        customDialog.setDuration(200);
        customDialog.setTitleColor(dialogConfig.getTitleColor());
        customDialog.setDividerColor(dialogConfig.getDividerColor());
        customDialog.setMessageText((CharSequence) message);
        customDialog.setMessageColor(dialogConfig.getMessageColor());
        if (!TextUtils.isEmpty(firstButtonText)) {
            // 0 is never a valid Android resource id, so it serves as "no icon"; the icon is also
            // skipped whenever the button text is empty.
            if (firstIconRes != 0) {
                customDialog.setFirstButtonIcon(firstIconRes);
            }
            customDialog.setFirstButtonText((CharSequence) firstButtonText);
            customDialog.setFirstButtonClickListener(firstButtonLinstener);
        }
        if (!TextUtils.isEmpty(secondButtonText)) {
            if (secondIconRes != 0) {
                customDialog.setSecondButtonIcon(secondIconRes);
            }
            customDialog.setSecondButtonText((CharSequence) secondButtonText);
            customDialog.setSecondButtonClickListener(secondButtonListener);
        }
        if (bindingView != null) {
            customDialog.setCustomView(bindingView, bindingView.getContext());
        }
        if (style != null) {
            switch (style) {
                case INFO:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
                case ALERT:
                    customDialog.setDialogStyle(dialogConfig.getAlertStyle());
                    break;
                // SYSTEM_ALERT falls into this branch as well, giving the info style with no
                // change of window type.
                default:
                    customDialog.setDialogStyle(dialogConfig.getInfoStyle());
                    break;
            }
        }
        // Unlike showStyledDialogWithFlag, this path sets no background drawable.
        return customDialog;
    }

    /**
     * 显示一个弹窗，带2个按钮,不带标题
     *
     * @param message           弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener      第一个按钮的监听
     * @param secondButtonListener      第二个按钮的监听
     * @return CustomDialog实例对象
     */
    public CustomDialog showDialog(String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener) {
        // Passes null title and null style, so no style is applied; cancel-on-touch-or-back is
        // true through showStyledDialog.
        return showStyledDialog(null, null, message, firstButtonText, secondButtonText, bindingView, firstButtonLinstener, secondButtonListener);
    }

    /**
     * 显示一个弹窗，带2个按钮,不带标题
     *
     * @param message           弹窗消息,显示内容时取值
     * @param firstButtonText   第一个按钮上的文字，如果传空字符串则不显示此按钮
     * @param secondButtonText  第二个按钮上的文字，如果传空字符串则不显示此按钮
     * @param bindingView       绑定的自定义View
     * @param firstButtonLinstener      第一个按钮的监听
     * @param secondButtonListener      第二个按钮的监听
     * @param isCancelTouchOrBack       触控或返回键是否取消窗口
     * @return CustomDialog实例对象
     */
    public CustomDialog showDialogWithFlag(String message, String firstButtonText, String secondButtonText, View bindingView, View.OnClickListener firstButtonLinstener, View.OnClickListener secondButtonListener, boolean isCancelTouchOrBack) {
        // Same as showDialog, but the caller chooses whether outside touches and the back key
        // dismiss the dialog.
        return showStyledDialogWithFlag(null, null, message, firstButtonText, secondButtonText, bindingView, firstButtonLinstener, secondButtonListener, isCancelTouchOrBack);
    }

    /**
     * 弹出自定义View，无按钮
     *
     * @param title         弹窗的标题
     * @param message       提示的消息
     * @param bindingView   绑定的View
     * @return  dialog对象
     */
    public CustomDialog showSimpleDialog(String title, String message, View bindingView) {
        // Null button texts mean isEmpty is true for both, so the dialog has no buttons; because
        // cancel-on-touch-or-back is true, outside touches and the back key are the ways to
        // dismiss it.
        return showStyledDialog(title, null, message, null, null, bindingView, null, null);
    }

}
