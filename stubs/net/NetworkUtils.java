// Stand-in for Glide's DiskCacheStrategy.NONE under the name net.NetworkUtils.CACHE_STRATEGY.
package net;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class NetworkUtils {
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.NONE;
}
