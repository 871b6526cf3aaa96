/*
 * Holds two separate BN_Notify lists, notices and notifies. Each getter returns null until its
 * setter has run or the field has been filled, so check before iterating.
 */
package com.brilano.dongchidi.bean.chi;

import com.brilano.dongchidi.bean.chi.notify.BN_Notify;

import java.util.List;

public class BN_NotifiyBody {
    private List<BN_Notify> notices;
    private List<BN_Notify> notifies;

    public List<BN_Notify> getNotices() {
        return notices;
    }

    public void setNotices(List<BN_Notify> notices) {
        this.notices = notices;
    }

    public List<BN_Notify> getNotifies() {
        return notifies;
    }

    public void setNotifies(List<BN_Notify> notifies) {
        this.notifies = notifies;
    }
}
