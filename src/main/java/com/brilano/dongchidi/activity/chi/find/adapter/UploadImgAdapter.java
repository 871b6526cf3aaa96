/*
 * Plugs the VH_Upload_Img holder and the item_upload_img layout into HolderAdapter, so a list of
 * BN_UploadImg is shown as image cells.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tag.BN_UploadImg;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class UploadImgAdapter extends HolderAdapter<BN_UploadImg> {
    /**
     * Keeps only the holder made by the latest getHolder call, because each call overwrites it.
     */
    VH_Upload_Img holder;
    public UploadImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {

        holder = new VH_Upload_Img(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_upload_img;
    }
}
