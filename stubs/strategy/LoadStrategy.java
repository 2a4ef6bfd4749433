// Stand-in for Glide's DiskCacheStrategy.AUTOMATIC under the name strategy.LoadStrategy.DEFAULT.
package strategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class LoadStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
