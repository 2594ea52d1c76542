// Stand-in for the colour picker library's Ok button listener (the picker is not served): hands
// the picked colour to the app's callback.
package pickerdialog;

import android.content.DialogInterface;

import callbacks.ColorChosenCallback;

public final class PickerClickListener implements DialogInterface.OnClickListener {
    private final PickerDialogHolder holder;
    private final ColorChosenCallback callback;

    public PickerClickListener(PickerDialogHolder holder, ColorChosenCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorChosen(holder.pickerView.getSelectedColor());
    }
}
