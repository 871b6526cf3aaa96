/*
 * Shows a ranking list of masters and, above it, an optional header row with the current user's
 * own entry. The board is picked by an integer rankType read from the fragment arguments: 0 to 4
 * are fixed boards and -1 is search. loadData calls setNetworkVisible, which sends the matching
 * request, and each response goes to bindRankBody. bindRankBody fills the header and passes the
 * ranking to updateList. The header views exist only when rankType is not -1. In search mode,
 * event bus messages set searchKey and send the request again.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.adapter.MasterRankAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterRankSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大神排行榜
 */
public class FG_MasterRankList extends FG_RefreshListview<BN_MasterRank> {

	/**
	 * Header-row views. They are assigned only in finishRefreshing, so they stay null when
	 * rankType is -1.
	 */
	LinearLayout selfLayout;
	TextView sortText;
	ImageView sortIcon;

	ImageView godIcon;
	TextView sendCountText;
	TextView godNameText;
	ImageView officialIcon;

	TextView comboText;
	TextView hintText;

	//加入到listview顶部的自己排名
	protected View headView;
	/**
	 * The user's own entry from the latest response, or null. The header click listener reads it
	 * at click time, so a click always uses the most recently bound data.
	 */
	protected BN_MasterRank selfRank;

	/**
	 * Chooses the request in setNetworkVisible and is passed to the adapter. It stays 0 when there
	 * are no arguments or the "position" key is missing.
	 */
	protected int rankType;

	//搜索词
	protected String searchKey = "";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// rankType must be known before onCreateView, because onCreateView uses it to decide
		// whether the header views are built.
		readArguments();

