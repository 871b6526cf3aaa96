/*
 * Lists the user's news comments as BN_Comment rows in NewsCommentAdapter. loadData requests the
 * page at pageIndex with pageSize rows from HmRequestApi.getAllNewsComments; on success the value
 * list of the BN_CommentBody result goes to updateList together with the refresh flag, and on
 * failure the error description is shown as a toast. The empty view is set up before the header is
 * made visible, with the same resources as the follow lists.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.my.collection.adapter.NewsCommentAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.my.news.BN_Comment;
import com.brilano.dongchidi.bean.my.news.BN_CommentBody;

import java.util.List;

//我的收藏-评论列表
public class FG_NewComment extends FG_RefreshListview<BN_Comment>{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new NewsCommentAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Unlike FG_Follow_Daren_List, this request sends pageSize from the superclass and no
        // token.
        HmRequestApi.getAllNewsComments(getActivity(),
                pageIndex,
                pageSize,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object data) {
                        handleCommentBody((BN_CommentBody) data);
                    }

                    protected void handleCommentBody(BN_CommentBody commentBody) {
                        // The list from getValue is passed on without checks, so a null or empty
                        // page is dealt with in updateList.
                        List<BN_Comment> rows = commentBody.getValue();
                        updateList(rows, refresh);
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                    }
                },
                false,
                mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Comment bean) {

    }
}
