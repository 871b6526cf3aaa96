/*
 * Connects the main activity's layout to the target activity's view fields, and sends clicks from
 * five tab containers and a center tab to the activity's single onClick. The constructor looks up
 * every view by ID in the source view and assigns it to the target. It keeps its own references to
 * the six clickable views so that unbind can detach their listeners after the target's fields have
 * been nulled. Construct once after the layout exists and call unbind at most once, because a
 * second call throws.
 */
package com.brilano.dongchidi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * The type parameter lets a subclass of AC_Main be bound through this same class, since only
 * fields declared on AC_Main are touched.
 */
public class AC_Main_ViewBinding<T extends AC_Main> implements Unbinder {
	/**
	 * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * A private copy of the center tab view, kept so its click listener can still be removed once
	 * target.iv_center_tab is set to null.
	 */
	private View centerTabView;

	/**
	 * Private copies of the five tab containers, kept for the same listener cleanup as
	 * centerTabView.
	 */
	private View tab1View;
	private View tab2View;
	private View tab3View;
	private View tab4View;
	private View tab5View;

	@UiThread
	public AC_Main_ViewBinding(final T target, View source) {
		this.target = target;

		target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
		// The tab is looked up once as a plain View, then cast for the field, so the field and the
		// listener share one instance.
		View tab1 = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'll_tab_1' and method 'onClick'");
		target.ll_tab_1 = Utils.castView(tab1, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
		tab1View = tab1;
		// Every listener here forwards to the same target.onClick, so the activity must tell the
		// tabs apart by the ID of the view passed in.
		tab1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View tab2 = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'll_tab_2' and method 'onClick'");
		target.ll_tab_2 = Utils.castView(tab2, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
		tab2View = tab2;
		tab2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View tab3 = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'll_tab_3' and method 'onClick'");
		target.ll_tab_3 = Utils.castView(tab3, R.id.ll_tab_3, "field 'll_tab_3'", LinearLayout.class);
		tab3View = tab3;
		tab3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View tab4 = Utils.findRequiredView(source, R.id.ll_tab_4, "field 'll_tab_4' and method 'onClick'");
		target.ll_tab_4 = Utils.castView(tab4, R.id.ll_tab_4, "field 'll_tab_4'", LinearLayout.class);
		tab4View = tab4;
		tab4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View tab5 = Utils.findRequiredView(source, R.id.ll_tab_5, "field 'll_tab_5' and method 'onClick'");
		target.ll_tab_5 = Utils.castView(tab5, R.id.ll_tab_5, "field 'll_tab_5'", LinearLayout.class);
		tab5View = tab5;
		tab5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The icons and labels inside each tab get fields only, with no listeners, so there is
		// nothing of theirs to detach in unbind.
		target.iv_tab_1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'iv_tab_1'", ImageView.class);
		target.iv_tab_2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_2, "field 'iv_tab_2'", ImageView.class);
		target.iv_tab_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'iv_tab_3'", ImageView.class);
		target.iv_tab_4 = Utils.findRequiredViewAsType(source, R.id.iv_tab_4, "field 'iv_tab_4'", ImageView.class);
		target.iv_tab_5 = Utils.findRequiredViewAsType(source, R.id.iv_tab_5, "field 'iv_tab_5'", ImageView.class);
		target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
		target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
		target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
		target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
		target.tv_tab_5 = Utils.findRequiredViewAsType(source, R.id.tv_tab_5, "field 'tv_tab_5'", TextView.class);
		View centerTab = Utils.findRequiredView(source, R.id.iv_center_tab, "field 'iv_center_tab' and method 'onClick'");
		target.iv_center_tab = Utils.castView(centerTab, R.id.iv_center_tab, "field 'iv_center_tab'", ImageView.class);
		centerTabView = centerTab;
		centerTab.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
		// Bound as a plain View with no cast, so any view class in the layout is accepted for this
		// ID.
		target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.ll_bottom = null;
		target.ll_tab_1 = null;
		target.ll_tab_2 = null;
		target.ll_tab_3 = null;
		target.ll_tab_4 = null;
		target.ll_tab_5 = null;
		target.iv_tab_1 = null;
		target.iv_tab_2 = null;
		target.iv_tab_3 = null;
		target.iv_tab_4 = null;
		target.iv_tab_5 = null;
		target.tv_tab_1 = null;
		target.tv_tab_2 = null;
		target.tv_tab_3 = null;
		target.tv_tab_4 = null;
		target.tv_tab_5 = null;
		target.iv_center_tab = null;
		target.fl_main = null;
		target.view_red_point = null;

		// The saved references are needed here because the matching target fields were already set
		// to null above.
		tab1View.setOnClickListener(null);
		tab1View = null;
		tab2View.setOnClickListener(null);
		tab2View = null;
		tab3View.setOnClickListener(null);
		tab3View = null;
		tab4View.setOnClickListener(null);
		tab4View = null;
		tab5View.setOnClickListener(null);
		tab5View = null;
		centerTabView.setOnClickListener(null);
		centerTabView = null;

		// With target null, a repeated unbind call hits the IllegalStateException above.
		this.target = null;
	}
}
