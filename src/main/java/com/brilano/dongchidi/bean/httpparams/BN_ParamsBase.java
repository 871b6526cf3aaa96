package com.brilano.dongchidi.bean.httpparams;

/**
 *
 * 网络请求请求参数实体
 */

public class BN_ParamsBase {
}
