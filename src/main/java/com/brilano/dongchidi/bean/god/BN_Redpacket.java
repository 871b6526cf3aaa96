/*
 * Describes a BN_Redpacket entry with id, di, type, nick, avatar and remark, the counts fans and
 * pickedFans, the amounts totalMoney and pickedTotalMoney, and a picked flag. Every field is
 * read-only and nothing is derived: pickedFans is never checked against fans, nor pickedTotalMoney
 * against totalMoney. Serializable, with primitive and String fields only.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;

public class BN_Redpacket implements Serializable {

    private int id;
    private int di;
    private String type;
    private String nick;
    private String avatar;
    private String remark;
    private int fans;
    private int pickedFans;
    private double totalMoney;
    private double pickedTotalMoney;
    private boolean picked;

    public int getId() {
        return id;
    }

    public int getDi() {
        return di;
    }

    public String getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }

    public int getFans() {
        return fans;
    }

    public int getPickedFans() {
        return pickedFans;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getPickedTotalMoney() {
        return pickedTotalMoney;
    }

    public boolean isPicked() {
        return picked;
    }
}
