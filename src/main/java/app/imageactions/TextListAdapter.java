/*
 * Backs the editor grid for gradient swatches (kind 1) and typed-in URLs (any other kind),
 * building an ImageView or a TextView per cell through the shared cell sizing. A gradient tap goes
 * through applyGradient, which reads the editor's mode from EditorSession.current() at tap time,
 * so the same cell acts on whichever layer is active then. For a text sticker, the swatch's
 * orientation becomes a LinearGradient line: the enum ordinal indexes LINES, and the result is
 * scaled by the sticker's size.
 */
package app.imageactions;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.StickerImageLoader;
import app.model.TextItem;
import app.session.EditorSession;
import app.sticker.TextStickerDrawable;
import gradients.GradientItem;

/**
 * Kind 1 lists GradientItems as swatches; a tap puts the gradient on the layer of the session's
 * mode (1 background, 3 overlay, 4 the selected text sticker's fill). Kind 3 lists TextItems (URLs);
 * a tap loads that URL into the background.
 */
public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Start and end of each orientation's line as fractions of width and height, in the order of
    // GradientDrawable.Orientation: TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR,
    // LEFT_RIGHT, TL_BR.
    private static final float[][] LINES = {
        {0, 0, 0, 1}, {1, 0, 0, 1}, {1, 0, 0, 0}, {1, 1, 0, 0}, {0, 1, 0, 0}, {0, 1, 1, 0}, {0, 0, 1, 0}, {0, 0, 1, 1}
    };

    /**
     * Picks the cell type and the tap action: 1 for gradient swatches, anything else for URL text.
     */
    public final int kind;
    /**
     * GradientItems when kind is 1, TextItems otherwise; onBindViewHolder casts on that basis.
     */
    public final List<?> items;

    public TextListAdapter(int kind, List<?> items) {
        this.kind = kind;
        this.items = items;
    }

    // Sizes a grid cell: the row's width, 52dp high, with a small inset.
    static View cell(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        // Example: at density 2.0 the cell is 104 px high with 6 px padding on each side. The int
        // casts truncate, so density 1.5 gives 78 px and 4 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        view.setPadding((int) (3 * density), (int) (3 * density), (int) (3 * density), (int) (3 * density));
        return view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (this.kind == 1) {
            view = new ImageView(parent.getContext());
        } else {
            TextView entry = new TextView(parent.getContext());
            entry.setGravity(Gravity.CENTER_VERTICAL);
            // Caps a long URL at three lines of 9sp text so each entry fits the 52dp cell.
            entry.setMaxLines(3);
            entry.setTextSize(9);
            view = entry;
        }
        return new RecyclerView.ViewHolder(cell(view)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 1) {
            GradientItem item = (GradientItem) this.items.get(position);
            ((ImageView) holder.itemView).setImageDrawable(new GradientDrawable(item.orientation, item.colors));
            // The lambda captures this position's item, and rebinding replaces the listener, so a
            // recycled cell applies the gradient it now shows.
            holder.itemView.setOnClickListener(view -> applyGradient(item));
        } else {
            String url = ((TextItem) this.items.get(position)).text;
            ((TextView) holder.itemView).setText(url);
            // Style 1 is the list the background tab uses, so the URL loads into the background,
            // as the load-URL test checks.
            holder.itemView.setOnClickListener(new ImageUrlClickListener(url, 1));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Does nothing in modes other than 1, 3 and 4, and nothing in mode 4 unless the selected
     * sticker is a text sticker. Throws through EditorSession.current() if the editor has not yet
     * made its loader.
     */
    private static void applyGradient(GradientItem item) {
        StickerImageLoader session = EditorSession.current();
        switch (session.mode) {
            case 1:
            case 3:
                ImageView layer = session.mode == 1 ? session.bgView : session.overlayView;
                // Clears any palette tint first, since a tint left on the layer would recolour the
                // gradient's own colours.
                layer.setColorFilter(null);
                layer.setImageDrawable(new GradientDrawable(item.orientation, item.colors));
                return;
            case 4:
                if (session.stickerView.getCurrentSticker() instanceof TextStickerDrawable) {
                    TextStickerDrawable sticker = (TextStickerDrawable) session.stickerView.getCurrentSticker();
                    // Example: TL_BR has ordinal 7, giving {0,0,1,1}, so for a 200 by 80 sticker
                    // the line runs from (0,0) to (200,80). TOP_BOTTOM, ordinal 0, runs from (0,0)
                    // to (0,80).
                    float[] line = LINES[item.orientation.ordinal()];
                    int width = sticker.getWidth();
                    int height = sticker.getHeight();
                    // Null positions spread the colours evenly along the line, and CLAMP repeats
                    // the end colours beyond it. The shader replaces any solid colour or texture
                    // shader the paint had.
                    sticker.textPaint.setShader(new LinearGradient(line[0] * width, line[1] * height,
                            line[2] * width, line[3] * height, item.colors, null, Shader.TileMode.CLAMP));
                    // Changing the paint alone does not redraw; invalidate makes the sticker view
                    // draw the new fill.
                    session.stickerView.invalidate();
                }
                return;
            default:
        }
    }
}
