/*
 * A Serializable read-only record of ID, GroupID, Name, Title and Url. The class has no setters
 * and no logic, so any use of GroupID happens outside it.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.io.Serializable;

public class BN_PeiCai implements Serializable {

    private int ID;
    private int GroupID;
    private String Name;
    private String Title;
    private String Url;

    public int getID() {
        return ID;
    }

    public int getGroupID() {
        return GroupID;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }
}
