/*
 * Stores the dialog's colour in one of CreateActivity's three static gradient colours, then
 * rebuilds the gradient palette from all three, so every swatch uses the newest colours. The
 * statics outlive the dialog, so earlier choices stay in later palettes.
 */
package callbacks;

import com.valdedor.footballlogomaker.CreateActivity;

/**
 * Takes the colour chosen in the picker dialog as gradient colour 1, 2 or 3 (target), then shows
 * the gradient palette again.
 */
public final class ColorChosenCallback {
    public final int target;
    public final CreateActivity activity;

    public ColorChosenCallback(int target, CreateActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    public final void onColorChosen(int color) {
        // Any target other than 1 or 2 sets colorBlue. Example: target 2 with colour X rebuilds
        // the palette from (colorRed, X, colorBlue).
        switch (this.target) {
            case 1:
                CreateActivity.colorRed = color;
                break;
            case 2:
                CreateActivity.colorGreen = color;
                break;
            default:
                CreateActivity.colorBlue = color;
                break;
        }
        this.activity.showGradientPalette(CreateActivity.colorRed, CreateActivity.colorGreen, CreateActivity.colorBlue);
    }
}
