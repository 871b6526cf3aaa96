/*
 * Connects FG_HisPersonInfo's view fields to the views in its inflated layout and sends clicks on
 * the back, more and follow views to its onClick, using ButterKnife's helpers. The constructor
 * looks up every view by id and throws if one is missing or has the wrong type. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once, because a second call throws.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;

public class FG_HisPersonInfo_ViewBinding<T extends FG_HisPersonInfo> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, it also serves as the marker for whether
     * bindings are still active.
     */
    protected T target;

    /**
     * The three clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View backView;
    private View followView;
    private View moreView;

    @UiThread
    public FG_HisPersonInfo_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id makes this throw, and the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the
        // fragment's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and cast in one step.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'ivUserType'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        target.llMyStore = Utils.findRequiredViewAsType(source, R.id.ll_my_store, "field 'llMyStore'", LinearLayout.class);
        target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.ivMore = null;
        target.ivIcon = null;
        target.ivUserType = null;
        target.tvUserName = null;
        target.ivFollow = null;
        target.tvLocation = null;
        target.tvFans = null;
        target.ivLiving = null;
        target.tvUserDesc = null;
        target.llMyStore = null;
        target.title_indicator = null;
        target.mViewPager = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener that points at the fragment.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        followView.setOnClickListener(null);
        followView = null;


        this.target = null;
    }

}
