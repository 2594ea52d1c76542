// Stand-in for the colour picker library's wheel view (the picker is not served): draws a wheel of
// colours for its density; a touch picks one, the lightness and alpha bars change it, and the
// listeners hear each change and each selection.
package picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import core.WheelRenderer;
import slider.AlphaBar;
import slider.LightnessBar;

public class ColorWheelView extends View {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public int density;
    public float lightnessValue;
    public float alphaValue;
    public Integer[] initialColors;
    public int colorSelection;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint patternPaint;
    public ArrayList<OnColorSelectedListener> colorChangedListeners;
    public ArrayList<OnColorSelectedListener> selectedListeners;
    public WheelInputCallback inputCallback;
    public int initialColor;
    public int textColor;
    public int alphaSliderViewId;
    public int lightnessSliderViewId;

    private WheelRenderer renderer;
    private boolean showBorder;
    private float hue;
    private float saturation;
    private LightnessBar lightnessSlider;
    private AlphaBar alphaSlider;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        layoutWheel();
    }

    public void setDensity(int density) {
        this.density = density;
        layoutWheel();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(AlphaBar slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    /** Takes hue and saturation to the wheel, value and alpha to the bars; notify tells listeners. */
    public void applyColor(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightnessValue = hsv[2];
        alphaValue = Color.alpha(color) / 255f;
        changed(notify, false);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alphaValue * 255), new float[]{hue, saturation, lightnessValue});
    }

    public void setLightness(float lightness) {
        lightnessValue = lightness;
        changed(true, false);
    }

    public void setAlphaValue(float alpha) {
        alphaValue = alpha;
        changed(true, false);
    }

    /** Picks the wheel's colour nearest to (x, y); selected tells the selection listeners too. */
    void pickAt(float x, float y, boolean selected) {
        WheelRenderer.Dot dot = renderer == null ? null : renderer.nearest(x, y);
        if (dot != null) {
            hue = dot.hue;
            saturation = dot.saturation;
            changed(true, selected);
        }
    }

    private void changed(boolean notify, boolean selected) {
        int color = getSelectedColor();
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (notify && colorChangedListeners != null) {
            for (OnColorSelectedListener listener : colorChangedListeners) listener.onColorSelected(color);
        }
        if (selected && selectedListeners != null) {
            for (OnColorSelectedListener listener : selectedListeners) listener.onColorSelected(color);
        }
        invalidate();
    }

    private void layoutWheel() {
        if (renderer != null) renderer.build(getWidth(), getHeight(), density);
        invalidate();
    }

    /** The wheel is square: as wide as it may be, no taller than its room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutWheel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null) return;
        renderer.draw(canvas, fillPaint, lightnessValue, alphaValue);
        if (showBorder) {
            // Rings the dot that holds the current hue and saturation.
            for (WheelRenderer.Dot dot : renderer.dots) {
                if (dot.hue == hue && dot.saturation == saturation) {
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(3);
                    strokePaint.setColor(lightnessValue > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawCircle(dot.x, dot.y, dot.radius + 3, strokePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return inputCallback != null ? inputCallback.onTouch(event) : super.onTouchEvent(event);
    }
}
