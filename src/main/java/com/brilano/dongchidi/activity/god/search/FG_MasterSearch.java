/*
 * Runs a master search screen that hides the base header and embeds a FG_MasterRank_RecycleView
 * child in ll_master_content. The keyboard's search action and the search button both lead to
 * performSearch, which posts an ET_MasterRankSpecialLogic search event carrying the typed text on
 * the default EventBus and then hides the soft keyboard. The close icon finishes the host
 * activity. searchAllText is loaded in setupViews before the editor listener that reads it is
 * attached.
 */
package com.brilano.dongchidi.activity.god.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.FG_MasterRank_RecycleView;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterRankSpecialLogic;
import com.brilano.dongchidi.customview.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class FG_MasterSearch extends FG_SugarbeanBase {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_et)
    ClearEditText search_et;
    @BindView(R.id.ll_master_content)
    LinearLayout ll_master_content;

    protected String searchAllText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(bindView(R.layout.fg_master_search, container), "");
        // Runs after bindView because setupViews reads search_et, which must already be bound.
        setupViews();
        return v;
    }

    private void setupViews() {
        searchAllText = getResources().getString(R.string.search_all_text);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        FG_MasterRank_RecycleView fragment = new FG_MasterRank_RecycleView();
        Bundle bundle = new Bundle();
        bundle.putInt("position", -1);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_master_content, fragment);
        // commitAllowingStateLoss lets the replace go through even after the host state was saved,
        // at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field is not searched; it is filled with searchAllText and the
                    // cursor is put at its end, so a second press of the search key then searches
                    // with that text.
                    if (!TextUtils.isEmpty(search_et.getText().toString()))
                        performSearch();
                    else {
                        search_et.setText(searchAllText);
                        search_et.setSelection(searchAllText.length());
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * The button path calls this without the emptiness check the editor action applies, so key can
     * be empty here.
     */
    protected void performSearch() {
        String key = search_et.getText().toString();
        ET_MasterRankSpecialLogic event = new ET_MasterRankSpecialLogic(ET_MasterRankSpecialLogic.TASKID_SEARCH);
        event.key = key;
        EventBus.getDefault().post(event);
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService( Context.INPUT_METHOD_SERVICE );
        // imm is checked for null and isActive before hiding, so the call is skipped when no input
        // method is active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.iv_close, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.search_btn:
                performSearch();
                break;
            default:
                break;
        }
    }
}
