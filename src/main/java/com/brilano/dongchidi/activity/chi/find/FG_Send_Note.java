/*
 * Composes a note: title and content fields, an image grid, a tag row and a linked-product row,
 * with clicks from three views routed into onClick. Products and tags are chosen in other
 * fragments that post ET_NoteSpecialLogic. onEventMainThread stores the product or replaces the
 * tag list and redraws it. refreshTags rebuilds the tag row from the tags list, appending an "add
 * tag" entry while there are fewer than three tags, and hands a copy of the real tags to
 * FG_Select_Tag_List.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.find.adapter.UploadImgAdapter;
import com.brilano.dongchidi.activity.chi.live.FG_SelectStore;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_NoteSpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.tag.BN_Tag;
import com.brilano.dongchidi.bean.chi.tag.BN_TagBody;
import com.brilano.dongchidi.bean.chi.tag.BN_UploadImg;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.customview.FixGridLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：发表日记
 */

public class FG_Send_Note extends FG_Tab {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.gv_post_imgs)
    MyGridView gvPostImgs;
    @BindView(R.id.gl_tags)
    FixGridLayout glTags;
    @BindView(R.id.tv_linked_products)
    TextView tvLinkedProducts;
    @BindView(R.id.ll_link_products)
    LinearLayout llLinkProducts;

    protected UploadImgAdapter imageAdapter;
    /**
     * Set only by a TASKID_SELECT_PRODUCT event; null until one arrives.
     */
    protected BN_ProductObj linkedProduct;

    /**
     * refreshTags appends to and removes from this same list. After a draw with fewer than three
     * real tags, its last element is the synthetic "add tag" entry.
     */
    protected List<BN_Tag> tags;
    protected List<BN_UploadImg> images;

    /**
     * Both lists start empty, so the first draw shows only the "add tag" entry.
     */
    public FG_Send_Note() {
        tags = new ArrayList<>();
        images = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested in onCreate so that this fragment takes part in the base class's EventBus
        // handling, which onEventMainThread relies on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_send_note, container), "");
        initViews();
        return view;
    }

    private void initViews() {
        imageAdapter = new UploadImgAdapter(getActivity());
        gvPostImgs.setAdapter(imageAdapter);
        // Draws the initial tag row from the empty list.
        refreshTags(tags);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_post, R.id.ll_link_products})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishActivity();
                break;
            case R.id.tv_post:
                break;
            case R.id.ll_link_products:
                getUserInfo();
                if (ISLOGIN) {

                    // ACCOUNT_TYPE 2 opens FG_SelectProduct_Note, 1 opens FG_SelectStore with
                    // newArguments(true), and any other value opens FG_SelectProduct_Note_2. A
                    // user who is not logged in goes to toLogin instead.
                    if (ACCOUNT_TYPE == 2) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SelectProduct_Note.class.getName(), ""));
                    } else if (ACCOUNT_TYPE == 1) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SelectStore.class.getName(), "", FG_SelectStore.newArguments(true)));
                    } else {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SelectProduct_Note_2.class.getName(), ""));
                    }
                } else {
                    toLogin();
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_NoteSpecialLogic logic) {
        // Events are told apart by taskId, and other ids are ignored. The product case reads the
        // selected product's name for the label.
        if (logic.taskId == ET_NoteSpecialLogic.TASKID_SELECT_PRODUCT) {
            linkedProduct = logic.selectProduct;
            tvLinkedProducts.setText(linkedProduct.getName());
        } else if (logic.taskId == ET_NoteSpecialLogic.TASKID_SELECT_TAG) {
            // The field now points to the list the picker built, so refreshTags appends the "add
            // tag" entry to that list.
            tags = logic.tags;
            refreshTags(tags);
        }
    }

    private void refreshTags(final List<BN_Tag> tags) {
        // tagBody wraps a copy of this list, taken before the "add tag" entry is appended below,
        // and is handed to the tag picker.
        final BN_TagBody tagBody = new BN_TagBody();
        tagBody.setTags(new ArrayList<BN_Tag>(tags));
        glTags.removeAllViews();

        // A null list counts as 0. The condition holds for 0, 1 and 2 tags. Example: two tags get
        // the entry appended and draw three buttons, the third without a close icon. Three tags
        // draw no entry.
        int count = (tags == null ? 0 : tags.size());
        if (count < 3 || count == 0) {
            final BN_Tag tag = new BN_Tag();
            tag.setName(getResources().getString(R.string.add_tag_name));
            tags.add(tag);
        }

        // iterate over the current list so the "add tag" entry is shown too
        for (int i = 0; i < tags.size(); i++) {
            // Tags with an empty name get no button, but their index is still used, so the indices
            // stored on buttons stay aligned with the tags list.
            if (TextUtils.isEmpty(tags.get(i).getName())) {
                continue;
            }
            final View tempView = getActivity().getLayoutInflater().inflate(
                    R.layout.tag_button, null);
            final TextView tv = (TextView) tempView.findViewById(R.id.btn);
            final ImageView iv_close = (ImageView) tempView.findViewById(R.id.iv_close);
            // The same index is stored on the text and on the close icon. The close listener reads
            // it back to know which element to remove.
            iv_close.setTag(i);
            tv.setText(tags.get(i).getName());
            tv.setTextSize(14);
            tv.setTag(i);
            // The "add tag" entry is recognized only by its name matching the add_tag_name string,
            // and it gets no close icon.
            if (tags.get(i).getName().equals(getResources().getString(R.string.add_tag_name))) {
                iv_close.setVisibility(View.GONE);
            } else {
                iv_close.setVisibility(View.VISIBLE);
            }
            glTags.addView(tempView);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = ((TextView) v).getText().toString();
                    // Only the "add tag" button opens the picker; taps on real tags do nothing.
                    // The picker receives tagBody, which holds the tags without the entry.
                    if (tag.equals(getResources().getString(R.string.add_tag_name))) {
                        Intent addSportIntent = AC_ContainFGBase.createIntent(
                                getActivity(), FG_Select_Tag_List.class.getName(), "", FG_Select_Tag_List.newArguments(tagBody)
                        );
                        startActivity(addSportIntent);
                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the index stored when the tags were drawn, drops the
                    // "add tag" entry of the last draw, then redraws all tags.
                    int i = (int) iv_close.getTag();
                    tags.remove(i);
                    if (tags.size() > 0 && getResources().getString(R.string.add_tag_name).equals(tags.get(tags.size() - 1).getName())) {
                        tags.remove(tags.size() - 1);
                    }
                    // Example: tags [A, B, add]. Closing A removes index 0, giving [B, add]. The
                    // trailing entry is dropped, giving [B], and the redraw appends the entry
                    // again.
                    refreshTags(tags);
                }
            });
        }
    }

}
