// Stand-in for the colour picker library's dialog state (the picker is not served).
package pickerdialog;

import picker.ColorWheelView;
import slider.AlphaBar;
import slider.LightnessBar;

public final class PickerDialogHolder {
    public ColorWheelView pickerView;
    public LightnessBar lightnessBar;
    public AlphaBar alphaBar;
}
