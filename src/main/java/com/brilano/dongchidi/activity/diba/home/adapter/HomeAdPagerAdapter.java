/*
 * Shows a list of home banners as ViewPager pages. instantiateItem inflates one image page per
 * banner, starts loading its cover through the shared ImageLoader and attaches a click handler.
 * The load callback then sizes the image to 60% of the screen width. A click with boot type 7 or 0
 * opens the banner link as an H5 page, and every other type goes to BootRouter. setBanners
 * replaces the whole list.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.List;

public class HomeAdPagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so getCount returns 0 until setBanners is called. setBanners swaps the
     * reference, and the pager sees the new count only after notifyDataSetChanged.
     */
    private List<BN_HomeBanner> banners = new ArrayList<>();
    private LayoutInflater inflater;
    protected Context context;


    public HomeAdPagerAdapter(Context ct) {
        this.inflater = LayoutInflater.from(ct);
        this.context = ct;
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // A single banner fills the whole pager. Otherwise each page takes 65% of the width, so
        // part of the next page shows at the edge.
        if (banners != null && banners.size() == 1) {
            return 1.0f;
        }
        return 0.65f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BN_HomeBanner banner = banners.get(position);
        View itemView = inflater.inflate(R.layout.home_bottom_ad, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_bottom_ad);
        ImageLoader.getInstance().getLoader().displayImage(context, banner.getCover(), imageView, createBitmapCallback(imageView));
        container.addView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("adpager",banner.getBootType()+",bootcontent = "+banner.getBootContent());
                // Every other type goes to BootRouter, which needs context to be an Activity or
                // the cast fails.
                if (banner.getBootType() == 7 || banner.getBootType() == 0) {
                    H5_PageForward.h5ForwardToH5Page(context, banner.getLink(), banner.getTitle(), 2023, true);
                } else
                    BootRouter.openBannerTarget((Activity) context, banner);
            }
        });
        return itemView;
    }


    protected ImageLoadCallback createBitmapCallback(final ImageView imageView) {
        return new ImageLoadCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                // A null bitmap leaves the view untouched, and so does onFailed.
                if (bitmap != null) {
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    // The 1280 value is used only when there is no context. Example: a screen 1080
                    // wide and a 400x200 bitmap give lw 648 and lh 200 * 648 / 400 = 324, which
                    // keeps the aspect ratio.
                    int screenWidth = 1280;
                    if (context != null) {
                        screenWidth = ScreenUtil.getScreenWidth(context);
                    }
                    int lw = (int) (screenWidth * 0.6f);
                    int lh = (int) (height * (screenWidth * 0.6f / width));
                    ViewGroup.MarginLayoutParams lp = null;
                    // The LayoutParams type must match the parent's type. For any other parent the
                    // existing params stay and only the bitmap is set.
                    if (imageView.getParent() instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(lw, lh);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(lw, lh);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(lw, lh);
                    }
                    if (lp != null)
                        imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(bitmap);

                }

            }
        };
    }


    public List<BN_HomeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<BN_HomeBanner> banners) {
        this.banners = banners;
    }
}
