/*
 * Drives the editor's colour controls under Robolectric as a user would, clicking ids and tapping
 * grid positions through EditorTestSupport. It then checks what lands on the session's background,
 * overlay and stickers. It covers palette tints per mode, gradient fills per mode, the
 * colour-wheel dialog's Ok and Cancel paths, and font taps. setUp resets the static gradient
 * colours before opening the editor, because the gradient palette is built from them and a static
 * could still hold an earlier test's choice.
 */
package com.valdedor.footballlogomaker;

import static com.valdedor.footballlogomaker.EditorTestSupport.*;
import static com.valdedor.footballlogomaker.ImageJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.imageactions.TextListAdapter;
import app.sticker.BaseSticker;
import app.sticker.TextStickerDrawable;
import gradients.GradientItem;
import picker.ColorWheelView;

@RunWith(RobolectricTestRunner.class)
public class ColourJobsTest {
    private CreateActivity editor;

    @Before
    public void setUp() {
        CreateActivity.colorRed = Color.RED;
        CreateActivity.colorGreen = Color.GREEN;
        CreateActivity.colorBlue = Color.BLUE;
        editor = openEditor();
    }

    /**
     * Casts the current sticker, so callers need a text sticker selected, which addText leaves
     * behind.
     */
    private TextStickerDrawable text() {
        return (TextStickerDrawable) session().stickerView.getCurrentSticker();
    }

    @Test
    public void paletteTintsTheLayerOfTheMode() throws Exception {
        click(editor, 0x7f08008f);
        // The palette grid shows 257 colour swatches.
        assertEquals(257, editor.recyclerView.getAdapter().getItemCount());
        int color = editor.colorPalette.colors.get(0);
        // PorterDuffColorFilter compares by colour and mode, so assertEquals matches the tint the
        // editor built with SRC_ATOP and the first colour.
        PorterDuffColorFilter tint = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        tapItem(editor, 0);
        assertEquals(tint, session().bgView.getColorFilter());

        click(editor, 0x7f08012a);
        tapItem(editor, 0);
        // Sticker images load on the loader's threads, so the test polls until a sticker is
        // current.
        await(() -> session().stickerView.getCurrentSticker() != null);
        BaseSticker sticker = session().stickerView.getCurrentSticker();
        click(editor, 0x7f080091);
        tapItem(editor, 0);
        assertEquals(tint, sticker.getDrawable().getColorFilter());

        addText(editor, "FC");
        // A shader is set first so the next step can show that a palette colour removes it.
        text().textPaint.setShader(new LinearGradient(0, 0, 1, 1, Color.RED, Color.BLUE, LinearGradient.TileMode.CLAMP));
        click(editor, 0x7f08008e);
        tapItem(editor, 0);
        assertEquals(color, text().textPaint.getColor());
        assertNull(text().textPaint.getShader());

        // The tab ImageJobsTest lists with mode 3. Item 1 from the next button leaves the overlay
        // untinted, while the background keeps its earlier tint.
        click(editor, 0x7f0800c9);
        click(editor, 0x7f080090);
        tapItem(editor, 1);
        assertNull(session().overlayView.getColorFilter());
        assertEquals(tint, session().bgView.getColorFilter());
    }

    @Test
    public void gradientPaletteFillsTheLayerOfTheMode() {
        click(editor, 0x7f0800f0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnsticker1).getVisibility());
        // Eight swatches built from setUp's red, green and blue; item 0 is TOP_BOTTOM and item 1
        // is TR_BL.
        assertEquals(8, editor.recyclerView.getAdapter().getItemCount());
        tapItem(editor, 0);
        GradientDrawable background = (GradientDrawable) session().bgView.getDrawable();
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, background.getColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background.getOrientation());

        click(editor, 0x7f0800c9);
        click(editor, 0x7f0800f1);
        tapItem(editor, 1);
        assertEquals(GradientDrawable.Orientation.TR_BL, ((GradientDrawable) session().overlayView.getDrawable()).getOrientation());
        // assertSame shows the overlay fill left the background's drawable object in place.
        assertSame(background, session().bgView.getDrawable());

        addText(editor, "FC");
        click(editor, 0x7f0800f2);
        // In text mode a swatch becomes a LinearGradient shader on the selected text sticker's
        // paint, through applyGradient's LINES lookup.
        tapItem(editor, 6);
        assertTrue(text().textPaint.getShader() instanceof LinearGradient);
    }

    /**
     * Sends each action as its own MotionEvent, all at the same point and in the order given.
     */
    private static void touch(View view, float x, float y, int... actions) {
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
    }

    @Test
    public void colourDialogSetsAGradientColourOnOk() {
        click(editor, 0x7f0800f0);
        click(editor, 0x7f0800ec);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose color", shadowOf(dialog).getTitle().toString());
        ViewGroup root = (ViewGroup) shadowOf(dialog).getView();
        ColorWheelView wheel = (ColorWheelView) root.getChildAt(0);
        // The rim at angle 0 is pure red; then half lightness and half alpha on the bars.
        touch(wheel, wheel.getWidth() - 2, wheel.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        View lightness = root.getChildAt(1), alpha = root.getChildAt(2);
        touch(lightness, lightness.getWidth() / 2f, 5, MotionEvent.ACTION_DOWN);
        touch(alpha, alpha.getWidth() / 2f, 5, MotionEvent.ACTION_DOWN);
        int chosen = wheel.getSelectedColor();
        // Half of 255 is about 127.5, so alpha and red are checked as 128 within 1. Green and blue
        // stay 0 because the hue is pure red.
        assertEquals(128, Color.alpha(chosen), 1);
        assertEquals(128, Color.red(chosen), 1);
        assertEquals(0, Color.green(chosen) + Color.blue(chosen));
        // Ok runs the chosen-colour path; after idling, colorRed and the rebuilt grid's first
        // swatch both hold the choice.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(chosen, CreateActivity.colorRed);
        assertEquals(chosen, ((GradientItem) ((TextListAdapter) editor.recyclerView.getAdapter()).items.get(0)).colors[0]);

        // A second colour button: after a selection on its wheel, Cancel must leave colorGreen at
        // setUp's value, since selecting alone changes nothing.
        click(editor, 0x7f0800ed);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorWheelView second = (ColorWheelView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        touch(second, second.getWidth() - 2, second.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.GREEN, CreateActivity.colorGreen);
    }

    @Test
    public void fontTapSetsOnlyASelectedTextSticker() {
        addText(editor, "FC");
        click(editor, 0x7f0800e3);
        // Position 4 of TypefaceAdapter's list is MONOSPACE, and the text, stroke and shadow
        // paints all take it.
        tapItem(editor, 4);
        TextStickerDrawable sticker = text();
        assertSame(Typeface.MONOSPACE, sticker.textPaint.getTypeface());
        assertSame(Typeface.MONOSPACE, sticker.strokePaint.getTypeface());
        assertSame(Typeface.MONOSPACE, sticker.shadowPaint.getTypeface());
        // A tap at (1,1) deselects the sticker, as textureFillsOnlyASelectedTextSticker checks, so
        // the next font tap leaves its typeface alone.
        tap(session().stickerView, 1, 1);
        tapItem(editor, 3);
        assertSame(Typeface.MONOSPACE, sticker.textPaint.getTypeface());
    }
}
