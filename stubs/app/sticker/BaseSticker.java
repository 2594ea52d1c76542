// Stand-in for the sticker library's base sticker (com.xiaopo.flying:sticker is not served):
// a drawable item placed on a StickerView by its matrix.
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class BaseSticker {
    /** Maps the sticker's own coordinates (0..width, 0..height) onto the StickerView. */
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();
}
