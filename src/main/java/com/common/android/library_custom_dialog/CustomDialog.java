/*
 * Builds a dialog's whole view tree in code, hides every part, and reveals each part only when its
 * setter gives it content, so one instance can be shaped per use. Callers get the shared instance
 * from getInstance, call the setters, then call show, which fades the content in over the duration
 * last set. clearInstance drops the shared instance so the next getInstance builds a fresh one.
 */
package com.common.android.library_custom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an optional title (with the style's icon), message, custom view and up to two
 * buttons. Each part shows only once it is set. Colours are colour values; a style is the icon
 * drawn beside the title. A button with no listener just closes the dialog.
 */
public class CustomDialog extends Dialog {

    /**
     * Shared by every getInstance call until clearInstance; settings made for one use stay on it
     * for the next.
     */
    private static CustomDialog instance;

    private final LinearLayout root;
    private final TextView titleView;
    private final View divider;
    private final TextView messageView;
    private final FrameLayout customPanel;
    private final LinearLayout buttonBar;
    private final Button firstButton;
    private final Button secondButton;
    private int duration;

    /**
     * The context is used only when an instance is built; later calls ignore it.
     */
    public static CustomDialog getInstance(Context context) {
        if (instance == null) {
            instance = new CustomDialog(context);
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    private CustomDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setCompoundDrawablePadding(dp(8));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        divider = new View(context);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(0, pad, 0, pad);
        customPanel = new FrameLayout(context);
        buttonBar = new LinearLayout(context);
        firstButton = new Button(context);
        secondButton = new Button(context);
        // Width 0 with weight 1 splits the bar equally between both buttons; when one is GONE the
        // other takes the full width.
        buttonBar.addView(firstButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonBar.addView(secondButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        // The divider is one pixel tall, not one dp.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(messageView);
        root.addView(customPanel);
        root.addView(buttonBar);
        // Everything starts GONE, so a dialog with no setters called shows an empty padded box.
        for (View v : new View[]{titleView, divider, messageView, customPanel, buttonBar, firstButton, secondButton}) {
            v.setVisibility(View.GONE);
        }
        setContentView(root);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to nearest: at density 1.33, dp(8) is 10.64 plus 0.5,
        // cast to 11, where truncation alone would give 10.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCancelTouchOrBack(boolean cancel) {
        // Cancelable covers the back key; the second call covers touches outside the window.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    public void setDialogColor(int color) {
        root.setBackgroundColor(color);
    }

    /** How long, in milliseconds, the dialog takes to fade in. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // Null or empty text hides the title, and the next line makes the divider follow it.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        divider.setVisibility(titleView.getVisibility());
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setMessageText(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    /** The style is the icon shown before the title. */
    public void setDialogStyle(int iconRes) {
        // A resource id of 0 removes the icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setFirstButtonText(CharSequence text) {
        showButton(firstButton, text);
    }

    public void setSecondButtonText(CharSequence text) {
        showButton(secondButton, text);
    }

    private void showButton(Button button, CharSequence text) {
        // Giving a button text shows both it and the bar, even when the text is empty.
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
    }

    public void setFirstButtonIcon(int iconRes) {
        firstButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setSecondButtonIcon(int iconRes) {
        secondButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setFirstButtonClickListener(View.OnClickListener listener) {
        // Passing null installs a listener that only dismisses the dialog.
        firstButton.setOnClickListener(listener != null ? listener : dismissOnClick());
    }

    public void setSecondButtonClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener != null ? listener : dismissOnClick());
    }

    private View.OnClickListener dismissOnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /** Shows view between the message and the buttons; context is the view's own. */
    public void setCustomView(View view, Context context) {
        // Clearing first keeps at most one custom view in the panel.
        customPanel.removeAllViews();
        customPanel.addView(view);
        customPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Alpha is reset after super.show, so each showing fades from fully transparent; with
        // duration 0, the default, the content appears at once.
        root.setAlpha(0f);
        root.animate().alpha(1f).setDuration(duration);
    }
}
