/*
 * Saves a view as an image when a format button in the save dialog is clicked: mode 0 writes PNG,
 * mode 1 JPEG, and any other value WEBP. Each branch saves first, then dismisses the dialog, then
 * asks adManager to show an interstitial.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.valdedor.footballlogomaker.CreateActivity;

public final class SaveImageListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final AlertDialog dialog;
    public final int mode;
    public final View view;

    public SaveImageListener(CreateActivity createActivity, View view, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = createActivity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        View targetView = this.view;
        CreateActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.PNG);
                dialog.dismiss();
                activity.adManager.showInterstitial(activity);
                return;
            }
            case 1: {
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.JPEG);
                dialog.dismiss();
                activity.adManager.showInterstitial(activity);
                return;
            }
            // Covers mode 2 and any other value.
            default: {
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.WEBP);
                dialog.dismiss();
                activity.adManager.showInterstitial(activity);
                return;
            }
        }
    }
}
