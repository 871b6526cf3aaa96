/*
 * Shows a three-page swipeable introduction with a row of dot indicators and a button that appears
 * on the last page. onCreateView inflates the pages into pageViews, builds one dot per page into
 * pointImages, and attaches the adapter and page listener. The adapter serves pages straight from
 * pageViews. The listener updates the dots and the button from the selected position, so both
 * arrays must stay the same length. The button stores the installed version code, clears the login
 * flag, opens AC_Main, posts a finish event and finishes the activity.
 */
package com.brilano.dongchidi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LaunchLogic;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FG_Guide extends FG_SugarbeanBase {
	private ViewGroup rootView;
	private ViewGroup pointContainer;
	protected LinearLayout pointsLayout;

	private ViewPager guidePager;

	protected TextView quickIntoText;
	protected GuidePagerAdapter pagerAdapter;

	/**
	 * The adapter's only data source; position n in the pager is element n of this list.
	 */
	protected ArrayList<View> pageViews;
	protected ImageView firstImage;
	protected ImageView secondImage;
	protected ImageView thirdImage;

	private ImageView pointImage;
	/**
	 * One dot per page, indexed like pageViews; its length is fixed from pageViews.size() when the
	 * pages are built.
	 */
	private ImageView[] pointImages;

	/**
	 * When false, onPageSelected never changes the button's visibility, so it stays GONE as set in
	 * onCreateView.
	 */
	protected boolean quickIntoEnabled = true;

	@Override
	protected void masterHb() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with attachToRoot false, because the fragment framework attaches the returned
		// view itself.
		rootView = (ViewGroup) inflater.inflate(R.layout.fg_guide, container, false);

		pointsLayout = (LinearLayout) rootView.findViewById(R.id.ll_viewpiont);
		quickIntoText = (TextView) rootView.findViewById(R.id.tv_quick_into);
		// A rectangular shaped background built from two color resources gives the skip button its
		// look.
		GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
				getResources().getColor(R.color.color_05), getResources().getColor(R.color.guid_bg_color), 1.0F, 5.0F);
		quickIntoText.setBackgroundDrawable(drawable);

		pageViews = new ArrayList<>();
		// The second and third pages inflate the same layout separately, so each gets its own view
		// tree and can hold a different image.
		View firstImageView = inflater.inflate(R.layout.viewpager_page_new_1, null);
		View secondImageView = inflater.inflate(R.layout.viewpager_page_new_2, null);
		View thirdImageView = inflater.inflate(R.layout.viewpager_page_new_2, null);

		LinearLayout bottomLayout1 = (LinearLayout) firstImageView.findViewById(R.id.ll_bottom_views);
		LinearLayout bottomLayout2 = (LinearLayout) secondImageView.findViewById(R.id.ll_bottom_views);
		LinearLayout bottomLayout3 = (LinearLayout) thirdImageView.findViewById(R.id.ll_bottom_views);

		ImageView firstImageV = (ImageView) firstImageView.findViewById(R.id.guide_img_1);
		ImageView secondImageV = (ImageView) secondImageView.findViewById(R.id.guide_img_1);
		ImageView thirdImageV = (ImageView) thirdImageView.findViewById(R.id.guide_img_1);

		// The bottom section of every page is hidden, leaving only the image.
		bottomLayout1.setVisibility(View.GONE);
		bottomLayout2.setVisibility(View.GONE);
		bottomLayout3.setVisibility(View.GONE);

		firstImageV.setImageResource(R.drawable.guide_information_1);
		secondImageV.setImageResource(R.drawable.guide_information_2);
		thirdImageV.setImageResource(R.drawable.guide_information_3);

		pageViews.add(firstImageView);
		pageViews.add(secondImageView);
		pageViews.add(thirdImageView);
		// Sized after all three pages are added, so it has exactly one slot per page (three here).
		pointImages = new ImageView[pageViews.size()];

		quickIntoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMainAndFinish();
			}
		});
		// Hidden at start; onPageSelected shows it only when the last page is selected.
		quickIntoText.setVisibility(View.GONE);
		pointContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);

		guidePager = (ViewPager) rootView.findViewById(R.id.guidePages);
		for (int i = 0; i < pageViews.size(); i++) {
			// Each dot is a 10 dp square with 10 dp of margin on its left and right, converted to
			// pixels for the current screen.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(getActivity(), 10.0F), ScreenUtil.dpToPx(getActivity(), 10.0F));
			lp.setMargins(ScreenUtil.dpToPx(getActivity(), 10.0F), 0, ScreenUtil.dpToPx(getActivity(), 10.0F), 0);
			pointImage = new ImageView(getActivity());
			pointImage.setLayoutParams(lp);

			pointImages[i] = pointImage;

			// The first dot starts highlighted because the pager opens on page 0 and no selection
			// callback fires for that first page.
			if (i == 0) {
				pointImages[i].setBackgroundResource(R.drawable.guide_point_highlight_white);
			} else {
				pointImages[i].setBackgroundResource(R.drawable.guide_point_white);
			}
			pointContainer.addView(pointImages[i]);
		}

		pagerAdapter = new GuidePagerAdapter();
		guidePager.setAdapter(pagerAdapter);
		guidePager.setOnPageChangeListener(new PageChangeListener());
		return rootView;
	}

	/**
	 * Stores the version code under the "VERSION" store and isLogin=false under "USER_INFO", then
	 * starts AC_Main. If the package lookup throws, the exception is raised on the first line, so
	 * no preference is written and nothing is started.
	 */
	private void startMainAndFinish() {
		try {
			int vCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
			PrefStore prefStore = new PrefStore(getActivity(), "VERSION");
			prefStore.put("versionCode", Integer.valueOf(vCode));
			prefStore = new PrefStore(getActivity(), "USER_INFO");
			prefStore.put("isLogin", false);

			Intent intent = new Intent();
			intent.setClass(getActivity(), AC_Main.class);
			startActivity(intent);

			// The event is posted before finishing, and onDestroyView posts the same event again,
			// so subscribers may receive it twice on this path.
			EventBus.getDefault().post(new ET_LaunchLogic(ET_LaunchLogic.TASKID_FINISH_PAGE));
			finishActivity();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().post(new ET_LaunchLogic(ET_LaunchLogic.TASKID_FINISH_PAGE));
		super.onDestroyView();
	}

	/**
	 * Pages live in pageViews for the fragment's lifetime. destroyItem only detaches a view, so
	 * instantiateItem can attach the same instance again later.
	 */
	class GuidePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// An identity check is enough, because instantiateItem returns the page view itself as
			// its key.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The selected dot gets the highlight and every other dot the plain image; for
			// position 2 of three, dots 0 and 1 are plain and dot 2 is highlighted.
			for (int i = 0; i < pointImages.length; i++) {
				pointImages[position].setBackgroundResource(R.drawable.guide_point_highlight_white);
				if (position != i) {
					pointImages[i].setBackgroundResource(R.drawable.guide_point_white);
				}
			}

			if (position == pointImages.length - 1) {
				pointContainer.setVisibility(View.VISIBLE);
			} else {
				pointContainer.setVisibility(View.VISIBLE);
			}

			// The button shows only on the last index, which is 2 for three pages, and is hidden
			// again when the user swipes back.
			if (quickIntoEnabled) {
				if (position == pointImages.length - 1) {
					quickIntoText.setVisibility(View.VISIBLE);
				} else {
					quickIntoText.setVisibility(View.GONE);
				}
			}
		}
	}
}
