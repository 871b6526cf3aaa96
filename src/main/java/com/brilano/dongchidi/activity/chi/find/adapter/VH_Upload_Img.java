/*
 * Shows one upload-grid cell. An entry with no image path becomes an add-picture cell with the
 * close button hidden; otherwise the image loads and the close button appears. Tapping close posts
 * an ET_FoodSendEvaluateSpecialLogic delete event on the default EventBus, carrying the image path
 * and the item's position. This holder never edits the list itself, so the removal is left to
 * whatever subscribes to that event.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSendEvaluateSpecialLogic;
import com.brilano.dongchidi.bean.chi.tag.BN_UploadImg;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_Upload_Img extends ImageViewHolder {
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_close)
    ImageView iv_close;


    private Context context;

    @Override
    public void setData(int pos, Object data) {
        // Throws ClassCastException if the item is not a BN_UploadImg.
        BN_UploadImg mData = (BN_UploadImg) data;
        bind(pos, mData);
    }

    public VH_Upload_Img(Context context) {
        this.context = context;
    }

    public void bind(int pos, final BN_UploadImg item) {
        // A null or zero-length path both count as empty, so either one turns the cell into the
        // add-picture cell.
        if (TextUtils.isEmpty(item.getProductImg())) {
            iv_close.setVisibility(View.GONE);
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.add_pic, iv_product, R.drawable.img_default_list);
        } else {
            iv_close.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().getLoader().displayImage(context, item.getProductImg(), iv_product, R.drawable.img_default_list);
        }

        // The listener is replaced on every bind and captures the item being shown, so a recycled
        // cell reports the item it shows now and not an earlier one.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_FoodSendEvaluateSpecialLogic intent = new ET_FoodSendEvaluateSpecialLogic(ET_FoodSendEvaluateSpecialLogic.TASKID_DELETE_UPLOAD_IMG);
                intent.uploadImg = item.getProductImg();
                // The position comes from the item's own getPos, not from the holder, so whoever
                // fills the list must keep it in step with the item's place.
                intent.position = item.getPos();
                EventBus.getDefault().post(intent);
            }
        });
    }
}
