package app.session;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.valdedor.footballlogomaker.CreateActivity;

import app.editor.StickerImageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * The editor's current sticker loader, and the image loader's displayer that puts each loaded
 * bitmap into its target.
 */
public final class EditorSession implements BitmapDisplayer {

    // The int is not stored.
    public EditorSession(int kind) {
    }

    /** Throws as an uninitialised property until CreateActivity has made its loader. */
    public static StickerImageLoader current() {
        StickerImageLoader loader = CreateActivity.colorPickerHolder;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorPickerHolder");
            throw null;
        }
        return loader;
    }

    @Override
    public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
