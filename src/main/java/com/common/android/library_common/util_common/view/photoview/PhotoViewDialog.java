/*
 * A full-screen dialog whose content is a ViewPager with one ImageView page per URL. Each page is
 * created on demand, loads its image through the image loader, and closes the dialog when tapped.
 * The pager opens at the given index.
 */
package com.common.android.library_common.util_common.view.photoview;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.android.library_common.R;
import com.common.android.library_imageloader.ImageLoader;

import java.util.List;

/**
 * Full-screen viewer of photos by URL, swiped one by one, opening on the given one. A tap closes it.
 */
public class PhotoViewDialog extends Dialog {

    public PhotoViewDialog(Context context, final List<String> urls, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives no pages rather than an error.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so matching is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The default banner drawable is used as the image loader's placeholder for each
                // page.
                ImageLoader.getInstance().getLoader().displayImage(container.getContext(), urls.get(position), image, R.drawable.img_default_banner);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that the pager drops are removed, so only the pages it keeps around stay
                // in memory.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an out-of-range index to the first or last page.
        pager.setCurrentItem(index);
        setContentView(pager);
    }
}
