// Stand-in for the colour picker library's styleable (the picker is not served). Callers read
// indexes 1, 3, 4, 6, 10 and 12; the other places hold no attribute.
package picker;

import com.valdedor.footballlogomaker.R;

public final class WheelStyleable {
    private WheelStyleable() {
    }

    public static final int[] attrs = {
        0, R.attr.alphaSlider, 0, R.attr.density, R.attr.initialColor, 0, R.attr.lightnessSlider,
        0, 0, 0, R.attr.pickerTextColor, 0, R.attr.wheelType
    };
}
