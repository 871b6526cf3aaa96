/*
 * A single tab page listing group-buy items in a two-column recycler grid. onCreateView reads the
 * tab index from the arguments and sets up an empty adapter in initViews, then loadTuanList
 * fetches items for the saved city and a category code chosen by that index. A refresh event
 * reruns the fetch.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.adapter.RecommendListAdapter;
import com.brilano.dongchidi.activity.chi.tuan.adapter.Tuan_List_RecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_TuanHaochi;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Tuan_List_Content extends FG_Tab {
	/**
	 * Taken from the "position" argument. It stays 0 when no arguments are present, which selects
	 * the first category code.
	 */
	protected int tabIndex;
	Tuan_List_RecycleAdapter adapter;
	@BindView(R.id.gv_recommend)
	IRecyclerView mGvRecommend;
	RecommendListAdapter recommendAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View root = bindView(R.layout.fg_tuan_list_content, container);
		root = addChildView(root, "");


		// initViews must run first. It sets tabIndex and creates the adapter, and loadTuanList
		// reads the first while its response writes into the second.
		initViews();
		loadTuanList();
		return root;
	}


	private void loadTuanList() {
		// An empty city code is sent when no location has been saved.
		String code = appSharedPreferences.getString("location_cityCode", "");

		HM_TuanList params = new HM_TuanList();
		params.setCityId(code);
		// Tab 0 maps to "0", 1 to "8", 2 to "16" and 3 to "4". Any other index leaves comId unset
		// on params.
		if (tabIndex == 0) {
			params.setComId("0");
		} else if (1 == tabIndex) {
			params.setComId("8");
		} else if (2 == tabIndex) {
			params.setComId("16");
		} else if (3 == tabIndex) {
			params.setComId("4");
		}
		params.setTypeId("0");

		ApiRequests.fetchTurnList(getActivity(), params, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object result) {
				onResult((List<BN_TeamBuyVo>) result);
			}

			protected void onResult(List<BN_TeamBuyVo> result) {
				// An empty or null result returns early, so the previously shown items stay.
				if (result == null || result.size() <= 0) {
					return;
				}
				adapter.setItems(result);
			}

			@Override
			protected void _onError(BN_Exception result) {
				// Shows the server's error description as a toast and leaves the current list
				// unchanged.
				ToastUtil.showToast(CommonApplication.getAppContext(), result.getErrorDesc());
			}

		}, false, mLifeCycleEvents);

	}

	private void initViews() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			tabIndex = bundle.getInt("position");
		}

		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		mGvRecommend.setLayoutManager(layoutManager);
		// Starts with no items; setItems fills it once the response arrives.
		adapter = new Tuan_List_RecycleAdapter(getActivity(), null);
		mGvRecommend.setIAdapter(adapter);
	}

	/**
	 * 刷新列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_TuanHaochi event) {
		// Reloads on the same catalog refresh task id that FG_Tuan_Catalog_Grid also handles.
		if (event.taskId == ET_TuanHaochi.TASKID_REFRESH_CATALOG) {
			loadTuanList();
		}
	}
}
