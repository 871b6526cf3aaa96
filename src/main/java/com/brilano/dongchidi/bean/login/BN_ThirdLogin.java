/*
 * Read-only idstr and profile_image_url strings, plus screen_name, the one field with a setter.
 * Field names keep their underscores, and the accessors mirror them.
 */
package com.brilano.dongchidi.bean.login;

public class BN_ThirdLogin {

    private String idstr;
    private String screen_name;
    private String profile_image_url;

    public String getIdstr() {
        return idstr;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
