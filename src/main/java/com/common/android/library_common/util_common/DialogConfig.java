/*
 * Holds the resolved look of DialogHelper's dialogs. Builder collects colour resource ids and icon
 * drawable ids; build turns each colour id into a colour value through the context and copies the
 * icon ids unchanged. The four colour getters therefore return colour values, not resource ids,
 * while the two style getters return drawable ids.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * The look DialogHelper gives its dialogs: colours (resolved from resources when built) and the
 * icons of the info and alert styles.
 */
public class DialogConfig {

    private int dialogColor;
    private int titleColor;
    private int messageColor;
    private int dividerColor;
    private int infoStyle;
    private int alertStyle;

    public int getDialogColor() {
        return dialogColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getMessageColor() {
        return messageColor;
    }

    /** The colour of the button row. */
    public int getDividerColor() {
        return dividerColor;
    }

    /** Icon resource of the info style. */
    public int getInfoStyle() {
        return infoStyle;
    }

    /** Icon resource of the alert style. */
    public int getAlertStyle() {
        return alertStyle;
    }

    /**
     * Each colour setter takes a colour resource id, and all four need a value before build,
     * because an unset one stays 0 and no resource has id 0.
     */
    public static class Builder {
        private final Context context;
        private int backgroundColorRes;
        private int titleColorRes;
        private int messageColorRes;
        private int buttonColorRes;
        private int infoIcon;
        private int alertIcon;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        public Builder titleColor(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        public Builder messageColor(int colorRes) {
            messageColorRes = colorRes;
            return this;
        }

        public Builder buttonColor(int colorRes) {
            buttonColorRes = colorRes;
            return this;
        }

        public Builder infoIcon(int drawableRes) {
            infoIcon = drawableRes;
            return this;
        }

        public Builder alertIcon(int drawableRes) {
            alertIcon = drawableRes;
            return this;
        }

        /**
         * Colours are read once here, so later changes to resources or theme do not reach a config
         * that is already built.
         */
        public DialogConfig build() {
            DialogConfig config = new DialogConfig();
            // The background colour is stored as dialogColor.
            config.dialogColor = ContextCompat.getColor(context, backgroundColorRes);
            config.titleColor = ContextCompat.getColor(context, titleColorRes);
            config.messageColor = ContextCompat.getColor(context, messageColorRes);
            // The button colour is stored as dividerColor.
            config.dividerColor = ContextCompat.getColor(context, buttonColorRes);
            // Icons stay drawable ids; an icon that was never set is 0.
            config.infoStyle = infoIcon;
            config.alertStyle = alertIcon;
            return config;
        }
    }
}
