/*
 * Spreads a TextView's characters by putting a no-break space between each pair and scaling those
 * spaces horizontally. setText keeps the unspaced text in originalText, and setSpacing replays it
 * through setText, so a spacing change is applied to the current text. Spacing must be set after
 * construction, because the constructors' setText calls see spacing 0.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置字间距的文字：字符之间插入按间距缩放的空格
 */
public class ChangeTextViewSpace extends TextView {

    // No initialisers: TextView's constructor already calls setText before they would run.
    private float spacing;
    /**
     * The text as last given to setText, before spaces are added; setSpacing rebuilds the display
     * from it.
     */
    private CharSequence originalText;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Spacing in tenths of a space's width, e.g. 10 puts one full space between characters.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        // Going through setText rebuilds the spans from the unspaced text; a spacing of 0 or less
        // restores the plain text.
        setText(originalText == null ? "" : originalText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text == null ? "" : text;
        // Spacing of 0 or below, or text with fewer than two characters, leaves no gap to fill, so
        // the text is set unchanged.
        if (spacing <= 0 || originalText.length() < 2) {
            super.setText(originalText, type);
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                // A no-break space, so a line never wraps at an inserted gap.
                builder.append('\u00A0');
            }
        }
        SpannableString spaced = new SpannableString(builder);
        // Inserted spaces sit at odd indices: "abc" becomes a, space, b, space, c, length 5, so
        // indices 1 and 3 get spans. Each span scales width by spacing / 10, so spacing 5 gives
        // half a space and 20 two spaces.
        for (int i = 1; i < builder.length(); i += 2) {
            spaced.setSpan(new ScaleXSpan(spacing / 10), i, i + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // SPANNABLE keeps the ScaleXSpan objects attached; getText then returns the spaced text,
        // not originalText.
        super.setText(spaced, BufferType.SPANNABLE);
    }
}
