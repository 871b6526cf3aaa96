package com.brilano.dongchidi.bean.my.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

/**
 * The notification switches saved back, as BN_SystemSet reads them: 0 on, 1 off.
 */
public class HM_SystemSet extends BN_ParamsBase {

    public int live;
    public int dlt;
    public int fc3d;
    public int goal;
    public int hit;
    public int master;
    public int pl3;
    public int ssq;
}
