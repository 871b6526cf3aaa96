/*
 * Adds one int, SFC, to BN_ParamsBase. The only constructor takes it, so every instance starts
 * with a given SFC.
 */
package com.brilano.dongchidi.bean.lottery.ren9;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Ren9_Prize extends BN_ParamsBase {
	
	private int SFC;
	
	
	public HM_Ren9_Prize(int SFC) {
		super();
		this.SFC = SFC;
	}

	public int getSFC() {
		return SFC;
	}

	public void setSFC(int sFC) {
		SFC = sFC;
	}
	
	
}
