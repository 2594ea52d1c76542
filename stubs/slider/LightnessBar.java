// Stand-in for the colour picker library's lightness slider (the picker is not served).
package slider;

import android.content.Context;
import android.graphics.Color;

public class LightnessBar extends ColorBar {
    public LightnessBar(Context context) {
        super(context);
    }

    private float[] hsv() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv;
    }

    @Override
    protected float value() {
        return hsv()[2];
    }

    @Override
    protected int colorAt(float value) {
        float[] hsv = hsv();
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onValueChanged(float value) {
        if (picker != null) picker.setLightness(value);
    }
}
