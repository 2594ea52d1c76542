// Stand-in for the colour picker library's paint builder (the picker is not served).
package core;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class PaintHolder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintHolder color(int color) {
        paint.setColor(color);
        return this;
    }

    public PaintHolder xferMode(PorterDuff.Mode mode) {
        paint.setXfermode(new PorterDuffXfermode(mode));
        return this;
    }
}
