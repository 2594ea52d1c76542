/*
 * Pairs a gradient's colour array with its orientation. The array is stored as given, not copied,
 * and the orientation's ordinal indexes TextListAdapter's LINES.
 */
package gradients;

import android.graphics.drawable.GradientDrawable;

/**
 * One entry of the gradient palette: its colours and direction.
 */
public final class GradientItem {
    public final int[] colors;
    public final GradientDrawable.Orientation orientation;

    public GradientItem(int[] colors, GradientDrawable.Orientation orientation) {
        this.colors = colors;
        this.orientation = orientation;
    }
}
