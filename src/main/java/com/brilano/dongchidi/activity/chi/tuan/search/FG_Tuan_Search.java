/*
 * A group-buy search screen that shows saved history and hot keywords, and replaces them with a
 * result list once a search returns products. On creation it styles the search bar, wires the
 * hot-keyword grid, the result list and the text watcher, shows history, then requests hot
 * keywords. A search can start from the search button, a hot keyword or a history tag; it writes
 * the keyword into the field and queries by the city code saved in preferences. Clicking a result
 * opens its detail page and puts the field text at the front of a comma-joined history string in
 * preferences, while emptying the field brings the panels back.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.tuan.adapter.TuanProductAdapter;
import com.brilano.dongchidi.activity.chi.tuan.search.adapter.HotKeyWordAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.tuan.BN_SearchKey;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.customview.FixGridLayout;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FG_Tuan_Search extends FG_Tab{
	@BindView(R.id.et_key)
	ClearEditText etKey;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_search)
	TextView  tvSearch;
	@BindView(R.id.iv_history_close)
	ImageView ivHistoryClose;
	@BindView(R.id.gl_history)
	FixGridLayout glHistory;
	@BindView(R.id.ll_history)
	LinearLayout llHistory;
	@BindView(R.id.gv_hot_key)
	MyGridView gvHotKey;
	@BindView(R.id.ll_hot_key)
	LinearLayout llHotKey;
	@BindView(R.id.lv_search_result)
	ListView lv_search_result;
	@BindView(R.id.iv_back)
	ImageView iv_back;

	protected HotKeyWordAdapter hotKeyAdapter;

	protected TuanProductAdapter teamBuyAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View fgView = bindView(R.layout.fg_tuan_search,container);
		View childView = addChildView(fgView,getResources().getString(R.string.search_hint));
		// initViews must run before loadHotKeys, because the response handler writes into
		// hotKeyAdapter, which initViews creates.
		initViews();
		loadHotKeys();
		return childView ;
	}

	private void loadHotKeys(){

		ApiRequests.searchTuanKey(getActivity(), new HttpSubscriber<List<BN_SearchKey>>(getActivity()) {
			@Override
			protected void _onNext(List<BN_SearchKey> bn_checkGoodTypes) {
				// The response replaces the grid contents; errors are ignored, so the grid keeps
				// whatever it showed before.
				hotKeyAdapter.setDatas(bn_checkGoodTypes);

			}

			@Override
			protected void _onError(BN_Exception e) {

			}
		},false,mLifeCycleEvents);
	}
	protected void search(String key){
		// Setting the text fires the watcher added in initViews, which only acts when the text is
		// empty.
		etKey.setText(key);
		//加载搜索结果
		String cityId= appSharedPreferences.getString("location_cityCode","");
		HM_TuanList tuanList=new HM_TuanList();
		tuanList.setCityId(cityId);
		tuanList.setComId("0");
		tuanList.setTypeId("0");
		tuanList.setProName(key);
		ApiRequests.fetchTurnList(getActivity(), tuanList, new HttpSubscriber<List<BN_TeamBuyVo>>(getActivity()) {
			@Override
			protected void _onNext(List<BN_TeamBuyVo> data) {
				// A null or empty result only shows a toast, and the panels keep their current
				// visibility.
				if(data==null||data.size()<=0){
			        ToastUtil.showToast(CommonApplication.getAppContext(),getResources().getString(R.string.not_search_product));
				}else {
					//显示加载结果界面，隐藏历史和热门搜索
					teamBuyAdapter.setDatas(data);
					lv_search_result.setVisibility(View.VISIBLE);
					llHistory.setVisibility(View.GONE);
					llHotKey.setVisibility(View.GONE);
				}

			}

			@Override
			protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
			}
		},false,mLifeCycleEvents);
	}
	private void initViews() {
		GradientDrawable gdSearch = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
				getResources().getColor(R.color.color_05), 0.0F, 20.0F);
		llSearch.setBackgroundDrawable(gdSearch);

		//初始化热门搜索
		hotKeyAdapter=new HotKeyWordAdapter(getActivity());
		gvHotKey.setAdapter(hotKeyAdapter);
		gvHotKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The clicked position indexes the adapter's own list, so grid order and data
					// order must match.
					BN_SearchKey searchKey=hotKeyAdapter.getTs().get(position);
					search(searchKey.getName());
			}
		});


		//初始化团购搜索结果
		teamBuyAdapter=new TuanProductAdapter(getActivity());
		lv_search_result.setAdapter(teamBuyAdapter);
		lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BN_TeamBuyVo teamBuyVo=teamBuyAdapter.getTs().get(position);
				//跳转H5 团购详情
				H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API+"tuanDetail"+"/"+teamBuyVo.getTeamBuyID(),
						teamBuyVo.getProductName(), 2023,true);
				//保存搜索历史
				PrefStore prefStore=new PrefStore(getActivity(),"HISTORY_SEARCH_LIST");
				String oldKeys = prefStore.getString("HISTORY_NAME", "");
				// Saves only when the field is non-empty and the stored string does not already
				// contain it as a substring, so "rice" is not saved when "fried rice" is stored.
				if (!TextUtils.isEmpty(etKey.getText().toString())&&!oldKeys.contains(etKey.getText().toString())) {
					// Newest first: stored "a,b" and field "c" give "c,a,b", and an empty store
					// gives just "c" with no trailing comma.
					String newKeys = TextUtils.isEmpty(oldKeys) ? etKey.getText().toString() : etKey.getText().toString() + ",";
					newKeys += oldKeys;
					prefStore.put("HISTORY_NAME",(Object) newKeys);
				}
			}
		});

		etKey.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// When the field is cleared, the results are hidden and the hot keywords shown;
				// loadHistory decides whether the history panel is visible.
				if(TextUtils.isEmpty(etKey.getText().toString())){
					//先隐藏搜索结果
					lv_search_result.setVisibility(View.GONE);
					//显示热门搜索
					llHotKey.setVisibility(View.VISIBLE);
					//显示历史记录
					loadHistory();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		loadHistory();

	}


	protected void loadHistory() {
		PrefStore prefStore=new PrefStore(getActivity(),"HISTORY_SEARCH_LIST");
		String oldKeys = prefStore.getString("HISTORY_NAME", "");
		if(TextUtils.isEmpty(oldKeys)){
			//隐藏历史记录
			llHistory.setVisibility(View.GONE);
		}else{
			llHistory.setVisibility(View.VISIBLE);
			List<String> history=new ArrayList<String>();
			// Arrays.asList yields a fixed-size list, and split drops trailing empty strings; a
			// single stored key goes into the ArrayList instead.
			if(oldKeys.contains(",")){
				history= Arrays.asList(oldKeys.split(","));
			}else{
				history.add(oldKeys);
			}

			// Keys are prepended when saved, so the first 10 are the 10 most recent.
			if(history.size()>10){
				history = history.subList(0, 10);
			}
			showHistory(history);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	}
	private void showHistory(final List<String> history){
		//先清空标签
		glHistory.removeAllViews();

		int size=history.size();

		for (int i = 0; i < size; i++) {
			// Skips empty entries, such as the middle one produced by splitting "a,,b".
			if(history.get(i).equals("")){
				continue;
			}
			final View view = getActivity().getLayoutInflater().inflate(R.layout.tag_content, null);
			TextView btn = (TextView) view.findViewById(R.id.btn);

			GradientDrawable gdSearch = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_11), 0.0F, 16.0F);

			btn.setText(history.get(i));
			btn.setBackgroundDrawable(gdSearch);
			btn.setTag(i);//position

			glHistory.addView(view);
			glHistory.setVisibility(View.VISIBLE);
			// A final copy of the index lets the click listener read the entry it was built for.
			final int p = i;
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					search(history.get(p));
				}
			});
		}
	}
	@OnClick({R.id.iv_back, R.id.tv_search,R.id.iv_history_close})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.iv_back:
				finishActivity();
				break;
			case R.id.tv_search:
				// An empty field gives a toast and sends no request.
				if(TextUtils.isEmpty(etKey.getText().toString())){
					ToastUtil.showToast(CommonApplication.getAppContext(),R.string.input_not_null);
					return;
				}
				search(etKey.getText().toString());
				break;
			case R.id.iv_history_close:
				PrefStore prefStore=new PrefStore(getActivity(),"HISTORY_SEARCH_LIST");
				// Clears the whole history store; the old tags stay in glHistory until loadHistory
				// rebuilds them.
				prefStore.clear();
				llHistory.setVisibility(View.GONE);
			break;
		}
	}

}
