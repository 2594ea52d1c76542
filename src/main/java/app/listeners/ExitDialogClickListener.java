/*
 * Dialog button handler that closes MainActivity; with action 0 it first opens this app's store
 * listing, found by package name. The pressed button index is ignored, so the behaviour is fixed
 * by the action given at construction.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valdedor.footballlogomaker.MainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                MainActivity activity = this.activity;
                String packageName = activity.getPackageName();
                // Open the store app, falling back to the web listing when no store app is installed
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                } catch (ActivityNotFoundException e) {
                    // If this web fallback also finds no handler, its ActivityNotFoundException
                    // propagates and finish is not reached.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                // Finishes in both the store-app and web cases, so the activity closes behind the
                // opened listing.
                activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
