/*
 * Binds one BN_LiaoDetail into a list row: the title, the author block, up to three match rows, a
 * purchase or refund label, the deadline and a win or lose badge. setData casts the item and calls
 * bindDetail. Because the holder is reused, bindDetail first resets the header and hides all match
 * rows, then shows and fills one row per match through bindMatch. bindMatch turns each match's bet
 * results into localized labels and colors the parts of the bet remark that appear among those
 * results.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatchBet;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_HomeMasterLiao_List extends ImageViewHolder {
    /**
     * Used for every resource lookup and for the image loader; it is set once in the constructor.
     */
    private Context context;
    @BindView(R.id.tv_liao_title)
    TextView tv_liao_title;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;

    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;

    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;

    /**
     * These are the rows for the first, second and third match. Each is filled through its
     * matching _1, _2 or _3 number, team, bet, result and divider fields.
     */
    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;

    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;
    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;
    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;
    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;
    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;
    @BindView(R.id.tv_result_1)
    TextView tv_result_1;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;
    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;
    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;
    @BindView(R.id.tv_result_2)
    TextView tv_result_2;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;
    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;
    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;
    @BindView(R.id.tv_result_3)
    TextView tv_result_3;
    @BindView(R.id.view_line_3)
    View view_line_3;

    /**
     * ll_back_read and tv_read are alternatives: bindDetail makes exactly one of them visible and
     * gives both the same price text.
     */
    @BindView(R.id.ll_back_read)
    LinearLayout ll_back_read;
    @BindView(R.id.tv_back_read)
    TextView tv_back_read;
    @BindView(R.id.tv_read)
    TextView tv_read;

    @BindView(R.id.tv_money_back)
    TextView tv_money_back;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Holds the iv_result badge and is visible only for win states 1 and 2.
     */
    @BindView(R.id.fl_result)
    FrameLayout fl_result;

    @BindView(R.id.iv_result)
    ImageView iv_result;

    @Override
    public void setData(int position, Object object) {
        // Passing anything other than a BN_LiaoDetail throws ClassCastException here.
        bindDetail(position, (BN_LiaoDetail) object);
    }

    public VH_HomeMasterLiao_List(Context context) {
        this.context = context;
    }


    public void bindDetail(int position, BN_LiaoDetail bet) {
        tv_liao_title.setText(bet.getTitle());
        // With no author, the avatar falls back to the default image and name and hit state are cleared.
        if (bet.getAuthor() != null) {
            ImageLoader.getInstance().getLoader().displayImage(context, bet.getAuthor().getAvatar(), iv_god_icon, R.drawable.tu3_default_2);
            tv_god_name.setText(bet.getAuthor().getNick());
            GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context,
                    DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_06),
                    1.0f, 10.0f);
            tv_hit_status.setBackgroundDrawable(drawable);
            tv_hit_status.setText(bet.getAuthor().getState());
        } else {
            iv_god_icon.setImageResource(R.drawable.tu3_default_2);
            tv_god_name.setText("");
            tv_hit_status.setBackgroundDrawable(null);
            tv_hit_status.setText("");
        }
		// The header labels and colors are reset and all three match rows hidden on every bind, so
		// a reused row never keeps matches from an earlier item.
		ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));
		tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
		tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
		tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));
		tv_result.setTextColor(context.getResources().getColor(R.color.color_03));
		tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
		tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
		tv_buy_bet.setText(context.getResources().getString(R.string.master_selling_hint));
		tv_result.setText(context.getResources().getString(R.string.game_result_2));
		ll_bet_1.setVisibility(View.GONE);
		ll_bet_2.setVisibility(View.GONE);
		ll_bet_3.setVisibility(View.GONE);
		// Only the first three matches get a row; later entries are looped over but not shown.
		// islast hides the divider under the last shown row. With two matches, for example,
		// view_line_1 stays visible and view_line_2 is hidden.
		for (int i = 0; i < bet.getMatches().size(); i++) {
			BN_ExpertPlanMatch match = bet.getMatches().get(i);
			GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context,
					DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
					context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_12),
					1.0f, 0.0f);
			ll_game_detail.setBackgroundDrawable(drawable);
			if (i == 0) {
				boolean islast = false;
				if (i == (bet.getMatches().size() - 1)) {
					islast = true;
				}
				ll_bet_1.setVisibility(View.VISIBLE);
				bindMatch(match, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1, view_line_1, islast, ll_game_detail);
			} else if (i == 1) {
				boolean islast = false;
				if (i == (bet.getMatches().size() - 1)) {
					islast = true;
				}
				ll_bet_2.setVisibility(View.VISIBLE);
				bindMatch(match, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2, view_line_2, islast, ll_game_detail);
			} else if (i == 2) {
				boolean islast = false;
				if (i == (bet.getMatches().size() - 1)) {
					islast = true;
				}
				ll_bet_3.setVisibility(View.VISIBLE);
				bindMatch(match, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3, view_line_3, islast, ll_game_detail);
			}
		}
		// timeState 0 and isBack together pick one of four combinations. Each sets its own
		// background and text colors on whichever of the two price views it shows.
		if (bet.getTimeState() == 0) {// 过期
			if (bet.isBack()) {// 退款
				ll_back_read.setVisibility(View.VISIBLE);
				tv_read.setVisibility(View.GONE);
				tv_money_back.setTextColor(context.getResources().getColor(R.color.color_02));
				tv_back_read.setTextColor(context.getResources().getColor(R.color.color_05));
				ll_back_read.setBackgroundResource(R.drawable.read2bt);

			} else {// 已读
				ll_back_read.setVisibility(View.GONE);
				tv_read.setVisibility(View.VISIBLE);
				tv_read.setBackgroundResource(R.drawable.readbt);
				tv_read.setTextColor(context.getResources().getColor(R.color.color_05));
			}

		} else {//没过期
			if (bet.isBack()) {//已退款
				ll_back_read.setVisibility(View.VISIBLE);
				tv_read.setVisibility(View.GONE);
				tv_money_back.setTextColor(context.getResources().getColor(R.color.color_03));
				tv_back_read.setTextColor(context.getResources().getColor(R.color.color_03));
				ll_back_read.setBackgroundResource(R.drawable.read1bt);

			} else {//未购买
				ll_back_read.setVisibility(View.GONE);
				tv_read.setVisibility(View.VISIBLE);
				tv_read.setBackgroundResource(R.drawable.readbta);
				tv_read.setTextColor(context.getResources().getColor(R.color.color_03));

			}
		}
		// A price of 0 uses liao_hint_3. Any other price is formatted into liao_hint_2, so a price
		// of 5 passes "5".
		if (bet.getPrice() == 0) {
			tv_back_read.setText(context.getResources().getString(R.string.liao_hint_3));
			tv_read.setText(context.getResources().getString(R.string.liao_hint_3));
		} else {
			tv_back_read.setText(context.getResources().getString(R.string.liao_hint_2, bet.getPrice() + ""));
			tv_read.setText(context.getResources().getString(R.string.liao_hint_2, bet.getPrice() + ""));
		}
		if (bet.getWinState() == 1 || bet.getWinState() == 2) {
			tv_result.setVisibility(View.GONE);
			tv_buy_bet.setVisibility(View.GONE);
		} else {
			tv_result.setVisibility(View.GONE);
			tv_buy_bet.setVisibility(View.GONE);
		}
		GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context,
				DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
				context.getResources().getColor(R.color.color_05),
				context.getResources().getColor(R.color.color_12),
				1.0f, 0.0f);
		ll_game_detail.setBackgroundDrawable(drawable);
		tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, bet.getDeadline()));


		// Win state 1 shows redz, 2 shows redj, and any other value hides the badge frame.
		if (bet.getWinState() == 1) {//胜
			fl_result.setVisibility(View.VISIBLE);
			iv_result.setImageResource(R.drawable.redz);
		} else if (bet.getWinState() == 2) {//负
			fl_result.setVisibility(View.VISIBLE);
			iv_result.setImageResource(R.drawable.redj);
		} else {
			fl_result.setVisibility(View.GONE);
		}
	}


	/**
	 * Fills one match row: the divider, the match number and the team text, then the result and
	 * bet text inside a try block. A failure while building that text is only printed, which
	 * leaves the row partly bound.
	 */
	protected void bindMatch(BN_ExpertPlanMatch match, TextView tvGameNo, TextView tvGameTeamName, TextView tvBuyBet, TextView tvResult, View view_line, boolean islast, LinearLayout ll_game_detail) {

		ll_game_detail.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context,
				DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
				context.getResources().getColor(R.color.color_05),
				context.getResources().getColor(R.color.color_12),
				1.0f, 0.0f));
		if (islast) {
			view_line.setVisibility(View.GONE);
		} else {
			view_line.setVisibility(View.VISIBLE);
		}
		tvGameNo.setText(match.getNo());
		// A score containing ":" shows home, score and visitor on three lines. Otherwise the team
		// names are joined by the compare_big string.
		if (!TextUtils.isEmpty(match.getScore())&&match.getScore().contains(":")){
			tvGameTeamName.setText(match.getHome() + "\n" + match.getScore() + "\n" + match.getVisitor());
		}else
		tvGameTeamName.setText(match.getHome() + context.getResources().getString(R.string.compare_big) + match.getVisitor());
			try {
				String resultString = "";
				// Each bet with a non-empty result code adds one label followed by a comma. An rq
				// of "0" uses the plain labels, any other rq uses the rang_qiu labels, and "-1"
				// maps to cancel in both cases. Any other code adds nothing.
				for (BN_ExpertPlanMatchBet bet : match.getBet()) {
					if ("0".equals(bet.getRq())) {//非让球
						if (!TextUtils.isEmpty(bet.getResult())) {
							if (bet.getResult().equals("3")) {
								resultString += context.getResources().getString(R.string.major_win) + ",";
							}
							if (bet.getResult().equals("1")) {
								resultString += context.getResources().getString(R.string.flat) + ",";
							}
							if (bet.getResult().equals("0")) {
								resultString += context.getResources().getString(R.string.guest_win) + ",";
							}
							if (bet.getResult().equals("-1")) {
								resultString += context.getResources().getString(R.string.cancel) + ",";
							}
						}
					} else {//让球
						if (!TextUtils.isEmpty(bet.getResult())) {
							if (bet.getResult().equals("3")) {
								resultString += context.getResources().getString(R.string.rang_qiu_sheng) + ",";
							}
							if (bet.getResult().equals("1")) {
								resultString += context.getResources().getString(R.string.rang_qiu_ping) + ",";
							}
							if (bet.getResult().equals("0")) {
								resultString += context.getResources().getString(R.string.rang_qiu_fu) + ",";
							}
							if (bet.getResult().equals("-1")) {
								resultString += context.getResources().getString(R.string.cancel) + ",";
							}
						}
					}
				}
				// Drops the trailing comma. For example, results "3" then "1" with rq "0" give the
				// major_win and flat texts joined by a single comma.
				if (!TextUtils.isEmpty(resultString)) {
					resultString = resultString.substring(0, resultString.length() - 1);
				}

				// Win states 1 and 2 mean results are known, so the bet remark is colored against
				// them.
				if (match.getWinState() == 1 || match.getWinState() == 2) {
					tvResult.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(resultString) && resultString.contains(",")) {
						tvResult.setText(resultString.replaceAll(",", "\n"));
					} else {
						tvResult.setText(resultString);
					}
					tvResult.setTextColor(context.getResources().getColor(R.color.color_01));
					tvBuyBet.setTextColor(context.getResources().getColor(R.color.color_06));
					if (!TextUtils.isEmpty(match.getBetRemark()) && !TextUtils.isEmpty(resultString)) {
						// Each comma-separated part of the remark is colored color_06 if it equals
						// one of the result labels and color_01 otherwise.
						if (match.getBetRemark().contains(",")) {
							// split drops trailing empty strings, so a remark ending in a comma
							// yields one part fewer than the displayed lines.
							String[] in = match.getBetRemark().split(",");
							String[] out;
							if (resultString.contains(",")) {
								out = resultString.split(",");
							} else {
								out = new String[]{resultString};
							}
							String tmpA = match.getBetRemark().replaceAll(",", "\n");
							SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tmpA);
							int length = 0;
							for (int i = 0; i < in.length; i++) {
								boolean isC = false;
								for (int j = 0; j < out.length; j++) {
									if (in[i].equals(out[j])) {
										isC = true;
										break;
									}
								}
								if (isC) {
									stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), length, length + in[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								} else {
									stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_01)), length, length + in[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								}
								// Replacing commas with newlines keeps every index, so each part
								// starts one past the end of the previous one. Example: remark
								// "A,B" with result "B" gives the text "A\nB", with A at 0 to 1 in
								// color_01 and B at 2 to 3 in color_06.
								length = length + in[i].length() + 1;
							}
							tvBuyBet.setText(stringBuilder);
						} else {
							// A remark with a single part is colored as a whole: color_06 when it
							// exactly equals the result string, color_01 otherwise.
							if (match.getBetRemark().equals(resultString)) {
								tvBuyBet.setTextColor(context.getResources().getColor(R.color.color_06));
							} else {
								tvBuyBet.setTextColor(context.getResources().getColor(R.color.color_01));
							}
							tvBuyBet.setText(match.getBetRemark());
						}
					} else {
						tvBuyBet.setTextColor(context.getResources().getColor(R.color.color_01));
						tvBuyBet.setText(TextUtils.isEmpty(match.getBetRemark()) ? match.getBetRemark() : match.getBetRemark().replaceAll(",", "\n"));
					}
				} else {
					//未开，无结果
					tvResult.setVisibility(View.GONE);
					tvResult.setTextColor(context.getResources().getColor(R.color.color_01));
					tvBuyBet.setTextColor(context.getResources().getColor(R.color.color_01));
					// Before any result exists, the remark is shown in color_01, with commas
					// turned into line breaks.
					if (!TextUtils.isEmpty(match.getBetRemark()) && match.getBetRemark().contains(",")) {
						tvBuyBet.setText(match.getBetRemark().replaceAll(",", "\n"));
					} else {
						tvBuyBet.setText(match.getBetRemark());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
