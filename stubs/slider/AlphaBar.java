// Stand-in for the colour picker library's alpha slider (the picker is not served).
package slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public class AlphaBar extends ColorBar {
    public Paint patternPaint;
    public Paint fillPaint;

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    protected float value() {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int colorAt(float value) {
        return (Math.round(value * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected void onValueChanged(float value) {
        if (picker != null) picker.setAlphaValue(value);
    }
}
