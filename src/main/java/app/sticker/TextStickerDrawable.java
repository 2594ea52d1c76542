/*
 * A sticker that draws a drawable with fitted, centred text on top, through the inherited
 * transform matrix. The text is laid out three times, as shadow, stroke and fill StaticLayouts
 * that share one string, width and alignment. fitText must run before draw, because in this class
 * only fitText assigns those layouts. fitText shrinks the size in 2-pixel steps from 32sp toward
 * 6sp until the text fits the bounds. At 6sp it cuts the text with an ellipsis, which changes the
 * stored text.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.valdedor.footballlogomaker.R;

import androidx.core.content.ContextCompat;

public final class TextStickerDrawable extends BaseSticker {

    /**
     * Set by callers before fitText. fitText may replace it with a truncated copy ending in an
     * ellipsis, so calling fitText again works on the cut text.
     */
    public String text;
    public Drawable drawable = null;
    public StaticLayout textLayout;
    public StaticLayout strokeLayout;
    public StaticLayout shadowLayout;
    public final TextPaint textPaint;
    public final TextPaint strokePaint;
    public final TextPaint shadowPaint;
    public final Layout.Alignment alignment;
    public final float lineSpacing = 1.0f;
    public final float maxTextSize;
    public final float minTextSize;
    /**
     * Area the text is fitted and centred in, in the drawable's coordinates. It starts as the
     * whole drawable, and its width is the layout width.
     */
    public final Rect bounds;
    /**
     * Fixed to the drawable's intrinsic size; draw applies it before each draw.
     */
    public final Rect drawableBounds;

    public TextStickerDrawable(Context context) {
        this.drawable = ContextCompat.getDrawable(context, R.drawable.esports_team_png);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.drawableBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        // Sizes are in scaled pixels; with a scaledDensity of 3, the minimum is 18 px and the
        // maximum 96 px.
        this.minTextSize = 6.0f * context.getResources().getDisplayMetrics().scaledDensity;
        this.maxTextSize = 32.0f * context.getResources().getDisplayMetrics().scaledDensity;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.maxTextSize);
        TextPaint strokePaint = new TextPaint(1);
        this.strokePaint = strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(0);
        // The stroke and shadow paints copy the text paint's size, typeface and letter spacing
        // only here; fitText later updates only their sizes.
        this.strokePaint.setTextSize(this.textPaint.getTextSize());
        this.strokePaint.setTypeface(this.textPaint.getTypeface());
        this.strokePaint.setLetterSpacing(this.textPaint.getLetterSpacing());
        this.strokePaint.setStrokeWidth(0);
        this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        TextPaint shadowPaint = new TextPaint(1);
        this.shadowPaint = shadowPaint;
        shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setColor(0);
        this.shadowPaint.setTextSize(this.textPaint.getTextSize());
        this.shadowPaint.setTypeface(this.textPaint.getTypeface());
        this.shadowPaint.setLetterSpacing(this.textPaint.getLetterSpacing());
        // Alpha 100 of 255 makes the shadow layer about 39% opaque.
        this.shadowPaint.setAlpha(100);
        this.shadowPaint.setStrokeWidth(0.0f);
        this.shadowPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix = this.matrix;
        // The first pass draws the drawable under the matrix. The second pass applies the same
        // matrix again, so the text translation below does not move the drawable.
        canvas.save();
        canvas.concat(matrix);
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.setBounds(this.drawableBounds);
            this.drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        Rect rect = this.bounds;
        int width = rect.width();
        Drawable drawable2 = this.drawable;
        // Center the text vertically in the drawable, or in the text bounds when they differ
        int dx = width == drawable2.getIntrinsicWidth() ? 0 : rect.left;
        int centerY = rect.width() == this.drawable.getIntrinsicWidth() ? (this.drawable.getIntrinsicHeight() / 2) : (rect.height() / 2) + rect.top;
        // Moves up by half the fill layout's height, for example 150 - 80/2 = 110, so the middle
        // of the text block lands on centerY; all three layers share this offset.
        canvas.translate(dx, centerY - (this.textLayout.getHeight() / 2));
        // Shadow first, then stroke, then fill, so the fill text is painted on top.
        this.shadowLayout.draw(canvas);
        this.strokeLayout.draw(canvas);
        this.textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * The reported size is the drawable's intrinsic size, independent of the text bounds.
     */
    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    // Shrinks the text size until the text fits the bounds, ellipsizing at the minimum size
    public final void fitText() {
        int height = this.bounds.height();
        int width = this.bounds.width();
        // Does nothing, leaving any earlier layouts in place, when text is null or empty or the
        // bounds have no area.
        if (this.text != null && this.text.length() > 0 && height > 0 && width > 0) {
            float textSize = this.maxTextSize;
            if (textSize > 0.0f) {
                this.textPaint.setTextSize(textSize);
                // Measured with ALIGN_NORMAL at the bounds width; alignment does not change a
                // layout's height, so the final layouts can use centre alignment.
                StaticLayout staticLayout = new StaticLayout(this.text, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing, 0.0f, true);
                while (staticLayout.getHeight() > height && textSize > this.minTextSize) {
                    // Steps down 2 px and clamps at minTextSize. With a scaledDensity of 2 the
                    // sizes go 64, 62, ..., 14, 12 and stop at 12, even if the text still
                    // overflows.
                    textSize = Math.max(textSize - 2.0f, this.minTextSize);
                    this.textPaint.setTextSize(textSize);
                    staticLayout = new StaticLayout(this.text, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing, 0.0f, true);
                }
                // The exact float comparison holds because Math.max returns minTextSize itself
                // once the clamp applies. Ellipsizing happens only when even the minimum size
                // overflows.
                if (textSize == this.minTextSize && staticLayout.getHeight() > height) {
                    TextPaint paintCopy = new TextPaint(this.textPaint);
                    paintCopy.setTextSize(textSize);
                    // Rebuilt on a copy of the paint with includePad false, unlike the fitting
                    // layouts above.
                    staticLayout = new StaticLayout(this.text, paintCopy, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing, 0.0f, false);
                    if (staticLayout.getLineCount() > 0) {
                        // getLineForVertical(height) is the line crossing the bottom edge, and the
                        // line above it is the last one kept. If the bottom edge falls in the
                        // first line, the result is -1 and nothing is cut.
                        int lastLine = staticLayout.getLineForVertical(height) - 1;
                        if (lastLine >= 0) {
                            int lineStart = staticLayout.getLineStart(lastLine);
                            int lineEnd = staticLayout.getLineEnd(lastLine);
                            float lineWidth = staticLayout.getLineWidth(lastLine);
                            float ellipsisWidth = paintCopy.measureText("\u2026");
                            int end = lineEnd;
                            // Drops characters from the end of that line until it and the ellipsis
                            // fit the width, or the line is empty.
                            while (end > lineStart && width < lineWidth + ellipsisWidth) {
                                end--;
                                lineWidth = paintCopy.measureText(this.text.subSequence(lineStart, end).toString());
                            }
                            // Everything after the kept part of that line is dropped and an
                            // ellipsis is appended; for example, text kept up to "Football Cl"
                            // becomes "Football Cl…".
                            this.text = this.text.subSequence(0, end) + "\u2026";
                        }
                    }
                }
                // All three paints get the final size, so the shadow and stroke layouts line up
                // with the fill layout glyph for glyph.
                this.textPaint.setTextSize(textSize);
                this.strokePaint.setTextSize(textSize);
                this.shadowPaint.setTextSize(textSize);
                // Built with the sticker's centre alignment at the bounds width; draw uses these
                // three layouts as they are left here.
                this.textLayout = new StaticLayout(this.text, this.textPaint, this.bounds.width(), this.alignment, this.lineSpacing, 0.0f, true);
                this.strokeLayout = new StaticLayout(this.text, this.strokePaint, this.bounds.width(), this.alignment, this.lineSpacing, 0.0f, true);
                this.shadowLayout = new StaticLayout(this.text, this.shadowPaint, this.bounds.width(), this.alignment, this.lineSpacing, 0.0f, true);
            }
        }
    }
}
