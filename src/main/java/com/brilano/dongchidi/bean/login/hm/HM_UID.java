/*
 * BN_ParamsBase subclass whose single declared field, uid, is set once by its constructor and has
 * no accessor.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UID extends BN_ParamsBase {
	private int uid;

	public HM_UID(int uid) {
		this.uid = uid;
	}
}
