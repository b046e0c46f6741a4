// Host stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the SDK 35
// runtime used here lacks, so WallpaperManager could not load under the host without it.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    /**
     * Always empty here, unlike the platform class, which returns the crop hints it holds.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
