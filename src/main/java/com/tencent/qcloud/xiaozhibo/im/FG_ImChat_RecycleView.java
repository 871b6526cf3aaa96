/*
 * Fragment that runs a live-room chat list in a RecyclerView, together with a rotating notice
 * strip and a short-lived purchase notice. Incoming messages arrive as EventBus events and go into
 * a FIFO queue. mHandler drains the queue one message per HANDING_MSG turn: handleReceivedMessage
 * adds the item on the UI thread and then sends the next HANDING_MSG, and an empty queue clears
 * handingMsg so that notifyMsg can restart the chain. Scroll state set by the scroll and touch
 * listeners decides whether a new message scrolls the list to the end or raises the unread badge.
 * Admins who tap a user's message get a dialog that calls the mute or unmute API.
 */
package com.tencent.qcloud.xiaozhibo.im;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_LotteryPrizePoll;
import com.brilano.dongchidi.bean.home.notice.BN_NoticesList;
import com.brilano.dongchidi.bean.live.HM_Gag;
import com.brilano.dongchidi.customview.MarqueeText;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_ImChat_RecycleView extends FG_SugarbeanBase implements View.OnClickListener, MyItemClickListener {
    RecyclerView rv_refresh;
    protected boolean anchor;
    FrameLayout ll_notice_bg;
    TextView tv_received_msg;
    LinearLayout ll_received_msg;
    MarqueeText tv_notices;
    ViewFlipper vf_prize;
    TextView tv_notice;
    boolean autoScrollBottom = false;
    /**
     * True while the last row is visible after scrolling stops; handleReceivedMessage reads it to
     * choose between auto-scrolling and counting unread messages.
     */
    boolean scrollToBottom = true;
    private List<BN_Message> msgList = new ArrayList<>();
    AD_ImChat_RecycleView mADLive;
    /**
     * Messages waiting to be shown, filled by notifyMsg and polled one at a time by the
     * HANDING_MSG case of mHandler.
     */
    private Queue<BN_Message> receivedMsgs = new LinkedList<>();
    /**
     * True while a drain chain is running, so notifyMsg does not send a second HANDING_MSG and
     * start two chains in parallel.
     */
    private boolean handingMsg = false;
    /**
     * Set by a touch-down or move on the list, so that only a user-driven scroll to the end hides
     * the badge and resets the count.
     */
    private boolean touchListView = false;

    /**
     * Number of messages added while the list was not at the bottom; handleReceivedMessage shows
     * it in the badge.
     */
    protected int hadreceivedMsg;
    protected String bizCode;

    private int testMsgCount = 0;
    CustomDialog dialog;
    List<BN_HomeBanner> topNotices = new ArrayList<>();

    /**
     * The key written here must match the "bizCode" key read in onCreateView, and that value is
     * passed to the mute and unmute calls.
     */
    public static Bundle createBundlw(String bizCode) {
        Bundle bundle = new Bundle();
        bundle.putString("bizCode", bizCode);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus delivery, which the @Subscribe method onEventMainThread depends on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_im_listview_recycleview, container);
        rv_refresh = (RecyclerView) view.findViewById(R.id.rv_refresh);
        rv_refresh.setNestedScrollingEnabled(false);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            bizCode = mBundle.getString("bizCode");
        }

        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        ll_notice_bg = (FrameLayout) view.findViewById(R.id.ll_notice_bg);
        vf_prize = (ViewFlipper) view.findViewById(R.id.vf_prize);
        tv_notices = (MarqueeText) view.findViewById(R.id.tv_notices);

        ((DefaultItemAnimator) rv_refresh.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_refresh.setLayoutManager(linearLayoutManager);
        rv_refresh.getItemAnimator().setChangeDuration(0);

        ll_received_msg = (LinearLayout) view.findViewById(R.id.ll_received_msg);
        GradientDrawable cropCornerTop1BG = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05), 0.0F, 14.0F);
        ll_received_msg.setBackgroundDrawable(cropCornerTop1BG);
        tv_received_msg = (TextView) view.findViewById(R.id.tv_received_msg);
        ll_received_msg.setOnClickListener(this);

        // The opening tips row uses cmd "-1", which onItemClick excludes, so tapping it never
        // opens the mute dialog.
        BN_Message entity = new BN_Message();
        entity.setMsg(getResources().getString(R.string.live_tips));
        entity.setCmd("-1");
        mADLive = new AD_ImChat_RecycleView(getActivity(), rv_refresh, msgList);
        mADLive.setMyItemClickListener(this);
        rv_refresh.setAdapter(mADLive);
        mADLive.addItem(entity);
        mADLive.notifyDataSetChanged();

        // Returns false so the RecyclerView still gets the event and scrolls normally; the
        // listener only records that the user touched the list.
        rv_refresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        touchListView = true;
                        break;
                }
                return false;
            }
        });

        rv_refresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItemPosition = -1;
                // Position checks run only when scrolling stops, so scrollToBottom reflects where
                // the list came to rest and not where it passed through.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager llm = recyclerView.getLayoutManager();
                    if (llm instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) llm).findLastVisibleItemPosition();
                    } else if (llm instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) llm).findLastVisibleItemPosition();
                    } else if (llm instanceof StaggeredGridLayoutManager) {
                        int[] positions = new int[((StaggeredGridLayoutManager) llm).getSpanCount()];
                        ((StaggeredGridLayoutManager) llm).findLastVisibleItemPositions(positions);
                        lastVisibleItemPosition = findMax(positions);
                    }
                    AppLogger.debug("firstItemPosition", "firstItemPosition = " + ((LinearLayoutManager) llm).findFirstVisibleItemPosition());
                    // With 10 items the count minus one is 9, so the list counts as at the bottom
                    // only when row 9 is visible; any lower value clears scrollToBottom.
                    if (lastVisibleItemPosition == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                        scrollToBottom = true;
                        // The badge and count are reset here only after a user touch;
                        // scrollImChatToBottom resets them itself for the badge-click path.
                        if (touchListView) {
                            ll_received_msg.setVisibility(View.GONE);
                            hadreceivedMsg = 0;
                            autoScrollBottom = false;
                            touchListView = false;
                        }
                    } else {
                        scrollToBottom = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Starts the drain loop once; with an empty queue the handler just polls null and sets
        // handingMsg back to false.
        mHandler.sendEmptyMessage(HANDING_MSG);
        return view;
    }

    /**
     * Returns the largest entry and reads index 0 first, so the array must have at least one
     * element, which holds when the span count is one or more.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so the adapter and views can be changed directly; taskId picks one
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMSpecialLogic task) {
        if (task.taskId == ET_IMSpecialLogic.TASKID_REFRESH_PAGE) {
            notifyMsg(task.message);
        } else if (task.taskId == ET_IMSpecialLogic.TASKID_STOP_RECEIVED_MSG_NOTIFICATION) {
            // Drops the waiting messages and any HANDING_MSG still pending, which stops the drain
            // loop from showing more of them.
            receivedMsgs.clear();
            mHandler.removeMessages(HANDING_MSG);
        } else if (task.taskId == ET_IMSpecialLogic.TASKID_REFRESH_IM_NOTICE) {
            initNotice();
        } else if (task.taskId == ET_IMSpecialLogic.TASKID_SHOW_NOTICE) {
            showNotice(task.nickName);
        } else if (task.taskId == ET_IMSpecialLogic.TASKID_DELETE_MSG) {
            BN_Message message = task.message;
            List<BN_Message> beans = mADLive.getData();
            Log.i("message delete id1 = ", message.getMsg());
            for (BN_Message msg : beans) {
                Log.i("message list id2 = ", String.valueOf(msg.getUuid()));
                // A delete request carries the target uuid in its msg text, and each row's uuid is
                // compared with it; an empty text matches nothing.
                if (!TextUtils.isEmpty(message.getMsg()) && message.getMsg().equals(msg.getUuid())) {
                    Log.i("message delete3 = ", message.getMsg());
                    // The loop breaks right after the removal, so the for-each iterator is never
                    // advanced over the list it just changed.
                    beans.remove(msg);
                    mADLive.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * The scroll is posted so it runs after any pending layout, which lets it reach the true last
     * row; the badge and both scroll flags are reset at once.
     */
    public void scrollImChatToBottom() {
        rv_refresh.post(new Runnable() {
            @Override
            public void run() {
                rv_refresh.scrollToPosition(mADLive.getData().size() - 1);
            }
        });
        ll_received_msg.setVisibility(View.GONE);
        hadreceivedMsg = 0;
        autoScrollBottom = false;
        scrollToBottom = true;
    }

    /**
     * Removes the last row if its cmd is "2". Because this runs before each new message is added,
     * a cmd "2" row is replaced by the next arrival instead of piling up.
     */
    protected void removeEntreLiveMsg() {
        if (mADLive.getData().size() > 0) {
            if (mADLive.getData().get(mADLive.getData().size() - 1).getCmd().equals("2")) {
                mADLive.removeItem(mADLive.getData().size() - 1);
            }
        }
    }


    /**
     * Messages with cmd "3" are never shown. The others are queued, and a new HANDING_MSG is sent
     * only when no chain is running, so arrival order is kept.
     */
    private synchronized void notifyMsg(BN_Message entity) {
        if (!entity.getCmd().equals("3")) {
            receivedMsgs.add(entity);
            if (!handingMsg) {
                handingMsg = true;
                mHandler.sendEmptyMessage(HANDING_MSG);
            }
        }
    }

    // Adds one queued message on the UI thread, then asks the handler for the next one
    private synchronized void handleReceivedMessage(BN_Message entity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Caps the list: at 101 rows, index 0 is removed to give 100, and adding the new
                // one brings it back to 101, so the list stays at about that size.
                if (mADLive.getData().size() > 100) {
                    mADLive.removeItem(0);
                }
                removeEntreLiveMsg();
                // At the bottom, the unread count resets. Otherwise it grows by one for each
                // message added while the user is reading earlier rows.
                if (scrollToBottom) {
                    autoScrollBottom = true;
                    hadreceivedMsg = 0;
                } else {
                    autoScrollBottom = false;
                    hadreceivedMsg++;
                }
                mADLive.addItem(entity);
                if (scrollToBottom) {
                    rv_refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            rv_refresh.scrollToPosition(mADLive.getData().size() - 1);
                        }
                    });
                    ll_received_msg.setVisibility(View.GONE);
                } else {
                    // Under 99 the count fills a format string, for example 5 gives the less_99
                    // text with 5; at 99 or more a fixed more_99 text is shown.
                    if (hadreceivedMsg != 0) {
                        ll_received_msg.setVisibility(View.VISIBLE);
                        if (hadreceivedMsg < 99) {
                            tv_received_msg.setText(getResources().getString(R.string.less_99_new_msg, hadreceivedMsg));
                        } else {
                            tv_received_msg.setText(getResources().getString(R.string.more_99_new_msg));
                        }
                    }
                }


                // The next message is asked for only after this one is added, so rows appear one
                // per handler turn and in queue order.
                mHandler.sendEmptyMessage(HANDING_MSG);
            }
        });
    }

    /**
     * What codes read by mHandler; HANDING_MSG drives the message queue, and the two notice codes
     * are sent after a delay by showNotice and setNoticesData_2.
     */
    public static final int HANDING_MSG = 17;
    public static final int HANDING_NOTICE = 32;
    public static final int HANDING_SHOW_NOTICE = 33;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Hides the purchase notice 2 seconds after showNotice displayed it.
                case HANDING_SHOW_NOTICE:
                    tv_notice.setVisibility(View.GONE);
                    break;
                case HANDING_NOTICE:
                    // Sent one second after setNoticesData_2 sets the text; it makes the marquee
                    // view focusable and asks it to redraw.
                    tv_notices.setFocusable(true);
                    tv_notices.setFocusableInTouchMode(true);
                    tv_notices.postInvalidate();
                    break;
                case HANDING_MSG:
                    // Each turn takes at most one message. When poll returns null the chain ends
                    // and handingMsg is cleared, so notifyMsg can restart it.
                    handingMsg = true;
                    BN_Message message = receivedMsgs.poll();
                    if (message != null) {
                        handleReceivedMessage(message);
                    } else {
                        handingMsg = false;
                    }
                    break;
                case 11:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            testMsgCount++;
                            final BN_Message testMsg = new BN_Message();
                            testMsg.setMsg("test" + testMsgCount);
                            testMsg.setUserName("5555");
                            testMsg.setCmd("1");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mADLive.addItem(testMsg);
                                }
                            });
                            AppLogger.debug("for data test", "" + testMsgCount);
                        }
                    }).start();
                    mHandler.sendEmptyMessageDelayed(11, 200);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the unread badge jumps to the newest message and clears the badge.
            case R.id.ll_received_msg:
                scrollImChatToBottom();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The dialog appears only for rows with a user id that is not empty and not "0", with cmd
        // other than "2" or "-1", and only when IS_ADMIN is set and the row's user differs from
        // ENCRYPT_USER_ID.
        final BN_Message item = mADLive.getData().get(position);
        Log.i("liveitem", item.getUserId() + " , " + item.getCmd() + " , " + IS_ADMIN + " , " + ENCRYPT_USER_ID);
        if (!TextUtils.isEmpty(item.getUserId()) && !"0".equals(item.getUserId()) &&
                !item.getCmd().equals("2") && !item.getCmd().equals("-1")) {
            if (IS_ADMIN && !item.getUserId().equals(ENCRYPT_USER_ID)) {
                dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null
                        , getResources().getString(R.string.you_want_gag, item.getUserName() + "(" + item.getUserId() + ")")
                        , getResources().getString(R.string.gag), getResources().getString(R.string.gag_cancel), null,

                        new View.OnClickListener() {
                            // The positive button mutes the user and the negative button unmutes
                            // them; both close the dialog, and touches outside it do not cancel
                            // it.
                            @Override
                            public void onClick(View v) {
                                gag(item, bizCode);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gagcancel(item, bizCode);
                                dialog.dismiss();
                            }
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Asks the server to mute the row's user in the bizCode room. On success it posts a gag-notice
     * event carrying the message for other subscribers; on failure it shows the error description
     * in a toast.
     */
    protected void gag(final BN_Message item, String bizCode) {
        HmRequestApi.muteUser(getActivity(), new HM_Gag(item.getUserId(), bizCode), new HttpSubscriber<BN_BaseObj>(getActivity()) {
            @Override
            protected void _onNext(BN_BaseObj TCSocketAddress) {
                ET_IMManagerpecialLogic task = new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_IM_GAG_NOTICE);
                task.message = item;
                EventBus.getDefault().post(task);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Asks the server to unmute the row's user. Success has no visible effect here, and a failure
     * shows the error description in a toast.
     */
    protected void gagcancel(final BN_Message item, String bizCode) {
        HmRequestApi.unmuteUser(getActivity(), new HM_Gag(item.getUserId(), bizCode), new HttpSubscriber<BN_BaseObj>(getActivity()) {
            @Override
            protected void _onNext(BN_BaseObj TCSocketAddress) {
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Loads announcements for the fixed code. A null result, an empty list or an error hides the
     * notice area; otherwise at most 20 notices are stored in topNotices and shown in the flipper.
     */
    protected void initNotice() {
        HmRequestApi.getAnnouncementsByCode(getActivity(), "10023", new HttpSubscriber<BN_NoticesList>(getActivity()) {
            @Override
            protected void _onNext(BN_NoticesList bn_notice) {
                if (bn_notice == null || bn_notice.getNewses() == null || bn_notice.getNewses().size() == 0) {
                    ll_notice_bg.setVisibility(View.GONE);
                    return;
                }
                ll_notice_bg.setVisibility(View.VISIBLE);
                List<BN_HomeBanner> noticeHomeBanners = bn_notice.getNewses();
                if (noticeHomeBanners.size() > 20) {
                    // subList returns a view of the first 20 items, not a copy, so topNotices
                    // shares its backing list with the response object.
                    noticeHomeBanners = noticeHomeBanners.subList(0, 20);
                }
                topNotices = noticeHomeBanners;
                setNoticesData(noticeHomeBanners);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                if(ll_notice_bg != null) {
                    ll_notice_bg.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Colours the first nickName.length() characters as the nickname and the rest, up to but not
     * including the last character, in color_05. With "Ann" and a 10-character text, the spans
     * cover 0–3 and 3–9. This assumes the formatted string begins with the nickname.
     */
    protected void showNotice(String nickName) {
        String showText = getResources().getString(R.string.nickname_buying, nickName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(showText);
        ForegroundColorSpan nickNameColor = new ForegroundColorSpan(getResources().getColor(R.color.notice_nickname));
        ssb.setSpan(nickNameColor, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan yellow = new ForegroundColorSpan(getResources().getColor(R.color.color_05));
        ssb.setSpan(yellow, nickName.length(), showText.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_notice.setText(ssb);
        tv_notice.setVisibility(View.VISIBLE);
        // Removing the pending hide first means repeated calls restart the 2-second timer instead
        // of hiding early.
        mHandler.removeMessages(HANDING_SHOW_NOTICE);
        mHandler.sendEmptyMessageDelayed(HANDING_SHOW_NOTICE, 2000);
    }

    /**
     * Joins all titles into one marquee string, adding the detail hint after titles that have a
     * link and wide space padding after each entry. A link's clickable span starts where its title
     * ends and covers six characters, so a first title "AB" gives a span from 2 to 8.
     */
    protected void setNoticesData_2(List<BN_HomeBanner> noticeHomeBanners) {
        String showText = "";
        String strLineFeed = "                ";
        for (BN_HomeBanner homeBanner : noticeHomeBanners) {
            showText += homeBanner.getTitle();
            if(!TextUtils.isEmpty(homeBanner.getLink())){
                String temp = "  " + getResources().getString(R.string.query_detail_hint);
                showText = showText + temp;
            }
            showText = showText + strLineFeed;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(showText);
        int start = 0;
        for (BN_HomeBanner noticeBanner : noticeHomeBanners) {
            final BN_HomeBanner banner = noticeBanner;
            start = start + noticeBanner.getTitle().length();
            if(!TextUtils.isEmpty(noticeBanner.getLink())){
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Log.i("spanClick", "spanClick");
                        BootRouter.openBannerTarget(getActivity(), banner);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_07));
                        ds.setUnderlineText(false);
                    }
                };
                // The span opens the banner target through BootRouter and keeps color_07 without
                // an underline; LinkMovementMethod is set below so taps on the span are delivered.
                ssb.setSpan(clickableSpan, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = start + strLineFeed.length();

        }
        tv_notices.setText(ssb);
        tv_notices.setMovementMethod(LinkMovementMethod.getInstance());
        mHandler.sendEmptyMessageDelayed(HANDING_NOTICE, 1000);
    }

    /**
     * Rebuilds the flipper with one view per notice. Flipping is stopped and the old views are
     * removed before anything is added, so repeated loads do not stack views.
     */
    protected void setNoticesData(List<BN_HomeBanner> noticeHomeBanners) {
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();

        Gson gson = new Gson();

        for(final BN_HomeBanner noticeBanner : noticeHomeBanners) {
            View noticeView = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tvContent = (TextView) noticeView.findViewById(R.id.tv_newmsg_content);
            tvContent.setTextColor(getResources().getColor(R.color.color_05));
            // Lottery win notices show a formatted prize text
            if (noticeBanner.isLotteryWinNotice()) {
                // The lottery payload is JSON in bootContent. If it parses to null, no view is
                // added, so the flipper can end up with fewer views than there are notices.
                BN_LotteryPrizePoll bnLotteryPrizePoll = gson.fromJson(noticeBanner.getBootContent(),
                        BN_LotteryPrizePoll.class);
                if (bnLotteryPrizePoll != null) {
                    String showText = getResources().getString(R.string.home_prize_poll, bnLotteryPrizePoll.getNickName(), bnLotteryPrizePoll.getLotteryName(), "" + bnLotteryPrizePoll.getWinMoney());
                    SpannableStringBuilder ssb = new SpannableStringBuilder(showText);
                    ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.color_05));
                    // Colours the win-money digits, which end one character before the text end.
                    // For example, a 20-character text with money 500 colours positions 16 to 19.
                    ssb.setSpan(color, showText.length() - 1 - String.valueOf(bnLotteryPrizePoll.getWinMoney()).length(), showText.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvContent.setText(ssb);
                    vf_prize.addView(noticeView);
                }
            } else {
                tvContent.setText(noticeBanner.getTitle());
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plain notices open their link as an H5 page only when the link is not
                        // empty; otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(noticeBanner.getLink())) {
                            H5_PageForward.h5ForwardToH5Page(getActivity(), noticeBanner.getLink(), noticeBanner.getTitle(), 2023, true);
                        }
                    }
                });
                vf_prize.addView(noticeView);
            }
        }

        // A single notice stays still, and two or more rotate.
        if(noticeHomeBanners.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            vf_prize.startFlipping();
        }



    }


}
