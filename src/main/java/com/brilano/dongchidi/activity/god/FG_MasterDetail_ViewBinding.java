/*
 * Binds an FG_MasterDetail fragment's view fields to the views in its layout and routes taps on
 * ten of those views to the fragment's single onClick(View) method. The constructor looks up each
 * view by resource id, casts it to the field's type and, for clickable views, attaches a listener
 * and keeps the view in a private field. unbind() reverses this by clearing every target field,
 * detaching every stored listener and then dropping the target, so it must be called exactly once
 * after construction.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

public class FG_MasterDetail_ViewBinding<T extends FG_MasterDetail> implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; unbind() uses null here to detect a second
     * call.
     */
    protected T target;
    /**
     * The clickable views are kept here as well as in the target so unbind() can still reach them
     * to remove listeners after it has nulled the target's own fields.
     */
    private View viewMasterIcon;
    private View viewFree;
    private View viewFollow;
    private View viewPhysicalStore;
    private View viewEditDesc;
    private View viewTransport;
    private View viewHb;
    private View viewMoreIntro;
    private View viewLiveStatus;
    private View viewFollowOrder;

    /**
     * Every lookup is required: if an id is missing from the source layout, or the view cannot be
     * cast to the field's type, Butter Knife's Utils throws an exception whose message includes
     * the quoted description, so the layout and the fragment's fields must match.
     */
    @UiThread
    public FG_MasterDetail_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method so that a failure message
        // points at both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.iv_master_icon, "field 'ivMasterIcon' and method 'onClick'");
        target.ivMasterIcon = Utils.castView(view, R.id.iv_master_icon, "field 'ivMasterIcon'", ImageView.class);
        viewMasterIcon = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so a quick double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten clickable views share this one handler, so the fragment's onClick must
                // tell them apart by the view passed in, for example by its id.
                target.onClick(v);
            }
        });
        // Views without a click binding are looked up and cast in one call and are not kept
        // locally, because unbind() only needs to clear the target field.
        target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
        target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree' and method 'onClick'");
        target.ivFree = Utils.castView(view, R.id.iv_free, "field 'ivFree'", ImageView.class);
        viewFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClick'");
        target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_physical_store, "field 'tv_physical_store' and method 'onClick'");
        target.tv_physical_store = Utils.castView(view, R.id.tv_physical_store, "field 'tv_physical_store'", TextView.class);
        viewPhysicalStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMasterDesc = Utils.findRequiredViewAsType(source, R.id.tv_master_desc, "field 'tvMasterDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'iv_edit_desc' and method 'onClick'");
        target.iv_edit_desc = Utils.castView(view, R.id.iv_edit_desc, "field 'iv_edit_desc'", ImageView.class);
        viewEditDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager and its tab layout are only bound here; any linking of tabs to pages is left
        // to the fragment.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
        target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
        viewTransport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The header is bound to a custom layout class, so the view with this id must be a
        // HeadViewRelativeLayout or a subclass.
        target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_hb, "field 'iv_hb' and method 'onClick'");
        target.iv_hb = Utils.castView(view, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
        viewHb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_follow_custom = Utils.findRequiredViewAsType(source, R.id.ll_follow_custom, "field 'll_follow_custom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more_intro, "field 'tv_more_intro' and method 'onClick'");
        target.tv_more_intro = Utils.castView(view, R.id.tv_more_intro, "field 'tv_more_intro'", TextView.class);
        viewMoreIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_status, "field 'iv_live_status' and method 'onClick'");
        target.iv_live_status = Utils.castView(view, R.id.iv_live_status, "field 'iv_live_status'", ImageView.class);
        viewLiveStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_order, "field 'tv_follow_order' and method 'onClick'");
        target.tv_follow_order = Utils.castView(view, R.id.tv_follow_order, "field 'tv_follow_order'", TextView.class);
        viewFollowOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override unbind() must call this version, otherwise the fields and listeners
     * below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails rather than silently passing, because the stored click views would
        // already be null and the listener removal below would break.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while
        // the fragment instance itself lives on.
        target.ivMasterIcon = null;
        target.tvGodName = null;
        target.ivOfficial = null;
        target.ivFree = null;
        target.tvFansCount = null;
        target.iv_follow = null;
        target.tv_physical_store = null;
        target.tvMasterDesc = null;
        target.iv_edit_desc = null;
        target.viewPager = null;
        target.tablayout = null;
        target.ll_transport_view = null;
        target.mHeadViewRelativeLayout = null;
        target.iv_hb = null;
        target.ll_follow_custom = null;
        target.tv_more_intro = null;
        target.iv_live_status = null;
        target.tv_follow_order = null;

        // Each anonymous listener holds a reference to the target, so removing it breaks the link
        // from the view back to the fragment.
        viewMasterIcon.setOnClickListener(null);
        viewMasterIcon = null;
        viewFree.setOnClickListener(null);
        viewFree = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewPhysicalStore.setOnClickListener(null);
        viewPhysicalStore = null;
        viewEditDesc.setOnClickListener(null);
        viewEditDesc = null;
        viewTransport.setOnClickListener(null);
        viewTransport = null;
        viewHb.setOnClickListener(null);
        viewHb = null;
        viewMoreIntro.setOnClickListener(null);
        viewMoreIntro = null;
        viewLiveStatus.setOnClickListener(null);
        viewLiveStatus = null;
        viewFollowOrder.setOnClickListener(null);
        viewFollowOrder = null;

        // Cleared last so that the guard above fires on any later call.
        this.target = null;
    }
}
