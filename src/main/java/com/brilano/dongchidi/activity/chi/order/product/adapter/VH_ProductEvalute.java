/*
 * Binds one product row of the evaluation list: product image, a photo grid, a text box and a
 * good/middle/bad choice. Every edit is written straight into the bound BN_ShoppingProduct, so the
 * fragment reads the results from the products themselves and not from the views. To add a photo,
 * the row only posts an EventBus event with its position; the fragment performs the upload and
 * redraws the list, and that redraw calls bindProduct again. Because a holder can be bound again
 * to another product, bindProduct swaps its text watcher so that edits reach only the current
 * product.
 */
package com.brilano.dongchidi.activity.chi.order.product.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.find.adapter.UploadImgAdapter;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSendEvaluateSpecialLogic;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.bean.chi.tag.BN_UploadImg;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VH_ProductEvalute extends ImageViewHolder {
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.ll_good_evaluate)
    LinearLayout ll_good_evaluate;
    @BindView(R.id.iv_good_evaluate)
    ImageView iv_good_evaluate;
    @BindView(R.id.tv_good_evaluate)
    TextView tv_good_evaluate;
    @BindView(R.id.ll_middle_evaluate)
    LinearLayout ll_middle_evaluate;
    @BindView(R.id.iv_middle_evaluate)
    ImageView iv_middle_evaluate;
    @BindView(R.id.tv_middle_evaluate)
    TextView tv_middle_evaluate;
    @BindView(R.id.ll_bad_evaluate)
    LinearLayout ll_bad_evaluate;
    @BindView(R.id.iv_bad_evaluate)
    ImageView iv_bad_evaluate;
    @BindView(R.id.tv_bad_evaluate)
    TextView tv_bad_evaluate;
    @BindView(R.id.et_product_evaluate)
    EditText et_product_evaluate;
    @BindView(R.id.gv_uploadimgs)
    MyGridView gv_uploadimgs;
    /**
     * Replaced by a new adapter on every bind, so the grid always reflects the current product's
     * list.
     */
    protected UploadImgAdapter imageAdapter;
    /**
     * The watcher attached for the product bound now; it is kept so the next bind can detach it.
     */
    private TextWatcher evaluateWatcher;

    private Context context;

    @Override
    public void setData(int position, Object t) {
        // The position passed here is the row index that travels in the photo events and grid
        // items.
        bindProduct(position, (BN_ShoppingProduct) t);
    }

    public VH_ProductEvalute(Context context) {
        this.context = context;
    }

    public void bindProduct(final int position, final BN_ShoppingProduct product) {
        //商品
        ImageLoader.getInstance().getLoader().displayImage(context, product.getImageUrl(), iv_product, R.drawable.live_big_bg);
        //商品评价图片
        imageAdapter = new UploadImgAdapter(context);
        gv_uploadimgs.setAdapter(imageAdapter);
        // Each grid item carries the row position, which ties any action on a photo cell to this
        // product.
        List<BN_UploadImg> uploadImgs = new ArrayList<>();
        for (String imgUrl : product.getUploadImgs()) {
            BN_UploadImg uploadImg = new BN_UploadImg();
            uploadImg.setPos(position);
            uploadImg.setProductImg(imgUrl);
            uploadImgs.add(uploadImg);
        }
        // Below six photos an extra empty item is added as the add cell, so 4 photos give 5 cells
        // and 6 photos give 6 cells with no add cell.
        if (product.getUploadImgs().size() < 6) {
            BN_UploadImg uploadImg = new BN_UploadImg();
            uploadImg.setPos(position);
            uploadImgs.add(uploadImg);
        }
        imageAdapter.setDatas(uploadImgs);
        gv_uploadimgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                BN_UploadImg uploadImg = imageAdapter.getTs().get(position1);
                // Only a cell with no image URL, the add cell, reacts here; taps on photo cells do
                // nothing in this listener.
                if (TextUtils.isEmpty(uploadImg.getProductImg())) {
                    // the grid holds an extra empty "add" cell, so count only the uploaded images
                    if (product.getUploadImgs().size() < 6){
                        // The fragment receives this event, saves the position and opens the photo
                        // chooser.
                        ET_FoodSendEvaluateSpecialLogic event = new ET_FoodSendEvaluateSpecialLogic(ET_FoodSendEvaluateSpecialLogic.TASKID_ADD_UPLAOD_IMG);
                        event.position = position;
                        EventBus.getDefault().post(event);
                    } else {
                        // The limit 6 fills the placeholder in the evluate_max_count string.
                        ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.evluate_max_count, 6));
                    }
                }
            }
        });
        //商品评价等级
        if (evaluateWatcher != null) {
            // Removing the old watcher first is required: otherwise the setText below would fire
            // it and overwrite the previously bound product's text with this product's text.
            et_product_evaluate.removeTextChangedListener(evaluateWatcher);
        }
        // The stored text is loaded before the new watcher is attached, so loading it does not
        // fire the new watcher.
        et_product_evaluate.setText(product.getEvaluteContent());
        evaluateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies the whole current text into the product on every change, so the product
                // always holds what is on screen.
                product.setEvaluteContent(et_product_evaluate.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_product_evaluate.addTextChangedListener(evaluateWatcher);
        // Level 0 is bad, 1 is middle and 2 is good; each click writes the level to the product
        // and then updates the icons.
        showLevel(product.getProductLvel());
        ll_bad_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setProductLvel(0);
                showLevel(0);
            }
        });
        ll_middle_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setProductLvel(1);
                showLevel(1);
            }
        });
        ll_good_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setProductLvel(2);
                showLevel(2);
            }
        });
    }

    /**
     * Marks the chosen option with its plain icon and color_01 and the other two with their "a"
     * icons and color_03; any level other than 0, 1 or 2 leaves all six views unchanged.
     */
    protected void showLevel(int level) {
        if (level == 2) {
            iv_good_evaluate.setImageResource(R.drawable.pg3);
            tv_good_evaluate.setTextColor(context.getResources().getColor(R.color.color_01));
            iv_middle_evaluate.setImageResource(R.drawable.pg2a);
            tv_middle_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
            iv_bad_evaluate.setImageResource(R.drawable.pg1a);
            tv_bad_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (level == 1) {
            iv_good_evaluate.setImageResource(R.drawable.pg3a);
            tv_good_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
            iv_middle_evaluate.setImageResource(R.drawable.pg2);
            tv_middle_evaluate.setTextColor(context.getResources().getColor(R.color.color_01));
            iv_bad_evaluate.setImageResource(R.drawable.pg1a);
            tv_bad_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (level == 0) {
            iv_good_evaluate.setImageResource(R.drawable.pg3a);
            tv_good_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
            iv_middle_evaluate.setImageResource(R.drawable.pg2a);
            tv_middle_evaluate.setTextColor(context.getResources().getColor(R.color.color_03));
            iv_bad_evaluate.setImageResource(R.drawable.pg1);
            tv_bad_evaluate.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
