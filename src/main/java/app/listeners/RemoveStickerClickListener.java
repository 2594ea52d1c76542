/*
 * Deletes the sticker view's current sticker when its button is clicked, reaching the view through
 * the loader it was given.
 */
package app.listeners;

import android.view.View;

import app.editor.StickerImageLoader;

/**
 * The sticker action button's listener: removes the selected sticker.
 */
public final class RemoveStickerClickListener implements View.OnClickListener {
    public final StickerImageLoader loader;

    public RemoveStickerClickListener(StickerImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onClick(View view) {
        this.loader.stickerView.removeCurrentSticker();
    }
}
