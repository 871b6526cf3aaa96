/*
 * Shows the red-packet board of masters with a header row for the current user's own entry.
 * onCreateView always builds the header and shows a titled head bar. loadData and onRefresh both
 * call setNetworkVisible, which fetches from one endpoint. bindRankBody fills the header,
 * including hit and win rates with the value part colored and red-packet totals, then passes the
 * ranking to updateList. Tapping the header opens the user's sent-packet page; tapping a row opens
 * that master's detail page.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.brilano.dongchidi.activity.god.adapter.MasterRankRedAdapter;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;

import java.util.List;

/**
 * 大神榜单红包列表
 */
public class FG_MasterRankRedRpt extends FG_RefreshListview<BN_MasterRank> {

	//加入到listview顶部的自己排名
	protected View headView;

	/**
	 * Header-row views, assigned in finishRefreshing, which onCreateView always calls.
	 */
	LinearLayout selfLayout;
	TextView sortText;
	ImageView sortIcon;

	ImageView godIcon;
	TextView sendCountText;
	TextView godNameText;
	ImageView officialIcon;
	ImageView freeIcon;

	//命中率
	TextView hitStatusText;
	//胜负率
	TextView winStatusText;

	TextView totalPriceText;
	TextView totalRedpacketText;
	ImageView redpacketIcon;

    /**
     * The user's own entry from the latest response, or null. The header click reads it at tap
     * time.
     */
    protected BN_MasterRank selfRank;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		readArguments();
	}

	@Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        lv_refresh.setPullRefreshEnable(true);
		lv_refresh.setPullLoadEnable(false);//上拉加载更多不显示
		lv_refresh.setAutoLoadEnable(false);

		// Shows the base class's head bar with the red-packet board title.
		mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
		mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_order_redpacket_list));

		showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);

		// The header is built unconditionally, so bindRankBody can use these views without null
		// checks.
		finishRefreshing();
        return v;
    }

	/**
	 * Inflates the red-packet header layout and caches its views. bindRankBody attaches the header
	 * to the list later.
	 */
	private void finishRefreshing() {
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_master_rank_head_red, null);

		selfLayout = (LinearLayout) headView.findViewById(R.id.ll_master_self);
		totalPriceText = (TextView) headView.findViewById(R.id.tv_total_price);
		totalRedpacketText = (TextView) headView.findViewById(R.id.tv_total_redpacket);
		redpacketIcon = (ImageView) headView.findViewById(R.id.iv_redpacket);
		sortText = (TextView) headView.findViewById(R.id.tv_sort);
		sortIcon = (ImageView) headView.findViewById(R.id.iv_sort);
		godIcon = (ImageView) headView.findViewById(R.id.iv_god_icon);
		sendCountText = (TextView) headView.findViewById(R.id.tv_god_send_count);
		godNameText = (TextView) headView.findViewById(R.id.tv_god_name);
		officialIcon = (ImageView) headView.findViewById(R.id.iv_official);
		freeIcon = (ImageView) headView.findViewById(R.id.iv_free);
		hitStatusText = (TextView) headView.findViewById(R.id.tv_hit_status);
		winStatusText = (TextView) headView.findViewById(R.id.tv_win_status);

		// Opens the sent-packet page for the user's own uid, taken from selfRank when the row is
		// tapped.
		selfLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = AC_ContainFGBase.createIntent(getActivity(),
						FG_My_Send_Packet.class.getName(), "", FG_My_Send_Packet.createArguments(selfRank.getDi().getUid()));
				startActivity(intent);
			}
		});
	}

	@Override
	protected void setupAdapter() {		
		adapter = new MasterRankRedAdapter(getActivity(), true);
	}

	@Override
	protected void loadData(boolean refresh) {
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
		// Replaced on every response, so a response without self data hides the row through the
		// else branch.
		this.selfRank = body.getSelf();
		List<BN_MasterRank> rankList = body.getRanking();

		if (selfRank != null) {
			BN_MasterDetailBody detailBody = selfRank.getDi();
			// The free and certified icons are shown or hidden on each bind, so values left over
			// from an earlier response never remain.
			if(detailBody.isFree()){
				freeIcon.setVisibility(View.VISIBLE);
			}else{
				freeIcon.setVisibility(View.GONE);
			}
			//是否认证
			if(detailBody.isCertified()){
				officialIcon.setVisibility(View.VISIBLE);
			}else{
				officialIcon.setVisibility(View.GONE);
			}
			// Removing before adding keeps a single header instance on repeated refreshes.
			lv_refresh.removeHeaderView(headView);
			lv_refresh.addHeaderView(headView);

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

			//命中率x%
			String str = getResources().getString(R.string.hit_rate, detailBody.getHitRate());
			SpannableStringBuilder builder = new SpannableStringBuilder(str);
			//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
			ForegroundColorSpan hitSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
			builder.setSpan(hitSpan, str.length() - detailBody.getHitRate().length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			hitStatusText.setText(builder);

			//胜负率x%
			str = getResources().getString(R.string.win_rate_rank, detailBody.getProfitRate());
			builder = new SpannableStringBuilder(str);
			ForegroundColorSpan winSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
			builder.setSpan(winSpan, str.length() - detailBody.getProfitRate().length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			winStatusText.setText(builder);

			// The count is written either way, but it is visible only when the recommend count is
			// non-zero.
			if (detailBody.getRecommend() == 0) {
				sendCountText.setVisibility(View.GONE);
			} else {
				sendCountText.setVisibility(View.VISIBLE);
			}
			sendCountText.setText(String.valueOf(detailBody.getRecommend()));

			GradientDrawable children = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
					getResources().getColor(R.color.color_06),
					getResources().getColor(R.color.color_06), 0, 8);
			sendCountText.setBackgroundDrawable(children);

			// Both totals come from the entry's red-packet data; the money total is placed into
			// the yuan_hint format.
			totalRedpacketText.setText(String.valueOf(selfRank.getRedRpt().getTotal()));
			totalPriceText.setText(getResources().getString(R.string.yuan_hint, selfRank.getRedRpt().getTotalMoney()));

			//是否显示红包标志
			if(selfRank.getRedRpt().getActive() > 0){
				redpacketIcon.setVisibility(View.VISIBLE);
			}else{
				redpacketIcon.setVisibility(View.GONE);
			}
		}else{
			// selfLayout is always set here, because onCreateView builds the header before any
			// response is bound.
			selfLayout.setVisibility(View.GONE);
		}

		//刷新列表
		updateList(rankList, refresh);
	}

	/**
	 * 请求红包榜单数据
	 */
	private void setNetworkVisible(final boolean refresh) {
		// Only one endpoint is used. Errors are ignored, so a failed request leaves the list and
		// header as they were.
		HmRequestApi.getRedAuthors(getActivity(), new HttpSubscriber(getActivity()) {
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

	private void readArguments() {

	}

	/**
	 * Intentionally empty, because load-more is disabled in onCreateView.
	 */
	@Override
	public void onLoadMore() {

	}

	/**
	 * A pull-to-refresh sends the request again and passes false as the refresh flag to
	 * bindRankBody and updateList.
	 */
	@Override
	public void onRefresh() {
		setNetworkVisible(false);
	}
}
