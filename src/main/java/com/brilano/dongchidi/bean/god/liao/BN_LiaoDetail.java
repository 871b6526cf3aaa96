/*
 * Read-only detail record with id and title, a BN_MasterDetailBody author, create and deadline
 * strings, a float price, paid and back flags, int timeState and winState, reason and
 * reasonException texts, a replay string, and a list of BN_ExpertPlanMatch. Because the list
 * reuses that match type, each match carries its own winState alongside this record's overall one.
 * Nothing here is derived: paid and price are stored separately, and neither winState is computed
 * from the other.
 */
package com.brilano.dongchidi.bean.god.liao;

import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;

import java.util.List;

public class BN_LiaoDetail {

    private int id;
    private String title;
    private BN_MasterDetailBody author;
    private String create;
    private String deadline;
    private float price;
    private boolean paid;
    private boolean back;
    private int timeState;
    private int winState;
    private String reason;
    private String reasonException;
    private String replay;
    private List<BN_ExpertPlanMatch> matches;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BN_MasterDetailBody getAuthor() {
        return author;
    }

    public String getCreate() {
        return create;
    }

    public String getDeadline() {
        return deadline;
    }

    public float getPrice() {
        return price;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isBack() {
        return back;
    }

    public int getTimeState() {
        return timeState;
    }

    public int getWinState() {
        return winState;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonException() {
        return reasonException;
    }

    public String getReplay() {
        return replay;
    }

    public List<BN_ExpertPlanMatch> getMatches() {
        return matches;
    }
}
