/*
 * Captures the sticker view, sticker and position at construction and passes all three unchanged
 * to StickerView.addSticker when run, so the caller chooses when the add happens.
 */
package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Adds a sticker once the sticker view has been laid out.
 */
public final class AddStickerTask implements Runnable {
    public final StickerView stickerView;
    public final BaseSticker sticker;
    public final int position;

    public AddStickerTask(StickerView stickerView, BaseSticker sticker, int position) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public final void run() {
        this.stickerView.addSticker(this.sticker, this.position);
    }
}
