package androidx.activity;

import com.xiaopo.flying.sticker.StickerView;

import app.sticker.BaseSticker;

/**
 * Adds a sticker once the sticker view has been laid out. The two trailing ints are not stored.
 */
public final class h_2 implements Runnable {
    public final StickerView stickerView;
    public final BaseSticker sticker;
    public final int position;

    public h_2(StickerView stickerView, BaseSticker sticker, int position, int mask, int marker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public final void run() {
        this.stickerView.a(this.sticker, this.position);
    }
}
