package com.brilano.dongchidi.bean.system;

/**
 * The newest version the server offers: its code and name, where to get it, what is new, and
 * whether it must be installed.
 */
public class BN_AppVersion {
    private int versionCode;
    private String versionName;
    private String url;
    private String content;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isForce() {
        return force;
    }
}
