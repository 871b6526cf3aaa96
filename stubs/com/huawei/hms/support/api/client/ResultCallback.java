// Stand-in for the closed Huawei HMS SDK: receives the result of a pending call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
