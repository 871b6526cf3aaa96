// Stand-in for the closed Huawei HMS SDK: names a service a HuaweiApiClient is built with.
package com.huawei.hms.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
