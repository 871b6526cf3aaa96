/*
 * TextSwitcher that shows strings from a list one at a time, slides each new line in vertically,
 * and reports which string was clicked. The setup order matters. setTextStyle must run before
 * setAnimTime, because setAnimTime calls setFactory, which creates the TextViews with the current
 * style. setTextStillTime must run before startAutoScroll or stopAutoScroll, because it creates
 * the handler they use. Each scroll message shows the next string and, when the list has more than
 * one string, schedules the next message after the still time.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    private float textSize = 16;
    private int textPadding = 5;
    private int textColor = Color.BLACK;
    private List<String> textList;
    /**
     * -1 means nothing has been shown yet, so the first scroll message moves it to 0. The index
     * keeps growing without wrapping, and taking it modulo the list size picks the string.
     */
    private int currentIndex = -1;
    private static final int MSG_SCROLL = 2;
    private Handler handler;

    private OnItemClickListener itemClickListener;
    public void setTextStyle(float textSize, int textPadding, int textColor){
        this.textSize = textSize;
        this.textPadding = textPadding;
        this.textColor = textColor;
    }
    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setAnimTime(long time) {
        setFactory(this);
        // One value sets both the slide distance in pixels and the duration in milliseconds. For
        // example, 300 slides the incoming text up from 300px below over 300ms and moves the
        // outgoing text 300px up.
        Animation in = new TranslateAnimation(0 , 0, time, 0);
        in.setDuration(time);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0 , -time);
        out.setDuration(time);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }
    public void setTextStillTime(final long times) {
        handler = new Handler() {
            @Override   
            public void handleMessage(Message msg) {   
                switch (msg.what) {   
                case MSG_SCROLL:
                    // An empty list shows nothing. A list with a single string shows it once and
                    // schedules no further message.
                    if(textList.size() > 0){
                        currentIndex++;
                        setText(textList.get(currentIndex % textList.size()));
                    }

                    if(textList.size() > 1){
                        handler.sendEmptyMessageDelayed(MSG_SCROLL, times);
                    }
                break;
                } 
            } 
            };
    }
    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;   
        textList = new ArrayList<String>();
    }
    public void setTextList(List<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // Resetting the index makes the next scroll message show the first string of the new list.
        currentIndex = -1;
    }

    public void startAutoScroll(){
        // Removing any pending message first keeps a second message chain from starting alongside
        // the first.
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessage(MSG_SCROLL);
    }
    public void stopAutoScroll(){
        handler.removeMessages(MSG_SCROLL);
    }
    @Override
    public View makeView() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setMaxLines(1);
        tv.setPadding(textPadding, textPadding, textPadding, textPadding);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setClickable(true);
        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored before anything has been shown or when the list is empty.
                // Otherwise the reported position is the index of the string currently displayed.
                if(itemClickListener != null && textList.size() > 0 && currentIndex != -1){
                    itemClickListener.onItemClick(currentIndex % textList.size());
                }
                
            }
        });
        return tv;   
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
