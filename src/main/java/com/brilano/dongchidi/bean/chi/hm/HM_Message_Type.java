/*
 * Adds nothing to BN_ParamsBase, so an instance carries only the base class's values.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Message_Type extends BN_ParamsBase {
}
