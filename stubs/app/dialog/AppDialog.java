// Stand-in for the dialog builder's dialog (the builder's library is not served): an
// android.app.AlertDialog with close().
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class AppDialog extends AlertDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    public void close() {
        dismiss();
    }
}
