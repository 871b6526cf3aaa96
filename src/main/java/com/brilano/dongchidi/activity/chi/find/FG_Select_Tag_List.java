/*
 * Lets the user pick up to three tags from a list passed in the arguments and sends the picked
 * ones back over EventBus. newArguments stores a BN_TagBody under "tagBody". initView reads it,
 * fills the adapter and turns the header's custom text into the confirm action. Taps toggle each
 * tag's select flag. onCustomTextEvent collects the flagged tags, posts them with
 * TASKID_SELECT_TAG and closes the activity.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.find.adapter.SelectTagAdapter;
import com.brilano.dongchidi.bean.chi.et.ET_NoteSpecialLogic;
import com.brilano.dongchidi.bean.chi.tag.BN_Tag;
import com.brilano.dongchidi.bean.chi.tag.BN_TagBody;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FG_Select_Tag_List extends FG_SugarbeanBase {

    @BindView(R.id.tv_custom_tag)
    TextView tvCustomTag;
    @BindView(R.id.lv_tags)
    ListView lvTags;

    /**
     * Filled from the "tagBody" argument; tags then holds that body's list.
     */
    protected BN_TagBody tagBody;
    protected List<BN_Tag> tags;
    protected SelectTagAdapter tagAdapter;
    /**
     * tags starts empty, so the adapter still receives a list when no arguments are set.
     */
    public FG_Select_Tag_List() {
        tags = new ArrayList<>();
    }

    /**
     * The key "tagBody" must match the one initView reads back.
     */
    public static Bundle newArguments(BN_TagBody tagBody) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tagBody", tagBody);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_add_tag_list, container),
                getResources().getString(R.string.add_tag_list));
        initView();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tagBody = (BN_TagBody) arguments.getSerializable("tagBody");
            // When arguments exist, a tagBody is expected under that key and its list replaces the
            // empty default.
            tags = tagBody.getTags();
        }
        // The header's custom text acts as the confirm button, handled by onCustomTextEvent below.
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.sure));
        tagAdapter = new SelectTagAdapter(getActivity());
        lvTags.setAdapter(tagAdapter);
        tagAdapter.setDatas(tags);
        lvTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_Tag tag = tagAdapter.getTs().get(position);
                boolean select = tag.isSelect();

                // Only selecting is capped; an already selected tag can always be deselected.
                // Example: with three tags selected, tapping a fourth counts 3, shows the
                // max-count toast and returns without change.
                if (!select) {
                    int selectedCount = 0;
                    for (BN_Tag tempTag : tagAdapter.getTs()) {
                        if (tempTag.isSelect()) {
                            ++selectedCount;
                        }
                    }
                    if (selectedCount >= 3) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.max_tag_count));
                        return;
                    }
                }
                // Flips the flag on the tag object, then notifyDataSetChanged redraws the rows.
                tag.setSelect(!select);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        List<BN_Tag> selectedTags = new ArrayList<>();
        for (BN_Tag tag : tagAdapter.getTs()) {
            if (tag.isSelect()) {
                selectedTags.add(tag);
            }
        }
        // An empty selection shows the minimum-count toast and keeps the screen open. Otherwise
        // the selected tags are posted in list order and the activity finishes.
        if (selectedTags.size() == 0) {
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.min_tag_count));
        } else {
            ET_NoteSpecialLogic logic = new ET_NoteSpecialLogic(ET_NoteSpecialLogic.TASKID_SELECT_TAG);
            logic.tags = selectedTags;
            EventBus.getDefault().post(logic);
            finishActivity();
        }
    }

}
