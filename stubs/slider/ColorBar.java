// Stand-in for the colour picker library's slider base (the picker is not served): a horizontal
// bar shaded from value 0 to 1 with a handle; a touch moves the handle and tells the picker.
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorWheelView;

public abstract class ColorBar extends View {
    public Paint barPaint;
    public Paint handlePaint;
    public Paint clearPaint;
    public ColorWheelView picker;
    protected int color = Color.WHITE;
    private boolean showBorder;

    protected ColorBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Where the handle stands for the current colour, 0 to 1. */
    protected abstract float value();

    /** The bar's colour at position 0 to 1. */
    protected abstract int colorAt(float value);

    /** Hands a new value to the picker. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(half, 0, getWidth() - half, 0, colorAt(0), colorAt(1), Shader.TileMode.CLAMP));
        canvas.drawRect(half, half / 2, getWidth() - half, half * 1.5f, barPaint);
        handlePaint.setColor(colorAt(value()));
        canvas.drawCircle(half + value() * (getWidth() - 2 * half), half, half * 0.8f, handlePaint);
        if (showBorder) {
            handlePaint.setStyle(Paint.Style.STROKE);
            handlePaint.setColor(Color.DKGRAY);
            canvas.drawCircle(half + value() * (getWidth() - 2 * half), half, half * 0.8f, handlePaint);
            handlePaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getHeight() / 2f;
        float value = (event.getX() - half) / Math.max(1f, getWidth() - 2 * half);
        onValueChanged(Math.max(0f, Math.min(1f, value)));
        return true;
    }
}
