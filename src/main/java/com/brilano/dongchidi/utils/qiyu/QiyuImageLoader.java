/*
 * Image loader object for the customer-service SDK; its constructor takes a context but keeps
 * none.
 */
package com.brilano.dongchidi.utils.qiyu;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服的图片加载器，初始化时交给 Unicorn.init（客服 SDK 不在本构建中，不会来取图片）
 */
public class QiyuImageLoader implements UnicornImageLoader {

    public QiyuImageLoader(Context context) {
    }
}
