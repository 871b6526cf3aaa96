/*
 * Extends BN_ParamsBase without adding fields, so it carries only what the base class holds.
 */
package com.brilano.dongchidi.bean.find;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_ShareOrder extends BN_ParamsBase {
}
