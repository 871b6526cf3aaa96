/*
 * Wraps a list of BN_KitchenMonitorVo under monitors. The setter keeps the given reference, and
 * getMonitors returns null until setMonitors is called.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

import java.util.List;

public class BN_KitchenMonitorArrayVo {

    private List<BN_KitchenMonitorVo> monitors;

    public List<BN_KitchenMonitorVo> getMonitors() {
        return monitors;
    }

    public void setMonitors(List<BN_KitchenMonitorVo> monitors) {
        this.monitors = monitors;
    }
}
