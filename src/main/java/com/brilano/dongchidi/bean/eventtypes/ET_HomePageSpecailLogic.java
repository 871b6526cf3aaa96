/*
 * Event with ten random-hash task ids and two boolean payloads, showAd and showLive, both false
 * unless set after construction.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_HomePageSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_BOTTOM_PRODUCT_REFRESH = UUID.randomUUID().hashCode();

    /**
     * This TASKID_BANNERREFRESH_COMPLETE is drawn independently of the same-named id in
     * ET_HomeMasterSpecailLogic, so the two hold separate values; compare an event only against
     * its own class's constant.
     */
    public static final int TASKID_BANNERREFRESH_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOTTERY_LIST_LOAD_FINISH = UUID.randomUUID().hashCode();
    public static final int TASKID_NO_MORE_DATA = UUID.randomUUID().hashCode();
    public static final int TASKID_MORE_DATA = UUID.randomUUID().hashCode();
    public static final int TASKID_LOAD_FINISH = UUID.randomUUID().hashCode();
    public static final int TASKID_LOTTERY_PREPARE_LOAD = UUID.randomUUID().hashCode();
    public static final int TASKID_AD_SHOW = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_LOTTERY = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_MASTER_LIVE = UUID.randomUUID().hashCode();
   /**是否显示活动广告*/
    public boolean showAd;
    /**是否显示直播**/
    public boolean showLive;
    public ET_HomePageSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
