// Stand-in for the dialog builder under the name the files call (its library is not served):
// l holds the parameters, m sets the content view, c builds the dialog on android.app.AlertDialog.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.AppDialog;
import app.dialog.DialogParams;

public final class xv {
    public final DialogParams l;
    private final int theme;

    public xv(Context context) {
        this(context, 0);
    }

    public xv(Context context, int theme) {
        this.l = new DialogParams(context);
        this.theme = theme;
    }

    public xv m(View view) {
        l.view = view;
        return this;
    }

    public AppDialog c() {
        AppDialog dialog = new AppDialog(l.context, theme);
        dialog.setTitle(l.title);
        if (l.view != null) dialog.setView(l.view);
        if (l.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, l.positiveText, l.positiveListener);
        if (l.negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, l.negativeText, l.negativeListener);
        return dialog;
    }
}
