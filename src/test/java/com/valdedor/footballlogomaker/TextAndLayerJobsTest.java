/*
 * Drives the editor's text and layer controls and checks the shared editing session. Image and
 * background loads are asynchronous, so the helpers wait with await for the loaded drawable or
 * sticker. The load step set by the layer buttons picks the layer that both the opacity seek bar
 * and the clear button act on.
 */
package com.valdedor.footballlogomaker;

import static com.valdedor.footballlogomaker.EditorTestSupport.*;
import static com.valdedor.footballlogomaker.ImageJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.sticker.BaseSticker;
import app.sticker.TextStickerDrawable;

@RunWith(RobolectricTestRunner.class)
public class TextAndLayerJobsTest {
    private CreateActivity editor;
    private StickerView view;

    @Before
    public void setUp() {
        editor = openEditor();
        view = session().stickerView;
    }

    /**
     * The image loads asynchronously. addSticker makes the newest sticker current, so the sticker
     * awaited here is the image just added.
     */
    private BaseSticker addImageSticker() throws Exception {
        click(editor, 0x7f08012a);
        tapItem(editor, 0);
        await(() -> view.getCurrentSticker() != null);
        return view.getCurrentSticker();
    }

    /**
     * Waits for both drawables, since the background and the overlay load separately and either
     * may finish first.
     */
    private void loadBackgroundAndOverlay() throws Exception {
        tapItem(editor, 0);
        click(editor, 0x7f0800c9);
        tapItem(editor, 0);
        await(() -> session().bgView.getDrawable() != null && session().overlayView.getDrawable() != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addTextFitsItsPlateAndRejectsAnEmptyField() {
        addText(editor, "");
        assertEquals("Sorry no Text found", ShadowToast.getTextOfLatestToast());
        assertNull(view.getCurrentSticker());

        // Long enough to need shrinking or wrapping. The shadow paint must follow the text paint's
        // size, or the shadow would not line up with the text.
        String name = "Football Club of the Northern Valley United";
        addText(editor, name);
        TextStickerDrawable sticker = (TextStickerDrawable) view.getCurrentSticker();
        assertEquals(name, sticker.text);
        assertTrue(sticker.textLayout.getHeight() <= sticker.getHeight());
        assertEquals(sticker.textPaint.getTextSize(), sticker.shadowPaint.getTextSize(), 0f);

        // Past the smallest size the text is cut to fit, with an ellipsis.
        String chant = new String(new char[1000]).replace("\0", "Ole ole ");
        addText(editor, chant);
        TextStickerDrawable cut = (TextStickerDrawable) view.getCurrentSticker();
        assertEquals(cut.minTextSize, cut.textPaint.getTextSize(), 0f);
        assertTrue(cut.text.endsWith("\u2026"));
        assertTrue(cut.text.length() < chant.length());
    }

    @Test
    public void opacityButtonsPickTheLayerTheSeekBarFades() throws Exception {
        loadBackgroundAndOverlay();
        addText(editor, "FC");
        TextStickerDrawable text = (TextStickerDrawable) view.getCurrentSticker();
        BaseSticker image = addImageSticker();
        SeekBar seekBar = editor.findViewById(0x7f08005c);
        View panel = editor.findViewById(R.id.seekbarrlt);

        // Load steps as this test sets them: 2 fades the image sticker, 1 the background, 4 the
        // overlay and 5 the selected text sticker. Step 3 is only checked to be set.
        click(editor, 0x7f0801d1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, session().loadStep);
        seekBar.setProgress(80);
        assertEquals(80, image.getDrawable().getAlpha());
        click(editor, 0x7f0801d2);
        assertEquals(3, session().loadStep);

        click(editor, 0x7f0801ce);
        assertEquals(1, session().loadStep);
        seekBar.setProgress(100);
        assertEquals(100, session().bgView.getDrawable().getAlpha());

        click(editor, 0x7f0801cf);
        assertEquals(4, session().loadStep);
        seekBar.setProgress(40);
        assertEquals(40, session().overlayView.getDrawable().getAlpha());

        // The text plate spans the canvas; the image sticker stands in its middle.
        tap(view, 5, view.getHeight() / 2f);
        // The tap above selected the text sticker, and the image keeping alpha 80 shows that step
        // 5 fades only that sticker.
        click(editor, 0x7f0801d3);
        assertEquals(5, session().loadStep);
        seekBar.setProgress(60);
        assertEquals(60, text.textPaint.getAlpha());
        assertEquals(80, image.getDrawable().getAlpha());

        click(editor, 0x7f080076);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void clearRemovesTheLayerOfTheLoadStep() throws Exception {
        loadBackgroundAndOverlay();
        click(editor, 0x7f0801ce);
        // Clearing the background puts back the mainbg resource instead of leaving the view empty,
        // unlike the overlay below.
        click(editor, 0x7f0801ab);
        assertEquals(R.drawable.mainbg, shadowOf(session().bgView.getDrawable()).getCreatedFromResId());

        click(editor, 0x7f0801cf);
        click(editor, 0x7f0801ab);
        assertNull(session().overlayView.getDrawable());

        addText(editor, "FC");
        addImageSticker();
        // At step 2, clear removes the image sticker, which was added last and so is current. The
        // text sticker survives, and a step-2 clear keeps it even when it is selected.
        click(editor, 0x7f0801d1);
        click(editor, 0x7f0801ab);
        assertNull(view.getCurrentSticker());
        tap(view, 5, view.getHeight() / 2f);
        assertTrue(view.getCurrentSticker() instanceof TextStickerDrawable);
        click(editor, 0x7f0801ab);
        assertTrue(view.getCurrentSticker() instanceof TextStickerDrawable);

        // A step-5 clear removes the selected text sticker, so the final tap finds nothing at the
        // plate.
        click(editor, 0x7f0801d3);
        click(editor, 0x7f0801ab);
        assertNull(view.getCurrentSticker());
        tap(view, 5, view.getHeight() / 2f);
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void stickerActionButtonRemovesTheSelectedSticker() throws Exception {
        addImageSticker();
        click(editor, R.id.sticker_action);
        assertNull(view.getCurrentSticker());
        // addSticker centres the image, so a tap at the centre would select it again if it were
        // still there.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertNull(view.getCurrentSticker());
    }
}
