package com.brilano.dongchidi.bean.my.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_SystemSet extends BN_ParamsBase {
}
