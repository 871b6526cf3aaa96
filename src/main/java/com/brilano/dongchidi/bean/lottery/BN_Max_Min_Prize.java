/*
 * Holds a MaxPrize and a MinPrize as floats, both zero until set.
 */
package com.brilano.dongchidi.bean.lottery;

/**
 * 竞彩奖金返回的对象
 */

public class BN_Max_Min_Prize {
	/**
	 * A float keeps about seven significant digits, so a value like 12345678.91 is stored as
	 * 12345679.0.
	 */
	private float MaxPrize;
	private float MinPrize;

	public float getMinPrize() {
		return MinPrize;
	}

	public void setMinPrize(float minPrize) {
		MinPrize = minPrize;
	}

	public float getMaxPrize() {
		return MaxPrize;
	}

	public void setMaxPrize(float maxPrize) {
		MaxPrize = maxPrize;
	}
}
