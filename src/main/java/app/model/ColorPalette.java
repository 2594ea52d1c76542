/*
 * Holds the colour ints that OptionAdapter's palette constructor shows as swatches, in list order.
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's colour palette: colors holds its colour ints.
 */
public final class ColorPalette {
    public final List<Integer> colors = new ArrayList<>();

    public ColorPalette(Context context) {
    }
}
