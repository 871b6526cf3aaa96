/*
 * The basketball version of the order confirmation screen; it fills in the hooks of
 * FG_LotteryJC_ConfirmOrder. Every hook reads the current picks from gameAdapter.getTs(), where
 * each game carries five pick lists: win/lose, handicap win/lose, total points, and guest and home
 * winning margin. From these lists the hooks build the pass-way options, a per-game pick count,
 * the purchase JSON and the prize-estimate request. initAdapter has to run first, because each of
 * these methods reads gameAdapter. They also share gameType, etBei, chuanSelection and the order
 * fields inherited from the parent.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PropertyUtil;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.basketball.FG_Lottery_Basketball_All_Dialog;
import com.brilano.dongchidi.activity.lottery.bet.adapter.BasketballBetAdapter;
import com.brilano.dongchidi.activity.lottery.bet.adapter.BasketballSfBetAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize_Game;
import com.brilano.dongchidi.bean.lottery.hm.HM_SP;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FG_LotteryBasketBall_ConfirmOrder extends FG_LotteryJC_ConfirmOrder {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so that tv_recommond is already bound when it is hidden;
        // this screen shows no recommend entry.
        tv_recommond.setVisibility(View.GONE);
        return view;
    }

    /**
     * Left empty, so the basketball screen does no recommend-visibility update of its own and
     * tv_recommond stays hidden.
     */
    @Override
    protected void refreshRecommendVisibility() {
    }

    @Override
    protected void initAdapter() {
        // Game types 2, 3 and 5 use BasketballSfBetAdapter, which also receives gameType. Every
        // other basketball type uses the general BasketballBetAdapter.
        if (gameType != R.string.basketball_type_2 && gameType != R.string.basketball_type_3 && gameType != R.string.basketball_type_5)
            gameAdapter = new BasketballBetAdapter(getActivity());
        else {
            gameAdapter = new BasketballSfBetAdapter(getActivity(), gameType);
        }
    }

    @Override
    protected int countChuanCombos(List<List<BN_Football_Game_Info>> clist) {
        // Counting is delegated to the basketball rule in LotteryUtil, so pass-way counts follow
        // basketball limits rather than the parent's.
        return LotteryUtil.checkBasketballGameCount(clist);
    }

    @Override
    protected void postModifyRefresh() {
        // Serialises the current picks to JSON and posts them with the basketball modify-refresh
        // task id, so that event subscribers can rebuild their own selection state from the same
        // data.
        List<BN_Football_Game_Info> bgi = gameAdapter.getTs();
        // 重新放入数据
        Gson gson = new Gson();
        String json = gson.toJson(bgi);
        ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BASKETBALL_MODIFY_REFRESH);
        event.jsonContent = json;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void openScoreDialog(final BN_Football_Game_Info info) {
        // Types 2 and 3 open no dialog. For other types, the play-type odds for this game's issue
        // number are fetched first, and the dialog is shown only after they arrive.
        if (gameType != R.string.basketball_type_2 && gameType != R.string.basketball_type_3) {
            ApiRequests.fetchBasketballPlayType(getActivity(), info.getIssueNo(), new HttpSubscriber<BN_Score_Bqc_SP>(getActivity(), true) {
                @Override
                protected void _onNext(BN_Score_Bqc_SP o) {
                    showDialog(o);
                }

                @Override
                protected void _onError(BN_Exception ex) {

                }

                protected void showDialog(BN_Score_Bqc_SP bn) {
                    FG_Lottery_Basketball_All_Dialog dialog = new FG_Lottery_Basketball_All_Dialog();
                    // The dialog receives the fetched odds, the game, the constant 3 and gameType
                    // through its arguments bundle.
                    dialog.setArguments(FG_Lottery_Basketball_All_Dialog.createArguments(bn, info, 3, gameType));
                    dialog.show(getChildFragmentManager(), "FG_Lottery_Basketball_All_Dialog");
                }
            }, false, mLifeCycleEvents);
        }
    }

    @Override
    protected String buildSpCountJson() {
        List<Integer> spCount = new ArrayList<>();
        List<BN_Football_Game_Info> bgi = gameAdapter.getTs();
        for (BN_Football_Game_Info info : bgi) {
            // Adds up the picks across all five lists of one game. For example, 2 win/lose picks
            // plus 1 total-points pick gives 3, and two such games serialise to [3,3].
            int spCountGame = info.getSfList().size() + info.getRsfList().size() + info.getDxList().size() + info.getSfcGuestList().size();
            spCountGame += info.getSfcMajorList().size();
            spCount.add(spCountGame);
        }
        Gson gson = new Gson();
        return gson.toJson(spCount);
    }

    @Override
    protected List<BN_Select_Game> buildChuanOptions() {
        List<BN_Select_Game> chuanSelectGames = new ArrayList<>();
        // isSingle decides whether the single-game option is offered. isDanGuan records whether
        // any winning-margin pick exists, which lowers the pass-way cap.
        boolean isSingle = true;
        boolean isDanGuan = false;
        List<BN_Football_Game_Info> bgi = gameAdapter.getTs();
        // With no games there is nothing to bet singly, so the single option is left out.
        if (bgi.size() == 0) {
            isSingle = false;
        } else {
            boolean isDanChuan = true;
            for (BN_Football_Game_Info info : bgi) {
                List<Integer> sfList = info.getSfList();
                List<Integer> rsfList = info.getRsfList();
                List<Integer> dxList = info.getDxList();
                List<Integer> sfcGuestList = info.getSfcGuestList();
                List<Integer> sfcMajorList = info.getSfcMajorList();
                // isDanChuan stays true only if every play type picked in every game has its
                // single-bet state enabled in getDGState. The indices are 0 win/lose, 1 handicap,
                // 2 total points and 3 both margin lists. For example, one game whose total-points
                // pick has index 2 disabled removes the single option for the whole order.
                if (sfList.size() > 0 && !LotteryUtil.isBasketballDgStateEnabled(info.getDGState(), 0))
                    isDanChuan = false;
                if (rsfList.size() > 0 && !LotteryUtil.isBasketballDgStateEnabled(info.getDGState(), 1))
                    isDanChuan = false;
                if (dxList.size() > 0 && !LotteryUtil.isBasketballDgStateEnabled(info.getDGState(), 2))
                    isDanChuan = false;
                if (sfcGuestList.size() > 0) {
                    isDanGuan = true;
                    if (!LotteryUtil.isBasketballDgStateEnabled(info.getDGState(), 3))
                        isDanChuan = false;
                }
                if (sfcMajorList.size() > 0) {
                    isDanGuan = true;
                    if (!LotteryUtil.isBasketballDgStateEnabled(info.getDGState(), 3))
                        isDanChuan = false;
                }
            }
            isSingle = isDanChuan;
        }
        // 选了胜分差最多4串1，否则最多8串1
        if (isDanGuan)
            chuanSelectGames = buildSelectGames(4);
        else
            chuanSelectGames = buildSelectGames(8);
        // The single-game option goes to the front of the list, ahead of the N-game pass ways, and
        // its title is key "8" of chuan_title.properties.
        if (isSingle) {
            BN_Select_Game danguan = new BN_Select_Game();
            danguan.setGameName(PropertyUtil.getProperty(getActivity(), "8", "chuan_title.properties"));
            chuanSelectGames.add(0, danguan);
        }
        return chuanSelectGames;
    }

    @Override
    protected String buildBuyRequest(List<BN_Football_Game_Info> o, String[] chuanNames) {
        HM_LotteryBuy purchaseLotteryBean = new HM_LotteryBuy();
        purchaseLotteryBean.setLotteryID(lotteryId);
        purchaseLotteryBean.setLotteryName(getResources().getString(R.string.jc_basketball));
        purchaseLotteryBean.setIssueName("");
        purchaseLotteryBean.setIssueID(o.get(0).getIssueID()+"");
        // etBei must hold a whole number; Integer.parseInt throws on anything else.
        purchaseLotteryBean.setMulti(Integer.parseInt(etBei.getText().toString()));
        purchaseLotteryBean.setIsStopWin(0);
        purchaseLotteryBean.setChaseCount(0);
        purchaseLotteryBean.setRecommendType(recommendType);
        purchaseLotteryBean.setRecommendMsg(recommendMsg);
        purchaseLotteryBean.setTotalMoney(String.valueOf(totalMoney));
        purchaseLotteryBean.setUserCode(TOKEN);
        purchaseLotteryBean.setExpectWinMoney(prizeRange);
        List<Integer> issueNos = new ArrayList<>();
        List<HM_PayNumber> payNumbers = new ArrayList<>();
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setMoney(String.valueOf(unitMoney));
        StringBuffer builder = new StringBuffer();
        for (BN_Football_Game_Info info : o) {//遍历选择了的赛事结果
            StringBuffer number = new StringBuffer();
            List<Integer> sfList = info.getSfList();
            // Each pick list is sorted in place so that ids are joined in ascending order in the
            // bet string.
            Collections.sort(sfList);
            List<Integer> rsfList = info.getRsfList();
            List<Integer> dxList = info.getDxList();
            List<Integer> sfcGuestList = info.getSfcGuestList();
            List<Integer> sfcMajorList = info.getSfcMajorList();
            Collections.sort(rsfList);
            Collections.sort(dxList);
            Collections.sort(sfcGuestList);
            Collections.sort(sfcMajorList);
            // Each game's entry starts as "<issueNo>=". Every play segment adds an id to issueNos:
            // 201 win/lose, 202 handicap, 203 total points, 204 margin.
            number.append(info.getIssueNo() + "=");
            if (sfList.size() > 0) {
                issueNos.add(201);
                // The first segment has no "_" before it and gets no separator; every later
                // segment is preceded by "^". An example is "<issueNo>=1_...^3#<line>_...".
                if (number.toString().contains("_"))
                    number.append("^");
                number.append(LotteryUtil.joinLocalizedIds(getActivity(), sfList, info.getIssueNo(), "basketball_sf.properties", "1_"));
            }
            if (rsfList.size() > 0) {
                issueNos.add(202);
                if (number.toString().contains("_"))
                    number.append("^");
                String rf = "";
                // The handicap line is the third comma-separated field of getSPRFSF. If that
                // string does not split into exactly three fields, the line stays empty and the
                // code becomes "2#_".
                String[] RFS = info.getSPRFSF().split(",");
                if (RFS.length == 3)
                    rf = RFS[2];
                number.append(LotteryUtil.joinLocalizedIds(getActivity(), rsfList, info.getIssueNo(), "basketball_sf.properties", "2#" + rf + "_"));
            }
            if (dxList.size() > 0) {
                issueNos.add(203);
                if (number.toString().contains("_"))
                    number.append("^");
                String dx = "";
                // The total-points line is read the same way, from the third field of getSPDXF.
                String[] DXS = info.getSPDXF().split(",");
                if (DXS.length == 3)
                    dx = DXS[2];
                number.append(LotteryUtil.joinLocalizedIds(getActivity(), dxList, info.getIssueNo(), "basketball_dx.properties", "3#" + dx + "_"));
            }
            if ((sfcGuestList.size() > 0 || sfcMajorList.size() > 0)) {
                issueNos.add(204);
                if (number.toString().contains("_"))
                    number.append("^");
                number.append(LotteryUtil.joinLocalizedIds(getActivity(), sfcGuestList, info.getIssueNo(), "basketball_sfc_guest.properties", "4_"));
                // When both guest and home margin picks exist, they share one "4_" segment and are
                // split by "/". The home part gets its own "4_" only when there are no guest
                // picks.
                if (sfcGuestList.size() > 0 && sfcMajorList.size() > 0)
                    number.append("/");
                number.append(LotteryUtil.joinLocalizedIds(getActivity(), sfcMajorList, info.getIssueNo(), "basketball_sfc_major.properties", (sfcGuestList.size() == 0) ? "4_" : ""));
            }
            //组装每场赛事的选择结果
            builder.append(number).append(",");
        }
        // 验证队列中数据是否是一致的。如果不一致结果放置为209混合投注
        if (issueNos.size() == 1) {
            // This is the same rule as getPlayTypeId: one shared play id is kept, and any mix
            // becomes 209.
            payNumber.setPlayTypeID(issueNos.get(0));
        } else {
            int lastIssueId = issueNos.get(0);
            boolean isAllQueueSame = true;
            for (int issueId : issueNos) {
                if (issueId != lastIssueId) {
                    isAllQueueSame = false;
                    break;
                }
            }
            if (isAllQueueSame) {
                payNumber.setPlayTypeID(issueNos.get(0));
            } else {
                payNumber.setPlayTypeID(209);
            }
        }
        // Drops the trailing comma after the last game.
        String betNumber = builder.substring(0, builder.length() - 1);
        StringBuffer betResult = new StringBuffer();
        String chuan = getResources().getString(R.string.chuan);
        betResult.append("|");
        // Each chosen pass way is written as "|a*b,...". A name containing the chuan string has
        // that string replaced by "*", and any other name, such as the single option, becomes
        // "1*1". For example, names N<chuan>1 and the single option give "|N*1,1*1".
        for (int i = 0; i < chuanNames.length; i++) {
            String chuanName = chuanNames[i];
            if (chuanName.contains(chuan))
                betResult.append(chuanName.replace(chuan, "*"));
            else
                betResult.append("1*1");
            betResult.append(",");
        }
        String chuanedNumber = betResult.substring(0, betResult.length() - 1);
        // The full number is the game part followed by the pass-way part. It is sent as one
        // HM_PayNumber with unitMoney as its money.
        payNumber.setNumber(betNumber + chuanedNumber);
        payNumbers.add(payNumber);
        purchaseLotteryBean.setNumber(payNumbers);
        Gson gson = new Gson();
        return gson.toJson(purchaseLotteryBean);
    }

    @Override
    protected HM_Prize buildPrizeRequest() {
        List<HM_Prize_Game> prizeGameList = new ArrayList<>();
        HM_Prize requestPrizeRoot = new HM_Prize();
        List<BN_Football_Game_Info> bgi = gameAdapter.getTs();
        int playId = getPlayTypeId(bgi);
        int multipe = Integer.parseInt(etBei.getText().toString());
        String[] chuanNames = splitChuanNames(chuanSelection);
        // chuanNames can be null, and then no pass ways are set. Otherwise the single-option label
        // is swapped for its value string, so the prize service gets that form.
        if (chuanNames != null) {
            for (int i = 0; i < chuanNames.length; i++) {
                if (chuanNames[i].equals(getResources().getString(R.string.chuan_1_1)))
                    chuanNames[i] = getResources().getString(R.string.chuan_1_1_value);
            }
            List<String> passWays = Arrays.asList(chuanNames);
            requestPrizeRoot.setPassWay(passWays);
        }
        for (BN_Football_Game_Info info : bgi) {
            HM_Prize_Game requestPrizeGame = new HM_Prize_Game();
            List<Integer> sfList = info.getSfList();
            List<Integer> rsfList = info.getRsfList();
            List<Integer> dxList = info.getDxList();
            List<Integer> sfcGuestList = info.getSfcGuestList();
            List<Integer> sfcMajorList = info.getSfcMajorList();
            // spList holds one odds item per picked id. spListOnlyValue keeps the same odds as
            // doubles so that the game's highest and lowest can be taken.
            List<HM_SP> spList = new ArrayList<>();
            List<Double> spListOnlyValue = new ArrayList<>();
            if (sfList.size() > 0) {
                for (Integer result : sfList) {
                    HM_SP spItem = buildSpItem("basketball_sf.properties", "1_", info.getSPSF(), result);
                    spList.add(spItem);
                    spListOnlyValue.add(Double.parseDouble(spItem.getValue()));
                }
            }
            if (rsfList.size() > 0) {
                for (Integer result : rsfList) {
                    HM_SP spItem = buildSpItem("basketball_sf.properties", "2_", info.getSPRFSF(), result);
                    spList.add(spItem);
                    spListOnlyValue.add(Double.parseDouble(spItem.getValue()));
                }
            }
            if (dxList.size() > 0) {
                for (Integer result : dxList) {
                    HM_SP spItem = buildSpItem("basketball_dx.properties", "3_", info.getSPDXF(), result);
                    spList.add(spItem);
                    spListOnlyValue.add(Double.parseDouble(spItem.getValue()));
                }
            }
            if (sfcGuestList.size() > 0) {
                for (Integer result : sfcGuestList) {
                    // Guest and home margin picks both read their odds from getSPSFC and only
                    // differ in the properties file used to map the id.
                    HM_SP spItem = buildSpItem("basketball_sfc_guest.properties", "4_", info.getSPSFC(), result);
                    spList.add(spItem);
                    spListOnlyValue.add(Double.parseDouble(spItem.getValue()));
                }
            }
            if (sfcMajorList.size() > 0) {
                for (Integer result : sfcMajorList) {
                    HM_SP spItem = buildSpItem("basketball_sfc_major.properties", "4_", info.getSPSFC(), result);
                    spList.add(spItem);
                    spListOnlyValue.add(Double.parseDouble(spItem.getValue()));
                }
            }
            // The game is named by week name plus match number. rq is always "0" here, also for
            // handicap picks.
            requestPrizeGame.setCname(info.getWkName() + info.getMNo());
            requestPrizeGame.setSp(spList);
            // Collections.max and min need at least one pick in the game; a game with empty lists
            // would throw NoSuchElementException.
            requestPrizeGame.setSpMax(Collections.max(spListOnlyValue));
            requestPrizeGame.setSpMin(Collections.min(spListOnlyValue));
            requestPrizeGame.setRq("0");
            prizeGameList.add(requestPrizeGame);
        }
        requestPrizeRoot.setPlayID(playId);
        requestPrizeRoot.setMultiple(multipe);
        requestPrizeRoot.setBetData(prizeGameList);
        return requestPrizeRoot;
    }

    @Override
    protected int getPlayTypeId(List<BN_Football_Game_Info> bgi) {
        // Uses the same rule as buildBuyRequest: 0 if nothing is selected, the single play id if all
        // entries match, and 209 otherwise.
        List<Integer> issueNos = new ArrayList<>();
        // Each game adds one id per play type it uses. Two games with only win/lose picks give
        // [201, 201], which returns 201. One game with win/lose and handicap gives [201, 202],
        // which returns 209.
        for (BN_Football_Game_Info info : bgi) {
            List<Integer> sfList = info.getSfList();
            List<Integer> rsfList = info.getRsfList();
            List<Integer> dxList = info.getDxList();
            List<Integer> sfcGuestList = info.getSfcGuestList();
            List<Integer> sfcMajorList = info.getSfcMajorList();
            if (sfList.size() > 0) {
                issueNos.add(201);
            }
            if (rsfList.size() > 0) {
                issueNos.add(202);
            }
            if (dxList.size() > 0) {
                issueNos.add(203);
            }
            if ((sfcGuestList.size() > 0 || sfcMajorList.size() > 0))
                issueNos.add(204);
        }
        if (issueNos.size() == 0)
            return 0;
        else {
            if (issueNos.size() == 1)
                return issueNos.get(0);
            else {
                int lastIssueId = issueNos.get(0);
                boolean isAllQueueSame = true;
                for (int issueId : issueNos) {
                    if (issueId != lastIssueId) {
                        isAllQueueSame = false;
                        break;
                    }
                }
                if (isAllQueueSame) {
                    return issueNos.get(0);
                } else {
                    return 209;
                }
            }
        }
    }
}
