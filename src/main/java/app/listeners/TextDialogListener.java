/*
 * Handles the positive button of the two text prompts that MenuClickListener builds. Mode 0 turns
 * non-empty text into a black text sticker on the current session's StickerView. Any other mode
 * appends the text as a TextItem to the activity's item list and tells the activity's adapter to
 * refresh.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valdedor.footballlogomaker.CreateActivity;
import com.xiaopo.flying.sticker.StickerView;

import app.editor.StickerImageLoader;
import app.model.TextItem;
import app.session.EditorSession;
import app.sticker.AddStickerTask;
import app.sticker.TextStickerDrawable;

public final class TextDialogListener implements DialogInterface.OnClickListener {
    public final CreateActivity activity;
    public final EditText input;
    public final int mode;

    public TextDialogListener(EditText editText, CreateActivity createActivity, int mode) {
        this.mode = mode;
        this.input = editText;
        this.activity = createActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        EditText editText = this.input;
        CreateActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Empty input only shows the no-text toast. Any exception while building or adding
                // the sticker shows a different toast. Duration 0 is Toast.LENGTH_SHORT.
                if (editText.getText().toString().length() > 0) {
                    StickerImageLoader session = EditorSession.current();
                    String text = editText.getText().toString();
                    StickerView stickerView = session.stickerView;
                    try {
                        TextStickerDrawable textStickerDrawable = new TextStickerDrawable(session.context);
                        textStickerDrawable.text = text;
                        Paint paint = textStickerDrawable.textPaint;
                        // Clearing the shader makes the solid colour -16777216 (opaque black,
                        // 0xFF000000) paint the text. fitText runs only after the text and paint
                        // are set.
                        paint.setShader(null);
                        paint.setColor(-16777216);
                        textStickerDrawable.fitText();
                        // If the StickerView has not been laid out yet, the add is posted to its
                        // message queue through AddStickerTask with the same sticker and flag 1.
                        // It then runs later on the UI thread instead of immediately.
                        if (stickerView.isLaidOut()) {
                            stickerView.addSticker(textStickerDrawable, 1);
                        } else {
                            stickerView.post(new AddStickerTask(stickerView, textStickerDrawable, 1));
                        }
                        stickerView.invalidate();
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(activity, "Sorry the Text could not be added", 0).show();
                        return;
                    }
                }
                Toast.makeText(activity, "Sorry no Text found", 0).show();
                return;
            default:
                String text = editText.getText().toString();
                // Empty text is accepted here. notifyDataSetChanged tells the observers of
                // activity.adapter that the item list changed.
                activity.items.add(new TextItem(text));
                RecyclerView.Adapter adapter = activity.adapter;
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
