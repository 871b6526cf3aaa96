/*
 * Lets a component hand out its HuaweiApiClient to callers.
 */
package com.brilano.dongchidi.activity;

import com.huawei.hms.api.HuaweiApiClient;

public interface HuaweiClientProvider {
    HuaweiApiClient getHuaweiClient();
}
