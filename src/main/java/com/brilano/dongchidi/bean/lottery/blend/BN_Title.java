/*
 * Mutable week, date, count and top fields plus a shallow clone, so a copy can be changed without
 * altering the source. The String fields are immutable, so sharing them between copies is
 * harmless.
 */
package com.brilano.dongchidi.bean.lottery.blend;

public class BN_Title implements Cloneable {

    private String week;
    private String date;
    private int count;
    private boolean top;

    /**
     * A shallow copy; BN_Title holds only plain values.
     */
    @Override
    public BN_Title clone() {
        try {
            return (BN_Title) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached in practice: the class implements Cloneable, so Object.clone does not
            // throw here. The checked exception is wrapped only so that clone need not declare it.
            throw new RuntimeException(e);
        }
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
