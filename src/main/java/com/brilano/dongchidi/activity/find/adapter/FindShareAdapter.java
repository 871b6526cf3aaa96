/*
 * Renders a mixed feed where each BN_FindOrderShare row is either a news article or a shared
 * betting order, chosen from the item's type field. getView inflates the layout for that kind,
 * keeps its child views in a NewsHolder or OrderShareHolder through the view tag, and then binds
 * fields from item.getNews() or item.getScheme(). For order rows, isDiPlan, getState and isJh
 * decide the labels, the amounts, which views are visible and the status badge. getViewTypeCount
 * reports two kinds, so the list recycles each layout separately.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.BaseListAdapter;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.find.BN_FindOrderShare;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.PriceFormatter;

public class FindShareAdapter extends BaseListAdapter<BN_FindOrderShare>{

	/**
	 * Kept for resource lookups and image loading while rows are bound.
	 */
	private Context context;
	public FindShareAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// ts is the row list held by BaseListAdapter, and position indexes it directly.
		BN_FindOrderShare item = ts.get(position);
		NewsHolder newsHolder = null;
		OrderShareHolder orderShareHolder = null;
		// The branch must agree with getItemViewType, because each holder type belongs to one
		// layout only.
		switch (getItemViewType(position)) {
		case ViewType.TYPE_BANNER:
			BN_HomeBanner news = item.getNews();
			if (null == newsHolder) {
				newsHolder = new NewsHolder();
				convertView = inflater.inflate(R.layout.item_information_type_1, null);
				newsHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
				newsHolder.publisher = (TextView) convertView.findViewById(R.id.tv_pulisher);
				newsHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
				newsHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				newsHolder.icon2 = (ImageView) convertView.findViewById(R.id.iv_icon_2);
				newsHolder.line = convertView.findViewById(R.id.view_line);
				convertView.setTag(newsHolder);
			} else {
				newsHolder = (NewsHolder) convertView.getTag();
			}

			// The news fields go straight to the TextViews, so a null news object would throw
			// here.
			newsHolder.title.setText(news.getTitle());
			newsHolder.time.setText(news.getCreate());
			newsHolder.publisher.setText(news.getAuthor());
			// With a cover, the title may use three lines beside the image. Without one, the image
			// is hidden and the title is capped at two lines.
			if (!TextUtils.isEmpty(news.getCover())) {
				newsHolder.title.setMaxLines(3);
				newsHolder.icon2.setVisibility(View.GONE);
				newsHolder.icon.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().getLoader().displayImage(context, news.getCover(), newsHolder.icon, R.drawable.image_loading_default);
			} else {
				newsHolder.icon.setVisibility(View.GONE);
				newsHolder.icon.setVisibility(View.GONE);
				newsHolder.title.setMaxLines(2);
			}
			break;
		// Order rows bind from the scheme object, and every getter below assumes it is non-null.
		case ViewType.TYPE_ORDER_SHARE:
			BN_Order_Share_Content orderShareContent = item.getScheme();
			if (null == orderShareHolder) {
				orderShareHolder = new OrderShareHolder();
				convertView = inflater.inflate(R.layout.item_find_order_share, null);
				orderShareHolder.godIcon = (ImageView) convertView.findViewById(R.id.iv_god_icon);
				orderShareHolder.godName = (TextView) convertView.findViewById(R.id.tv_god_name);
				orderShareHolder.officialIcon = (ImageView) convertView.findViewById(R.id.iv_official);
				orderShareHolder.freeIcon = (ImageView) convertView.findViewById(R.id.iv_free);
				orderShareHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
				orderShareHolder.orderDesc = (TextView) convertView.findViewById(R.id.tv_order_desc);
				orderShareHolder.orderContent = (LinearLayout) convertView.findViewById(R.id.ll_order_content);
				orderShareHolder.lotteryIcon = (ImageView) convertView.findViewById(R.id.iv_lottery);
				orderShareHolder.lotteryName = (TextView) convertView.findViewById(R.id.tv_lottery_name);
				orderShareHolder.issue = (TextView) convertView.findViewById(R.id.tv_issue);
				orderShareHolder.orderPrice = (TextView) convertView.findViewById(R.id.tv_order_price);
				orderShareHolder.orderWinHint = (TextView) convertView.findViewById(R.id.tv_order_win_hint);
				orderShareHolder.orderPrize = (TextView) convertView.findViewById(R.id.tv_order_prize);
				orderShareHolder.winStatus = (ImageView) convertView.findViewById(R.id.iv_win_status);
				orderShareHolder.likeCount = (TextView) convertView.findViewById(R.id.tv_like_count);
				orderShareHolder.messageCount = (TextView) convertView.findViewById(R.id.tv_message_count);
				orderShareHolder.title1 = (TextView) convertView.findViewById(R.id.tv_title_1);
				orderShareHolder.title2 = (TextView) convertView.findViewById(R.id.tv_title_2);
				orderShareHolder.title3 = (TextView) convertView.findViewById(R.id.tv_title_3);
				convertView.setTag(orderShareHolder);
			} else {
				orderShareHolder = (OrderShareHolder) convertView.getTag();
			}

			// A new rectangle drawable built from color_27, color_28, 1.0f and 0 is made on every
			// bind and used as the background of the order block.
			GradientDrawable bg = DrawableUtil.createShapeDrawable(context,
					DrawableUtil.ShapeType.RECTANGLE,
					context.getResources().getColor(R.color.color_27),
					context.getResources().getColor(R.color.color_28),
					1.0f, 0);
			// setBackgroundDrawable is the older form of View.setBackground.
			orderShareHolder.orderContent.setBackgroundDrawable(bg);

			// getAuthor() is dereferenced twice, for the avatar and the nickname, so an order
			// without an author throws.
			ImageLoader.getInstance().getLoader().displayImage(context, orderShareContent.getAuthor().getAvatar(), orderShareHolder.godIcon, R.drawable.img_head);
			ImageLoader.getInstance().getLoader().displayImage(context, orderShareContent.getLotteryIcon(), orderShareHolder.lotteryIcon, R.drawable.fx_ico_default);
			orderShareHolder.godName.setText(orderShareContent.getAuthor().getNick());
			// The official and free badges are hidden on every row in this list, whatever the
			// order.
			orderShareHolder.officialIcon.setVisibility(View.GONE);
			orderShareHolder.freeIcon.setVisibility(View.GONE);
			orderShareHolder.time.setText(orderShareContent.getCreate());
			orderShareHolder.orderDesc.setText(orderShareContent.getRemark());
			orderShareHolder.lotteryName.setText(orderShareContent.getLotteryName());
			orderShareHolder.issue.setText(orderShareContent.getIssueName());

			// Plan rows relabel all three columns and fill them with the follower count, the
			// followers' stake and the followers' winnings, all shown.
			if (orderShareContent.isDiPlan()) {
				orderShareHolder.title1.setText(context.getResources().getString(R.string.order_price_hint_2));
				orderShareHolder.title2.setText(context.getResources().getString(R.string.order_win_hint_2));
				orderShareHolder.title3.setText(context.getResources().getString(R.string.order_prize_hint_2));

				// follow_count formats the raw follower count, while both money values go through
				// PriceFormatter into the yuan_hint string.
				orderShareHolder.orderPrice.setText(context.getResources().getString(R.string.follow_count, orderShareContent.getBetFollower()));
				orderShareHolder.orderWinHint.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderShareContent.getFollowBetMoney())));
				orderShareHolder.orderPrize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderShareContent.getFollowBetWonMoney())));
				orderShareHolder.winStatus.setImageResource(R.drawable.order_status_bq4);
				orderShareHolder.orderPrice.setVisibility(View.VISIBLE);
				orderShareHolder.orderPrize.setVisibility(View.VISIBLE);
				orderShareHolder.orderWinHint.setVisibility(View.VISIBLE);
				orderShareHolder.title1.setVisibility(View.VISIBLE);
				orderShareHolder.title2.setVisibility(View.VISIBLE);
				orderShareHolder.title3.setVisibility(View.VISIBLE);
			} else {
				// A state equal to 5 shows all three columns with badge bq3. Any other state keeps
				// only the first column and badge bq2.
				if (orderShareContent.getState() == 5) {
					orderShareHolder.orderPrice.setVisibility(View.VISIBLE);
					orderShareHolder.orderPrize.setVisibility(View.VISIBLE);
					orderShareHolder.orderWinHint.setVisibility(View.VISIBLE);
					orderShareHolder.title1.setVisibility(View.VISIBLE);
					orderShareHolder.title2.setVisibility(View.VISIBLE);
					orderShareHolder.title3.setVisibility(View.VISIBLE);
					orderShareHolder.winStatus.setImageResource(R.drawable.order_status_bq3);
				} else {
					orderShareHolder.orderPrice.setVisibility(View.VISIBLE);
					orderShareHolder.orderPrize.setVisibility(View.GONE);
					orderShareHolder.orderWinHint.setVisibility(View.GONE);
					orderShareHolder.title1.setVisibility(View.VISIBLE);
					orderShareHolder.title2.setVisibility(View.GONE);
					orderShareHolder.title3.setVisibility(View.GONE);

					orderShareHolder.winStatus.setImageResource(R.drawable.order_status_bq2);
				}
				// All three texts are set even when two are hidden, so a recycled view never keeps
				// values from an earlier row.
				orderShareHolder.orderPrice.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderShareContent.getBetMoney())));
				orderShareHolder.orderPrize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderShareContent.getBetWonMoney())));
				orderShareHolder.orderWinHint.setText(orderShareContent.getProfitRate());

				orderShareHolder.title1.setText(context.getResources().getString(R.string.order_price_hint));
				orderShareHolder.title2.setText(context.getResources().getString(R.string.order_win_hint));
				orderShareHolder.title3.setText(context.getResources().getString(R.string.order_prize_hint));

			}

			// This check runs after both branches, so the jh image replaces whichever status badge
			// was chosen above.
			if (orderShareContent.isJh()) {
				orderShareHolder.winStatus.setImageResource(R.drawable.jh);
			}

			// Counts are turned into strings first. Passing an int to setText would be read as a
			// resource id.
			orderShareHolder.likeCount.setText(String.valueOf(orderShareContent.getLikes()));
			orderShareHolder.messageCount.setText(String.valueOf(orderShareContent.getComments()));

			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return ts.get(position).getType() == 0 ? ViewType.TYPE_BANNER : ViewType.TYPE_ORDER_SHARE;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Values must stay in the range 0 to getViewTypeCount() - 1, as the list widget requires.
	 */
	public interface ViewType {
		int TYPE_BANNER = 0;
		int TYPE_ORDER_SHARE = 1;
	}

	/**
	 * Caches the news layout's child views on the row's tag so they are not looked up again
	 * through findViewById.
	 */
	static class NewsHolder {
		TextView title, publisher, time;
		ImageView icon;
		ImageView icon2;
		View line;

	}

	/**
	 * Caches every child view that an order-share row binds, stored on the row's tag.
	 */
	static class OrderShareHolder {
		ImageView godIcon, officialIcon, freeIcon;
		TextView godName, time, orderDesc;
		LinearLayout orderContent;
		ImageView lotteryIcon;
		TextView lotteryName, issue, orderPrice, orderWinHint, orderPrize;
		ImageView winStatus;
		TextView likeCount, messageCount, title1, title2, title3;
	}
}
