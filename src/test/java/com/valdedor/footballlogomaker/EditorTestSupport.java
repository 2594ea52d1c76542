/*
 * Shared helpers for the Robolectric editor tests. openEditor starts MainActivity and replays the
 * Intent its editor button starts. Every action helper idles the main looper afterwards, so posted
 * UI work has run before the caller asserts. await adds polling with real sleeps for results that
 * come from the image loader's own threads. addText chains the text tab, the add button and its
 * dialog into one call.
 */
package com.valdedor.footballlogomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.editor.StickerImageLoader;
import app.session.EditorSession;

/** Starts the editor as a user does, and waits for the image loader's threads. */
final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /** MainActivity, then its editor button. */
    static CreateActivity openEditor() {
        // setup runs create, start and resume, so the menu's buttons have their listeners.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create).performClick();
        // The editor is built from the Intent the menu button started, so it receives the same
        // extras as when a user opens it.
        CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return editor;
    }

    static StickerImageLoader session() {
        return EditorSession.current();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 20 ms to give background threads time, then idles so results they
        // posted to the main looper are applied. After 5000 ms the loop stops. The condition is
        // checked once more, so a last-moment success still passes and anything else fails with
        // "timed out".
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void click(CreateActivity editor, int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Taps the grid's item at position. */
    static void tapItem(CreateActivity editor, int position) {
        // Idling first lets the RecyclerView lay out and bind the new adapter. An unbound position
        // yields a null holder and a NullPointerException.
        idle();
        editor.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Adds a text sticker through the Add Text button and its dialog. */
    static void addText(CreateActivity editor, String text) {
        click(editor, 0x7f080216);
        click(editor, 0x7f080049);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
