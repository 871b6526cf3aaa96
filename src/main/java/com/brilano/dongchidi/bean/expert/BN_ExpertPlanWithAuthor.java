/*
 * Serializable data holder for one expert plan with its author, match list, price, purchase and
 * collect flags, time and win state. Every field is private and reached only through a plain
 * getter or setter with no checks, so values come in exactly as deserialized or set. The static
 * ints give names for the timeState and win values.
 */
package com.brilano.dongchidi.bean.expert;

import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the expert object and each element of matches to be
 * serializable, or writing it throws NotSerializableException.
 */
public class BN_ExpertPlanWithAuthor implements Serializable {
    private int planId;
    private String title;
    private String deadline;
    private BN_MasterDetailBody expert;
    private boolean end;
    private int bean;
    private boolean back;
    /**
     * Starts at 0, which equals NOT_BEGIN, so a plan whose time state was never set reads as not
     * begun.
     */
    private int timeState = 0;
    private boolean paid;
    private boolean collect;
    /**
     * NOT_BEGIN, GOING and END are 0, 1 and 2 for timeState.
     */
    public static final int NOT_BEGIN = 0;
    public static final int GOING = 1;
    public static final int END = 2;
    /**
     * HIT is 1, the same value as GOING, so a check must read the right field: comparing timeState
     * with HIT would match a running plan.
     */
    public static final int HIT = 1;
    private int totalBeans;
    private int totalBuyer;
    private String reason;
    private String reasonException;
    private String replay;
    private String create;
    /**
     * Null until set; callers must null-check before iterating.
     */
    private List<BN_ExpertPlanMatch> matches;
    private int winState;

    public String getReasonException() {
        return reasonException;
    }

    public void setReasonException(String reasonException) {
        this.reasonException = reasonException;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public int getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(int totalBeans) {
        this.totalBeans = totalBeans;
    }

    public int getTotalBuyer() {
        return totalBuyer;
    }

    public void setTotalBuyer(int totalBuyer) {
        this.totalBuyer = totalBuyer;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Returns the raw int; nothing limits it to 0 to 2.
     */
    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public BN_MasterDetailBody getExpert() {
        return expert;
    }

    public void setExpert(BN_MasterDetailBody expert) {
        this.expert = expert;
    }

    public List<BN_ExpertPlanMatch> getMatches() {
        return matches;
    }

    public void setMatches(List<BN_ExpertPlanMatch> matches) {
        this.matches = matches;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An unset win state reads as 0, which doesn't equal HIT.
     */
    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }
}
