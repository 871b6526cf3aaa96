/*
 * Supplies the fragment for each page of a tabbed red-packet screen and hands each one the master
 * id fixed at construction through its own argument bundle. Position 0 and 1 yield the two content
 * fragments, and position 2 yields the goal red-packet form.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**用来创建大神发红包Tab的适配器
 */
public class AD_SendRedPacket_Tab extends AD_Tab_Base {
    protected int masterId;

    public AD_SendRedPacket_Tab(Context context, FragmentManager fragmentManager,int masterId) {
        super(context, fragmentManager);
        this.masterId=masterId;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f = null;
        new Bundle().putInt("position",i);
        switch (i) {
            case 0:
                f=new FG_SendRedpacket_Content();
                f.setArguments(FG_SendRedpacket_Content.newArguments(masterId));
                break;
            case 1:
                f=new FG_SendRedpacket_Content_2();
                f.setArguments(FG_SendRedpacket_Content_2.newArguments(masterId));

                break;
            case 2://目标红包
                f=new FG_GoalRedpacket();
                f.setArguments(FG_GoalRedpacket.buildArguments(masterId));
                break;
            // Positions other than 0 to 2 return null, so no page past the third gets a fragment.
            default:
                break;
        }

        return f;
    }

}
