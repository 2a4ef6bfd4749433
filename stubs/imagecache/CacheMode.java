// Stand-in for Glide's DiskCacheStrategy.NONE under the name imagecache.CacheMode.PRESET.
package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheMode {
    public static final DiskCacheStrategy PRESET = DiskCacheStrategy.NONE;
}
