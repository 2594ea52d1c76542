// Stand-in for the colour picker library's paint factory under the name the files call.
package com.bumptech.glide;

import core.PaintHolder;

public final class d_2 {
    private d_2() {
    }

    public static PaintHolder H() {
        return new PaintHolder();
    }
}
