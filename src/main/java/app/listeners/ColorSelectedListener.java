/*
 * Gives the colour wheel a select callback that does nothing, so dragging on the wheel changes no
 * editor state.
 */
package app.listeners;

import picker.ColorWheelView;

/**
 * The colour wheel's on-select listener. A selection only moves the wheel; the choice takes effect
 * on Ok, through ColorChosenCallback.
 */
public final class ColorSelectedListener implements ColorWheelView.OnColorSelectedListener {
    @Override
    public final void onColorSelected(int color) {
    }
}
