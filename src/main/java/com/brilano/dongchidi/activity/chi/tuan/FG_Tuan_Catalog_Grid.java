/*
 * Shows the catalog list as pages of icon grids in a ViewPager, with a row of dots marking the
 * current page. onCreateView inflates the layout, hides the base header and starts requestCatalog.
 * When the response arrives, bindCatalogList splits the list into pages of eight, builds a grid
 * and adapter for each page, and replaces the pager adapter and the dots. A refresh event repeats
 * the request and rebuild, and tapping a grid cell opens a second-level catalog screen for that
 * entry's id.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.tuan.adapter.TuanCatalogGridAdapter;
import com.brilano.dongchidi.activity.chi.tuan.search.FG_Tuan_Catalog_New;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_TuanHaochi;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团好吃 专区列表
 */

public class FG_Tuan_Catalog_Grid extends FG_SugarbeanBase {
	@BindView(R.id.vp_catalog)
	ViewPager vp_catalog;

	@BindView(R.id.ll_points)
	LinearLayout ll_points;

	protected AD_HomeGod_Recommend pagerAdapter;

	/**
	 * Indicator views, one per page, filled by createPoints and restyled by selectPoint. It stays
	 * null until a list with more than one page has been bound.
	 */
	private View[] pointViews;   // 小圆点
	private int selectedIndex;

