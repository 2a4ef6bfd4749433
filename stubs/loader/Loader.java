// Stand-in for a media player library's track selector (renamed), with the members FragmentCallback.measureItems reads.
package loader;

import groups.Group;
import items.ItemResult;
import items.SortOrder;

public final class Loader {
    public static SortOrder<Integer> itemList = new SortOrder<>();

    public static class SizeSpec {
        public int targetWidth = Integer.MAX_VALUE;
        public int targetHeight = Integer.MAX_VALUE;
        public boolean swapAxes = true;
    }

    public static final class ItemParams {
        public final int index;
        public final Group group;
        public final int track;
        public final SizeSpec spec;
        public final int support;
        public final int size;
        public final boolean spaceHint;

        public ItemParams(int index, Group group, int track, SizeSpec spec, int support, int size, boolean spaceHint) {
            this.index = index;
            this.group = group;
            this.track = track;
            this.spec = spec;
            this.support = support;
            this.size = size;
            this.spaceHint = spaceHint;
        }
    }

    public interface Entry {
        interface Factory {
            ItemResult measureItems(int index, Group group, int[] cellWidths);
        }
    }
}
