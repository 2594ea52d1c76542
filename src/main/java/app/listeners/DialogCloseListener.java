/*
 * Closes a dialog from one of its buttons: mode 0 cancels it, so any cancel listener set on it
 * runs, while every other mode only dismisses it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCloseListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