        // Turns on the base class's event bus handling, which onEventMainThread depends on to
        // receive search requests.
        setNeedEventBus(true);
	}

	@Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Only pull-to-refresh is enabled. Each response carries the whole ranking, and onLoadMore
        // does nothing.
        lv_refresh.setPullRefreshEnable(true);
		lv_refresh.setPullLoadEnable(false);//上拉加载更多不显示
		lv_refresh.setAutoLoadEnable(false);
		showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);

		// Search mode never builds the self header, so bindRankBody and its else branch check
		// rankType and selfLayout before touching these views.
		if (rankType != -1) {
			finishRefreshing();
		}
        return v;
    }

	@Override
	public void onLoadMore() {

	}
	/**
	 * Inflates the header and caches its child views. The header is not attached to the list here;
	 * bindRankBody attaches it once self data arrives.
	 */
	private void finishRefreshing() {
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_master_rank_head, null);

		selfLayout = (LinearLayout) headView.findViewById(R.id.ll_master_self);
		sortText = (TextView) headView.findViewById(R.id.tv_sort);
		sortIcon = (ImageView) headView.findViewById(R.id.iv_sort);
		godIcon = (ImageView) headView.findViewById(R.id.iv_god_icon);
		sendCountText = (TextView) headView.findViewById(R.id.tv_god_send_count);
		godNameText = (TextView) headView.findViewById(R.id.tv_god_name);
		officialIcon = (ImageView) headView.findViewById(R.id.iv_official);
		comboText = (TextView) headView.findViewById(R.id.tv_combo);
		hintText = (TextView) headView.findViewById(R.id.tv_hint_content);

		// Opens the detail page for the user's own uid, taken from selfRank when the row is
		// tapped.
		selfLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = AC_ContainFGBase.createIntent(getActivity(),
						FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(selfRank.getDi().getUid()));
				startActivity(intent);
			}
		});
	}

	@Override
	protected void setupAdapter() {		
		adapter = new MasterRankAdapter(getActivity(), true, rankType);
	}

	@Override
	protected void loadData(boolean refresh) {
		// The refresh flag passes through unchanged to bindRankBody and then to updateList.
		setNetworkVisible(refresh);
	}

	@Override
	protected void onDataItemClick(BN_MasterRank rank) {
		startActivity(AC_ContainFGBase.createIntent(getActivity(),
				FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(rank.getDi().getUid())));
	}

	/**
	 * 显示大神榜单
	 */
	protected void bindRankBody(BN_MasterRankBody body, boolean refresh) {
		// Overwritten on every response, so a later response without self data clears the previous
		// entry.
		this.selfRank = body.getSelf();
		List<BN_MasterRank> rankList = body.getRanking();

		if (selfRank != null && rankType != -1) {
			BN_MasterDetailBody detailBody = selfRank.getDi();
			//是否认证
			if(!TextUtils.isEmpty(detailBody.getBizCode())){
				officialIcon.setVisibility(View.VISIBLE);
			}else{
				officialIcon.setVisibility(View.GONE);
			}
			// Removing before adding keeps the header from being attached twice across repeated
			// refreshes.
			if (null != headView) {
				lv_refresh.removeHeaderView(headView);
				lv_refresh.addHeaderView(headView);
			}

			ImageLoader.getInstance().getLoader().displayImage(getActivity(), detailBody.getAvatar(), godIcon, R.drawable.img_head);
			selfLayout.setVisibility(View.VISIBLE);

			//头部排序号
			if(selfRank.getRank() > 3){
				sortText.setVisibility(View.VISIBLE);
				sortText.setText(String.valueOf(selfRank.getRank()));
				sortIcon.setImageResource(R.drawable.topic04);
			}else{
				sortText.setVisibility(View.GONE);
				if(selfRank.getRank() == 1){
					sortIcon.setImageResource(R.drawable.topic1);
				}else if(selfRank.getRank() == 2){
					sortIcon.setImageResource(R.drawable.topic02);
				}else{
					sortIcon.setImageResource(R.drawable.topic03);
				}
			}

			godNameText.setText(detailBody.getNick());
			// The count text is set either way, but it is visible only when the recommend count is
			// non-zero.
			if (detailBody.getRecommend() == 0) {
				sendCountText.setVisibility(View.GONE);
			} else {
				sendCountText.setVisibility(View.VISIBLE);
			}
			sendCountText.setText(String.valueOf(detailBody.getRecommend()));

			GradientDrawable children = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
					getResources().getColor(R.color.oragle_color),
					getResources().getColor(R.color.oragle_color), 0, 8);
			sendCountText.setBackgroundDrawable(children);

			comboText.setText(String.valueOf(detailBody.getCombo()));//连中次数

			hintText.setText(detailBody.getState());
		}else if (selfLayout != null) {
			selfLayout.setVisibility(View.GONE);
		}

		//刷新列表
		updateList(rankList, refresh);
	}

	/**
	 * 按榜单类型请求数据
	 */
	private void setNetworkVisible(final boolean refresh) {
		// Each branch differs only in the endpoint it calls; the strength board also passes an
		// extra 0 argument. A rankType outside -1 to 4 sends no request.
		if (rankType == 0) {
			HmRequestApi.getStrengthRanking(getActivity(), 0, new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					// Assumes the subscriber always delivers a BN_MasterRankBody, so the cast
					// throws on any other type.
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				// Failures are swallowed, so nothing in this class changes the list or the header
				// on error.
				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		} else if (rankType == 1) {
			HmRequestApi.getComboAuthors(getActivity(), new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		} else if (rankType == 2) {
			HmRequestApi.getStarAuthors(getActivity(), new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		} else if (rankType == 3) {
			HmRequestApi.getPopularLiaoAuthors(getActivity(), new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		} else if (rankType == 4) {
			HmRequestApi.getFreshRanking(getActivity(), new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		} else if (rankType == -1) {
			//搜索tag
			HmRequestApi.searchLiaoAuthors(getActivity(), searchKey, new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object t) {
					handleBody((BN_MasterRankBody) t);
				}

				protected void handleBody(BN_MasterRankBody body) {
					bindRankBody(body, refresh);
				}

				@Override
				protected void _onError(BN_Exception bn) {

				}
			}, false, mLifeCycleEvents);
		}


	}

	/**
	 * Bundle.getInt returns 0 for a missing key, so absent "position" data falls back to the
	 * strength board.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		if (null != args) {
			rankType = args.getInt("position");
		}
	}

	/**
	 * Delivered on the main thread, which lets the request it starts and the later view updates
	 * run like a normal refresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_MasterRankSpecialLogic event) {
		// Only fragments in search mode react. Instances showing fixed boards ignore search events
		// even though every registered instance receives them.
		if (event.taskId == ET_MasterRankSpecialLogic.TASKID_SEARCH && rankType == -1) {
			searchKey = event.key;
			// Passes false as the refresh flag to bindRankBody and updateList.
			setNetworkVisible(false);
		}
	}

}
