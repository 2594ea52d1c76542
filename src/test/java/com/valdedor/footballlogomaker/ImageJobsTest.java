/*
 * Checks the editor's image jobs under Robolectric. Each tab must show one section and set the
 * grid's list and the session mode. Taps on image cells must load into the background, the
 * overlay, a new centred sticker or a text sticker's texture. Loads run on the image loader's
 * threads, so most checks poll with await. The URL-list test builds a real image file from the
 * app's assets.
 */
package com.valdedor.footballlogomaker;

import static com.valdedor.footballlogomaker.EditorTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.BitmapShader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.imageactions.OptionAdapter;
import app.imageactions.TypefaceAdapter;
import app.sticker.BaseSticker;
import app.sticker.TextStickerDrawable;

@RunWith(RobolectricTestRunner.class)
public class ImageJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CreateActivity editor;

    @Before
    public void setUp() {
        editor = openEditor();
    }

    /**
     * Sends only ACTION_DOWN; the tests rely on a down alone to change StickerView's selection at
     * that point.
     */
    static void tap(StickerView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void tabsShowTheirSectionListAndMode() {
        // tab id, its section, its image list (-1: fonts), the session's mode
        int[][] tabs = {{0x7f08012a, 0x7f08012b, 2, 2}, {0x7f0801d4, 0x7f0801d5, 4, 2}, {0x7f0800c9, 0x7f0800ca, 5, 3},
            {0x7f080216, 0x7f08021a, -1, 4}, {0x7f08010c, 0x7f080064, 1, 1}};
        // For each tab exactly one of five sections is visible, another view stays GONE
        // throughout, and a second panel is visible only with the background tab's section.
        for (int[] tab : tabs) {
            click(editor, tab[0]);
            for (int section : new int[]{0x7f080064, 0x7f08012b, 0x7f0801d5, 0x7f0800ca, 0x7f08021a}) {
                assertEquals(section == tab[1] ? View.VISIBLE : View.GONE, editor.findViewById(section).getVisibility());
            }
            assertEquals(View.GONE, editor.findViewById(0x7f08008c).getVisibility());
            assertEquals(tab[1] == 0x7f080064 ? View.VISIBLE : View.GONE, editor.findViewById(0x7f08010e).getVisibility());
            if (tab[2] < 0) {
                assertTrue(editor.recyclerView.getAdapter() instanceof TypefaceAdapter);
            } else {
                // Image tabs use OptionAdapter with their list as style; the text tab uses
                // TypefaceAdapter instead.
                assertEquals(tab[2], ((OptionAdapter) editor.recyclerView.getAdapter()).style);
            }
            assertEquals(tab[3], session().mode);
        }
    }

    @Test
    public void backgroundListsLoadIntoTheBackground() throws Exception {
        // The starting grid's item 0 loads into the background.
        tapItem(editor, 0);
        await(() -> session().bgView.getDrawable() != null);
        Drawable first = session().bgView.getDrawable();
        // This button reveals lnsticker, and the next one switches the grid to list 0 while the
        // mode still targets the background.
        click(editor, 0x7f08010b);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnsticker).getVisibility());
        click(editor, 0x7f0800f3);
        assertEquals(0, ((OptionAdapter) editor.recyclerView.getAdapter()).style);
        tapItem(editor, 1);
        // Drawable identity detects the new load, since first is non-null; the overlay must stay
        // empty.
        await(() -> session().bgView.getDrawable() != first);
        assertNull(session().overlayView.getDrawable());
    }

    @Test
    public void stickerListsAddCentredImageStickers() throws Exception {
        StickerView view = session().stickerView;
        click(editor, 0x7f08012a);
        tapItem(editor, 0);
        await(() -> view.getCurrentSticker() != null);
        BaseSticker first = view.getCurrentSticker();
        assertTrue(first instanceof DrawableSticker);
        // Maps the sticker's own centre through its matrix into view coordinates; within 1 pixel
        // it must sit at the view's centre.
        float[] centre = {first.getWidth() / 2f, first.getHeight() / 2f};
        first.matrix.mapPoints(centre);
        assertEquals(view.getWidth() / 2f, centre[0], 1f);
        assertEquals(view.getHeight() / 2f, centre[1], 1f);

        // A second sticker tab (list 4) adds another sticker, which becomes current.
        click(editor, 0x7f0801d4);
        tapItem(editor, 0);
        await(() -> view.getCurrentSticker() != first);
        assertTrue(view.getCurrentSticker() instanceof DrawableSticker);
        // Two stickers: with the second removed, a tap at the centre finds the first.
        view.removeCurrentSticker();
        tap(view, centre[0], centre[1]);
        assertSame(first, view.getCurrentSticker());
    }

    @Test
    public void overlayTabLoadsIntoTheOverlay() throws Exception {
        click(editor, 0x7f0800c9);
        tapItem(editor, 0);
        await(() -> session().overlayView.getDrawable() != null);
        // The background stays null, so the overlay load touched only the overlay.
        assertNull(session().bgView.getDrawable());
    }

    @Test
    public void textureFillsOnlyASelectedTextSticker() throws Exception {
        addText(editor, "FC United");
        TextStickerDrawable text = (TextStickerDrawable) session().stickerView.getCurrentSticker();
        // The texture button switches the grid to list 5 while the text sticker stays selected;
        // item 1 becomes a BitmapShader on its text paint.
        click(editor, 0x7f080222);
        assertEquals(5, ((OptionAdapter) editor.recyclerView.getAdapter()).style);
        tapItem(editor, 1);
        await(() -> text.textPaint.getShader() instanceof BitmapShader);

        // Clears the shader and deselects, so a second tap of the same texture can show that it
        // needs a selected text sticker.
        text.textPaint.setShader(null);
        tap(session().stickerView, 1, 1);
        assertNull(session().stickerView.getCurrentSticker());
        // The image is in the memory cache now, so this load completes at once.
        tapItem(editor, 1);
        assertNull(text.textPaint.getShader());
    }

    @Test
    public void loadUrlListsEachUrlAndATapLoadsIt() throws Exception {
        File image = folder.newFile("logo.png");
        try (InputStream in = editor.getAssets().open("images/bg_green.png")) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        for (String url : new String[]{"file://" + image.getAbsolutePath(), "file:///missing.png"}) {
            click(editor, 0x7f080180);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText field = dialog.findViewById(R.id.edtFileUrl);
            assertTrue(field.getText().toString().startsWith("https://"));
            field.setText(url);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Both entries are listed, the missing file's included, so the dialog adds whatever was
        // typed.
        assertEquals(2, editor.recyclerView.getAdapter().getItemCount());
        tapItem(editor, 0);
        // Item 0 is the real file, and loading it fills the background.
        await(() -> session().bgView.getDrawable() != null);
    }
}
