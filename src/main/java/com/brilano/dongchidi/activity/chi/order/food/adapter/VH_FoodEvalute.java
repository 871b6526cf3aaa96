/*
 * Binds one ordered food item, a BN_OrderFoodInfo, to a row where the user rates the dish, writes
 * a review, attaches up to three photos and scores the cook. bindData fills the views from the
 * item and wires listeners that write each edit straight back into that same item, so the item
 * holds the row's state and the views are redrawn from it. Removing a photo edits the item's list
 * and calls bindData again to redraw the row. Adding a photo only posts an EventBus event with the
 * row position. updateEvaluateState both records the dish rating and repaints the three rating
 * buttons.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.photoview.PhotoViewDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSendEvaluateSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import org.greenrobot.eventbus.EventBus;

public class VH_FoodEvalute extends ImageViewHolder{


    /**
     * Used both to load images and to read the strings and colors shown in the row.
     */
    private Context context;

    /**
     * The watcher now attached to the review box, kept so the next bindData can detach it before
     * the box is refilled for another item.
     */
    private TextWatcher evaluateWatcher;

    /**
     * The view fields below are assigned by VH_FoodEvalute_ViewBinding from the row layout and
     * stay null until then; they are package-visible so that class can set them.
     */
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
    @BindView(R.id.iv_upload_1)
    ImageView iv_upload_1;
    @BindView(R.id.iv_upload_2)
    ImageView iv_upload_2;
    @BindView(R.id.iv_upload_3)
    ImageView iv_upload_3;

    @BindView(R.id.iv_add)
    ImageView iv_add;


    @BindView(R.id.iv_cooker)
    ImageView iv_cooker;
    @BindView(R.id.tv_cooker_name)
    TextView tv_cooker_name;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.tv_rating_value)
    TextView tv_rating_value;

    /**
     * Wraps the cook photo, name, rating bar and rating label, and is hidden as a whole when the
     * item has no cook.
     */
    @BindView(R.id.ll_cooker)
    LinearLayout ll_cooker;

    /**
     * Each upload slot is a frame holding one photo and its close button; slot n shows image n-1
     * of the item's upload list.
     */
    @BindView(R.id.fl_upload_1)
    FrameLayout fl_upload_1;
    @BindView(R.id.iv_close_1)
    ImageView iv_close_1;
    @BindView(R.id.fl_upload_2)
    FrameLayout fl_upload_2;
    @BindView(R.id.iv_close_2)
    ImageView iv_close_2;
    @BindView(R.id.fl_upload_3)
    FrameLayout fl_upload_3;
    @BindView(R.id.iv_close_3)
    ImageView iv_close_3;

    /**
     * Stores only the context; the views are not available until the binding class has run.
     */
    public VH_FoodEvalute(Context context) {
        this.context = context;
    }
    @Override
    public void setData(int pos,Object data){
        // The cast assumes every item given to this holder is a BN_OrderFoodInfo; any other type
        // throws ClassCastException.
        bindData( pos, (BN_OrderFoodInfo) data);
    }

    /**
     * Redraws the whole row from info and replaces every listener, so calling it again after info
     * changes, as the close buttons do, refreshes the row. position is only passed on to the
     * add-photo event and to those rebind calls.
     */
    public void bindData(final int position, final BN_OrderFoodInfo info){
        // A cook ID of 0 means there is no cook to rate, so the section is hidden; otherwise the
        // round photo and the name are shown.
        if (info.getCookID()==0){
            ll_cooker.setVisibility(View.GONE);
        }else{
            ll_cooker.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().getLoader()
                    .displayCircleImage(context,info.getCookUrl(),iv_cooker,R.drawable.touxiang);
            tv_cooker_name.setText(info.getCookName());
        }

        ImageLoader.getInstance().getLoader()
                .displayImage(context,info.getFoodUrl(),iv_product,R.drawable.bg_nomal_two);

        //初始化，图片
        fl_upload_1.setVisibility(View.GONE);
        // All three slots are hidden first so that a reused row, or one that just lost a photo,
        // does not keep a stale slot; the loop below turns on only the slots that have an image.
        fl_upload_2.setVisibility(View.GONE);
        fl_upload_3.setVisibility(View.GONE);

        // at most 3 uploaded images
        if (info.getUploadimgs().size() >= 3){
            iv_add.setVisibility(View.GONE);
        }else{
            iv_add.setVisibility(View.VISIBLE);
        }

        // Image i goes to slot i+1, and entries past the third are not shown. For example, a list
        // of two images shows slots 1 and 2, leaves slot 3 hidden and keeps the add button
        // visible.
        for (int i = 0; i < info.getUploadimgs().size(); i++) {
            String imgString = info.getUploadimgs().get(i);
            if (i == 0) {
                ImageLoader.getInstance().getLoader().displayImage(context,imgString,iv_upload_1,R.drawable.img_default_list);
                fl_upload_1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                ImageLoader.getInstance().getLoader().displayImage(context,imgString,iv_upload_2,R.drawable.img_default_list);
                fl_upload_2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                ImageLoader.getInstance().getLoader().displayImage(context,imgString,iv_upload_3,R.drawable.img_default_list);
                fl_upload_3.setVisibility(View.VISIBLE);
            }
        }

        // The old watcher must be detached before setText, because it still points at the item
        // bound before; setText would fire it and copy this item's text into that one.
        if (evaluateWatcher != null) {
            et_product_evaluate.removeTextChangedListener(evaluateWatcher);
        }
        et_product_evaluate.setText(info.getEvluateContent());
        // Attached only after setText, so filling the box does not write back into info; from then
        // on each keystroke copies the full text into info.
        evaluateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 info.setEvluateContent(et_product_evaluate.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_product_evaluate.addTextChangedListener(evaluateWatcher);

        // Closing a slot deletes that index from the list and then rebinds, so the later images
        // move down one slot. For example, with images a, b, c, closing slot 1 leaves b and c in
        // slots 1 and 2, hides slot 3 and brings the add button back.
        iv_close_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUploadImage( 0,fl_upload_1,iv_add ,info);
                bindData(position, info);
            }
        });
        iv_close_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUploadImage( 1,fl_upload_2,iv_add , info);
                bindData(position, info);
            }
        });
        iv_close_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUploadImage( 2,fl_upload_3,iv_add ,info);
                bindData(position, info);
            }
        });

        // The photo itself is picked outside this holder. While fewer than three images exist, a
        // click only posts an event carrying the row position; otherwise it shows a toast with the
        // limit of 3.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getUploadimgs().size() < 3) {
                    ET_FoodSendEvaluateSpecialLogic et = new ET_FoodSendEvaluateSpecialLogic(ET_FoodSendEvaluateSpecialLogic.TASKID_ADD_UPLAOD_IMG);
                    et.position = position;
                    EventBus.getDefault().post(et);
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.evluate_max_count, 3));
                }
            }
        });

        // Maps a whole-number rating from 1 to 5 to its label and stores the rating in info cut
        // down to an int. Any other value leaves the label unchanged but is still stored; for
        // example, 3.5 stores 3.
        rating_index.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount == 1) {
                    tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_1));
                } else if (RatingCount == 2) {
                    tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_2));
                } else if (RatingCount == 3) {
                    tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_3));
                } else if (RatingCount == 4) {
                    tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_4));
                } else if (RatingCount == 5) {
                    tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_5));
                }
                info.setCookEvluate((int) RatingCount);
            }
        });
        // Restores the stored cook rating. The label is then set from the stored value, and a
        // value outside 1 to 5 (such as 0) clears the label text.
        rating_index.setStar(info.getCookEvluate());
        if (info.getCookEvluate() == 1) {
            tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_1));
        } else if (info.getCookEvluate() == 2) {
            tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_2));
        } else if (info.getCookEvluate() == 3) {
            tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_3));
        } else if (info.getCookEvluate() == 4) {
            tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_4));
        } else if (info.getCookEvluate() == 5) {
            tv_rating_value.setText(context.getResources().getString(R.string.evaluate_value_5));
        } else {
            tv_rating_value.setText("");
        }

        //评价
        updateEvaluateState(info.getFoodEvluate(),info);


        // The three buttons set the dish rating to 0 for bad, 1 for middle and 2 for good; each
        // click stores the value and repaints all three buttons.
        ll_bad_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEvaluateState(0,info);
            }
        });

        ll_middle_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEvaluateState(1,info);
            }
        });

        ll_good_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEvaluateState(2,info);
            }
        });


        // Tapping a slot opens a photo viewer over the whole upload list, starting at that slot's
        // index.
        fl_upload_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new PhotoViewDialog(context,info.getUploadimgs(), 0);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                dialog.show();
            }
        });
        fl_upload_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new PhotoViewDialog(context,info.getUploadimgs(), 1);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                dialog.show();
            }
        });
        fl_upload_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new PhotoViewDialog(context,info.getUploadimgs(), 2);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Deletes image pos from the list, hides the given slot and shows the add button, since the
     * list now has room. pos must exist in the list or remove throws. The close buttons then
     * rebind the row so the remaining images move into the right slots.
     */
    protected void removeUploadImage(int pos, FrameLayout fl_upload,ImageView iv_add ,BN_OrderFoodInfo info) {
        info.getUploadimgs().remove(pos);
        fl_upload.setVisibility(View.GONE);
        iv_add.setVisibility(View.VISIBLE);
    }

    /**
     * Stores pos as the dish rating, then gives the chosen button its plain icon and color_01 and
     * the other two their "a" icons and color_03. A pos other than 0, 1 or 2 is stored but leaves
     * the icons and colors as they were.
     */
    protected void updateEvaluateState(int pos,BN_OrderFoodInfo info) {
        info.setFoodEvluate(pos);
        if (pos == 2) {

            iv_good_evaluate.setImageResource(R.drawable.pg3);
            tv_good_evaluate.setTextColor(context.getResources().getColor(R.color.color_01));


            iv_middle_evaluate.setImageResource(R.drawable.pg2a);
            tv_middle_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));

            iv_bad_evaluate.setImageResource(R.drawable.pg1a);
            tv_bad_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));


        } else {
            if (pos == 1) {

                iv_good_evaluate.setImageResource(R.drawable.pg3a);
                tv_good_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));

                iv_middle_evaluate.setImageResource(R.drawable.pg2);
                tv_middle_evaluate.setTextColor( context.getResources().getColor(R.color.color_01));


                iv_bad_evaluate.setImageResource(R.drawable.pg1a);
                tv_bad_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));

            } else if (pos == 0) {

                iv_good_evaluate.setImageResource(R.drawable.pg3a);
                tv_good_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));

                iv_middle_evaluate.setImageResource(R.drawable.pg2a);
                tv_middle_evaluate.setTextColor( context.getResources().getColor(R.color.color_03));


                iv_bad_evaluate.setImageResource(R.drawable.pg1);
                tv_bad_evaluate.setTextColor( context.getResources().getColor(R.color.color_01));
            }
        }
    }
}
