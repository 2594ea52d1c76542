package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.valdedor.footballlogomaker.CreateActivity;

import app.ads.AdManager;
import app.dialog.AppDialog;

/**
 * One instance per format button in the save dialog: mode 0 saves PNG, 1 saves JPEG, and any other
 * value saves WEBP.
 */
public final class SaveImageListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final AppDialog dialog;
    public final int mode;
    public final View view;

    public SaveImageListener(CreateActivity createActivity, View view, AppDialog appDialog, int i) {
        this.mode = i;
        this.activity = createActivity;
        this.view = view;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppDialog appDialog = this.dialog;
        View targetView = this.view;
        CreateActivity activity = this.activity;
        switch (i) {
            case 0: {
                // The save runs first, then the dialog closes and the interstitial is shown. The
                // save dialog preloaded that interstitial when it opened.
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.PNG);
                appDialog.close();
                AdManager adManager = activity.loadAd;
                adManager.showInterstitial(activity);
                return;
            }
            case 1: {
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.JPEG);
                appDialog.close();
                AdManager adManager = activity.loadAd;
                adManager.showInterstitial(activity);
                return;
            }
            default: {
                activity.saveViewAsImage(targetView, Bitmap.CompressFormat.WEBP);
                appDialog.close();
                AdManager adManager = activity.loadAd;
                adManager.showInterstitial(activity);
                return;
            }
        }
    }
}
