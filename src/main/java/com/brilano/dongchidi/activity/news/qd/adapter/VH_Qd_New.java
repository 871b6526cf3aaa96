/*
 * Holder for one related-news row: setData casts the item to BN_Qd_News and shows its title in the
 * single bound view, which VH_Qd_New_ViewBinding assigns.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.news.BN_Qd_News;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Qd_New extends ImageViewHolder {

    @BindView(R.id.tv_new_title)
    TextView tv_new_title;
    private Context context;

    /**
     * Throws ClassCastException if the item is not a BN_Qd_News.
     */
    @Override
    public void setData(int position, Object o) {
        bindData(position, (BN_Qd_News) o);
    }

    public VH_Qd_New(Context context) {
        this.context = context;
    }

    public void bindData(int position, BN_Qd_News value) {
        tv_new_title.setText(value.getTitle());
    }
}
