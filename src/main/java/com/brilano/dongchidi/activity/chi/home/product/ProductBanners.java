/*
 * A serializable wrapper around a list of banner entries; showProduct builds one around the list
 * it fills.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import com.brilano.dongchidi.bean.chi.product.BN_ProductBanner;

import java.io.Serializable;
import java.util.List;

public class ProductBanners implements Serializable{
	private List<BN_ProductBanner> body;

	public List<BN_ProductBanner> getBody() {
		return body;
	}

	public void setBody(List<BN_ProductBanner> body) {
		this.body = body;
	}
}
