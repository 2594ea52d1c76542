package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.valdedor.footballlogomaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import app.editor.StickerImageLoader;
import app.session.EditorSession;

/**
 * Clears the editor layer chosen by the session's loadStep. Values outside 1 to 5 do nothing.
 */
public final class ClearClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        StickerImageLoader session = EditorSession.current();
        ImageView imageView = session.bgView;
        int loadStep = session.loadStep;
        // loadStep picks the layer to clear: 1 background, 2 image sticker, 3 and 5 current sticker, 4 overlay
        if (loadStep != 1) {
            StickerView stickerView = session.stickerView;
            if (loadStep == 2) {
                // For step 2, nothing is removed unless the selected sticker is a DrawableSticker,
                // so a selected text sticker stays.
                if (!(stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                    return;
                }
                stickerView.removeCurrentSticker();
                return;
            }
            if (loadStep == 3) {
                stickerView.removeCurrentSticker();
                return;
            } else if (loadStep == 4) {
                session.overlayView.setImageResource(0);
                session.overlayView.setColorFilter(null);
                session.overlayView.setImageDrawable(null);
                return;
            } else if (loadStep != 5) {
                return;
            } else {
                stickerView.removeCurrentSticker();
                return;
            }
        }
        try {
            // Any exception while resetting the background is ignored so the click cannot crash.
            // The final call leaves the view showing mainbg, with no colour filter.
            imageView.setColorFilter(null);
            imageView.setImageDrawable(null);
            imageView.setImageResource(R.drawable.mainbg);
        } catch (Exception unused) {
        }
    }
}
