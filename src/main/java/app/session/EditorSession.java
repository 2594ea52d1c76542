/*
 * Gives code outside the activity one way to reach the editor's static sticker loader, failing
 * with an exception rather than returning null when the editor has not created it.
 */
package app.session;

import com.valdedor.footballlogomaker.CreateActivity;

import app.editor.StickerImageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * The editor's current sticker loader.
 */
public final class EditorSession {

    /** Throws as an uninitialised property until CreateActivity has made its loader. */
    public static StickerImageLoader current() {
        StickerImageLoader loader = CreateActivity.stickerImageLoader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerImageLoader");
            // The Kotlin helper always throws; throw null only closes the branch for Java's flow
            // rules, so current never returns null.
            throw null;
        }
        return loader;
    }
}
