// Stand-in for the app's ZXing scanner fragment: the listener its scan results go to.
package com.google.zxing.client.android;

import com.google.zxing.Result;

public interface ResultHandler {
    void handleResult(Result rawResult);
}
