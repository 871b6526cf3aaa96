/*
 * Bus event for the live page: five per-run random task ids covering the banner, live status and
 * floating share button. Optional payloads are position, bizcode, showAd and liveAuthor. Only the
 * two-argument constructor fills liveAuthor; every other field keeps its Java default until the
 * sender assigns it.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MasterLiveSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH_BANNER = UUID.randomUUID().hashCode();//刷新banner
    public static final int TASKID_HIDE_BANNER = UUID.randomUUID().hashCode();//隐藏banner
    public static final int TASKID_REFRESH_LIVE_STATUS = UUID.randomUUID().hashCode();//刷新直播状态
    public static final int TASKID_SHOW_SHARE_VIEW = UUID.randomUUID().hashCode();//显示悬浮分享按钮
    public static final int TASKID_DELETE_SHARE_VIEW = UUID.randomUUID().hashCode();//隐藏悬浮分享按钮

    public ET_MasterLiveSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_MasterLiveSpecialLogic(int taskId, BN_LiveAuthor liveAuthor) {
        this.taskId = taskId;
        this.liveAuthor = liveAuthor;
    }

    // 附加参数===========================================================

    public int position;
    public String bizcode;
    public boolean showAd;
    public BN_LiveAuthor liveAuthor;

}
