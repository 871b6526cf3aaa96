package com.common.android.library_common.util_common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of the GIF decoder DialogUtil's loading dialog uses: Robolectric cannot load its
 * native library, so the decoder's native calls answer defaults; this gives the GIF a 1x1 size.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static int getWidth(long handle) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return 1;
    }
}
