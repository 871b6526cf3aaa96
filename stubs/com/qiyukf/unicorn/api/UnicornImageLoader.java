// Stand-in for the closed Qiyu (Unicorn) SDK: the image-loader type Unicorn.init takes (the app's QiyuImageLoader).
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
