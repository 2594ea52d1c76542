package androidx.activity.result;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's colour palette: m holds its colour ints.
 */
public final class d_2 {
    public final List<Integer> m = new ArrayList<>();

    public d_2(Context context) {
    }
}
