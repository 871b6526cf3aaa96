package com.common.android.library_imageloader.options;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * What a load keeps in Glide's disk cache.
 */
public class CacheOptions {

    public enum CacheType {
        /** Both the downloaded source and the transformed result. */
        ALL(DiskCacheStrategy.ALL);

        final DiskCacheStrategy strategy;

        CacheType(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }
}
