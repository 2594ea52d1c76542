// Stand-in for the colour picker library's touch handler (the picker is not served): a touch picks
// the nearest colour; lifting the finger selects it.
package picker;

import android.view.MotionEvent;

public final class WheelInputCallback {
    private final ColorWheelView picker;

    public WheelInputCallback(ColorWheelView picker) {
        this.picker = picker;
    }

    public boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            picker.pickAt(event.getX(), event.getY(), action == MotionEvent.ACTION_UP);
            return true;
        }
        return false;
    }
}
