/*
 * Builds a grid of discovery category entries, five per row, from the category banner request.
 * showModules clears ll_module and pads the item list with empty entries up to a multiple of five.
 * It then inflates item_find_module for each item into horizontal row layouts, starting a new row
 * at every fifth index. Each item loads its cover and title, and a tap opens either an H5 page or
 * a BootRouter target. A TASKID_REFRESH_MODULE event repeats the request.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.BootRouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Find_Module extends FG_SugarbeanBase {

    @BindView(R.id.ll_module)
    LinearLayout ll_module;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The child layout gets an empty title, and hideHeader then hides the base header.
        View view = addChildView(bindView(R.layout.fg_find_new_module, container), "");
        hideHeader();
        // The request is sent each time the view is created, as well as on refresh events.
        requestModules();
        return view;
    }

    private void requestModules() {
        HmRequestApi.getDiscoveryCategoryBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleBody((BN_HomeBannerBody) o);
            }

            protected void handleBody(BN_HomeBannerBody body) {
                showModules(body);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    protected void showModules(BN_HomeBannerBody body) {
        // Clearing first makes a repeated request replace the rows instead of adding to them.
        ll_module.removeAllViews();
        // With a null or empty list, the grid is left empty.
        if (body.getNewses() != null && body.getNewses().size() > 0) {
            // Index 0 always starts a row below, so this is never null when items are added to it.
            LinearLayout ll_item = null;
            // Adds blank items until the count is a multiple of 5 (the bound is read again after each
            // add). For example, 7 items get 3 blanks for 10 in total, and 10 items get none. Blank
            // items have no title and are made invisible below.
            if (body.getNewses().size() % 5 != 0) {//5条一行
                for (int i = 0; i < body.getNewses().size()  % 5; i++) {
                    BN_HomeBanner newsBean = new BN_HomeBanner();
                    // The blanks go into the response's own list, so the padding stays in body.
                    body.getNewses().add(newsBean);
                }
            }

            LayoutInflater inflater = LayoutInflater.from(getActivity());

            for (int i = 0; i < body.getNewses().size(); i++) {
                // Indexes 0, 5, 10 and so on each start a new horizontal row, so 10 items give two
                // rows of five.
                if (i % 5 == 0) {
                    ll_item = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5f);
                    ll_item.setLayoutParams(params);
                    ll_item.setOrientation(LinearLayout.HORIZONTAL);
                    ll_module.addView(ll_item);
                }
                final BN_HomeBanner item = body.getNewses().get(i);
                View view = inflater.inflate(R.layout.item_find_module, null);
                LinearLayout item_lv = (LinearLayout) view.findViewById(R.id.ll_module);
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

                item_lv.setLayoutParams(paramss);
                ImageView iv_find = (ImageView) view.findViewById(R.id.iv_find);
                TextView tv_find_name = (TextView) view.findViewById(R.id.tv_find_name);
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), item.getCover(), iv_find, R.drawable.tu3_default_2);
                tv_find_name.setText(item.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Boot types 7 and 0 open the item's link as an H5 page with its title;
                        // every other type goes through BootRouter.
                        if (item.getBootType() == 7 || item.getBootType() == 0) {
                            H5_PageForward.h5ForwardToH5Page(getActivity(), item.getLink(),
                                    item.getTitle(), 2023, true);
                        } else {
                            BootRouter.openBannerTarget(getActivity(), item);
                        }
                    }
                });
                // INVISIBLE rather than GONE keeps the slot's space, so padded blanks hold the row
                // layout while showing nothing; a real item with an empty title is hidden the same
                // way.
                if (TextUtils.isEmpty(item.getTitle())){
                    view.setVisibility(View.INVISIBLE);
                }
                ll_item.addView(view);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find noticeNum) {

        // Only module refresh requests start a new load; other ET_Find tasks are ignored.
        if (noticeNum.taskId == ET_Find.TASKID_REFRESH_MODULE) {
            requestModules();
        }
    }

    // 隐藏title
    private void hideHeader() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
    }
}
