package com.google.android.material.datepicker;

import android.view.View;

import app.editor.StickerImageLoader;

/**
 * The sticker action button's listener: removes the selected sticker. The int is not stored.
 */
public final class l_2 implements View.OnClickListener {
    public final StickerImageLoader loader;

    public l_2(int kind, StickerImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onClick(View view) {
        this.loader.stickerView.k();
    }
}