	/**
	 * The listener currently on vp_catalog, kept so a rebuild can remove it before adding a new
	 * one.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turned on in onCreate, before any view work; onEventMainThread below relies on it to
		// receive refresh events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The base binds the layout and may wrap it. Both must finish before hideHeader and before
		// the response reaches vp_catalog and ll_points.
		View root = bindView(R.layout.fg_tuan_catalog_grid, container);
		root = addChildView(root, "");
		hideHeader();

		// The request is asynchronous, so the pager stays empty until bindCatalogList runs with
		// the response.
		requestCatalog();
		return root;
	}

	/**
	 * 分页显示专区列表
	 */
	protected void bindCatalogList(List<BN_TuanCatalog> result) {
		// A null or empty response returns early, so whatever pages were bound before remain on
		// screen.
		if (result == null || result.size() == 0) {
			return;
		}

		List<View> pageViews = new ArrayList<View>();

		// 每页8个图标
		int pageSize = 8;
		// Worked example: 19 entries give pageCount 2 and remainSize 3. The loop takes entries 0
		// to 7 and 8 to 15, and the remainder branch adds 16 to 18 and raises pageCount to 3.
		// Exactly 8 entries give one page and no remainder.
		int remainSize = result.size() % pageSize;
		int pageCount = result.size() / pageSize;
		List<List<BN_TuanCatalog>> list = new ArrayList<>();        // 每页的数据

		for (int i = 0; i < pageCount; i++) {
			// subList returns views backed by result rather than copies, so each page reads from
			// the response list.
			list.add(result.subList(i * pageSize, i * pageSize + pageSize));
		}

		if (remainSize > 0) {
			list.add(result.subList(pageCount * pageSize, result.size()));
			pageCount++;
		}

		// With a single page the dots are hidden and createPoints is skipped, so pointViews keeps
		// its earlier value.
		if (pageCount <= 1) {
			ll_points.setVisibility(View.GONE);
		} else {
			ll_points.setVisibility(View.VISIBLE);
			createPoints(pageCount);
		}

		for (int i = 0; i < pageCount; i++) {
			View pageView = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_home_lottery_grid, null);

			MyGridView mGvLotteryView = (MyGridView) pageView.findViewById(R.id.mygridview);

			List<BN_TuanCatalog> ts = list.get(i);

			// A new adapter is created for each page. Its grid positions therefore run from 0
			// within that page, and the click handler below must use this page's adapter to
			// resolve them.
			final TuanCatalogGridAdapter adapter = new TuanCatalogGridAdapter(getActivity());
			mGvLotteryView.setAdapter(adapter);

			mGvLotteryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					openCatalog(adapter, position);
				}
			});

			adapter.setDatas(ts);
			pageViews.add(pageView);
		}

		// A fresh pager adapter replaces the old one, so a refresh discards the earlier pages
		// entirely.
		pagerAdapter = new AD_HomeGod_Recommend(getActivity());
		pagerAdapter.setPageViews(pageViews);

		vp_catalog.setAdapter(pagerAdapter);

		// Without this removal, each refresh would add another listener, and every page change
		// would run selectPoint once per earlier bind.
		if (pageChangeListener != null) {
			vp_catalog.removeOnPageChangeListener(pageChangeListener);
		}
		pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Uses this bind's pageViews count as the upper bound, so a position beyond the
				// current pages is ignored.
				selectPoint(position, pageViews.size());
			}
		};
		vp_catalog.addOnPageChangeListener(pageChangeListener);
	}


	/**
	 * 请求专区列表
	 */
	protected void requestCatalog() {
		ApiRequests.fetchTurnCatalog(getActivity(), new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object result) {
				onResult((List<BN_TuanCatalog>) result);
			}

			protected void onResult(List<BN_TuanCatalog> result) {
				bindCatalogList(result);
			}

			// Errors are ignored here, which leaves the previously bound pages in place.
			@Override
			protected void _onError(BN_Exception result) {
			}

		}, false, mLifeCycleEvents);
	}

	/**
	 * 隐藏头部
	 */
	protected void hideHeader() {
		// mHeadViewRelativeLayout comes from the base class and must already exist, which is why
		// this is called after bindView and addChildView.
		mHeadViewRelativeLayout.setVisibility(View.GONE);
	}


	/**
	 * 设置 选中点
	 *
	 * @param selectPosition : 选中点索引
	 * @param totalIndex     : 总数
	 */
	private void selectPoint(int selectPosition, int totalIndex) {
		// Out-of-range positions are ignored. For 3 pages only 0, 1 and 2 pass.
		if (selectPosition < 0 || selectPosition > totalIndex - 1)
			return;
		GradientDrawable noSelectDrawable = DrawableUtil.createShapeDrawable(getActivity(),
				DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(
						R.color.color_04), getResources().getColor(
						R.color.color_04), 0, 2);
		GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(),
				DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(
						R.color.color_01), getResources().getColor(
						R.color.color_01), 0, 2);

		// 先全部设置 未选定状态
		for (View view : pointViews) {
			view.setBackgroundDrawable(noSelectDrawable);
		}
		// 再设置 选定状态
		pointViews[selectPosition].setBackgroundDrawable(selectDrawable);

		selectedIndex = selectPosition;
	}

	/**
	 * 创建 小圆点
	 */
	private void createPoints(int totalPoint) {
		// Clears the old dots so a rebuild does not append to them.
		ll_points.removeAllViews();

		if (totalPoint == 0)
			return;
		pointViews = new View[totalPoint];
		// At density 3.0 the dots are 12px square with a 15px right gap; at 1.5, 6px with 8px.
		float space = ScreenUtil.getDensity(getActivity());
		// One shared LayoutParams gives every dot the same size and a right-hand gap only.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				Math.round(4 * space), Math.round(4 * space));
		param.setMargins(0, 0, Math.round(5 * space), 0);

		GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(),
				DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(
						R.color.color_01), getResources().getColor(
						R.color.color_01), 0, 2);
		for (int i = 0; i < totalPoint; i++) {
			View view = new View(getActivity());
			// Each dot gets its own unselected drawable. selectDrawable is created once and reused
			// for the first dot.
			GradientDrawable noSelectDrawable = DrawableUtil.createShapeDrawable(getActivity(),
					DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(
							R.color.color_04), getResources().getColor(
							R.color.color_04), 0, 2);
			view.setLayoutParams(param);
			view.setBackgroundDrawable(noSelectDrawable);
			ll_points.addView(view);
			pointViews[i] = view;
		}
		selectedIndex = 0;
		// The first dot starts highlighted to match the pager, which opens on page 0 after
		// setAdapter.
		pointViews[0].setBackgroundDrawable(selectDrawable);

	}


	/**
	 * 打开二级页面
	 */
	public void openCatalog(final TuanCatalogGridAdapter catalogAdapter,
							int position) {
		// position is relative to the page that was tapped. With 8 items per page, the first cell
		// of page 2 is position 0 in that page's adapter, which maps to entry 8 of the full list.
		BN_TuanCatalog catalog = catalogAdapter.getTs().get(position);
		startActivity(AC_ContainFGBase.createIntent(getActivity(),
				FG_Tuan_Catalog_New.class.getName(), "",
				FG_Tuan_Catalog_New.createArguments(catalog.getId())));
	}

	/**
	 * 刷新专区列表
	 */

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_TuanHaochi event) {
		// Only TASKID_REFRESH_CATALOG triggers a reload. Other task ids carried by the same event
		// type are ignored.
		if (event.taskId == ET_TuanHaochi.TASKID_REFRESH_CATALOG) {
			requestCatalog();
		}
	}
}
