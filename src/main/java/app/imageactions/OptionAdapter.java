/*
 * Fills the editor's option grid with either the image URIs of one resource list or the palette's
 * colour ints, depending on which constructor runs. Both paths share items and style, and
 * onBindViewHolder checks style to decide how to read an item. A negative style means Integer
 * swatches; any other value means a String URI loaded through the ImageLoader singleton. Each
 * bound cell gets a fresh click listener that carries its own position or URI, so a recycled cell
 * never acts for an earlier item.
 */
package app.imageactions;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdedor.footballlogomaker.CreateActivity;
import com.valdedor.footballlogomaker.R;

import java.util.Arrays;
import java.util.List;

import app.imageloader.ImageLoader;
import app.imageloader.ImageOptions;
import app.model.ColorPalette;

/**
 * The editor's grid of choices: the images of one list, or the colours of the palette.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The image list shown, 0 to 5; -1 for the palette's colours.
    public final int style;
    // Image URIs, or colour ints.
    public final List<?> items;

    /**
     * Lists the images of list style (res/values/arrays.xml); a tap runs
     * ImageUrlClickListener(uri, style).
     */
    public OptionAdapter(CreateActivity activity, int style) {
        Resources resources = activity.getResources();
        TypedArray lists = resources.obtainTypedArray(R.array.image_lists);
        // getResourceId falls back to 0 when style has no entry, and resource id 0 makes
        // getStringArray throw, so style must index image_lists. Arrays.asList gives a fixed-size
        // list.
        this.items = Arrays.asList(resources.getStringArray(lists.getResourceId(style, 0)));
        // recycle hands the TypedArray back to the framework, so it must come after the id is
        // read; the array is unusable afterwards.
        lists.recycle();
        this.style = style;
    }

    /**
     * Lists the palette's colours as swatches; a tap runs
     * StyleClickListener(palette.colors, position, 0).
     */
    public OptionAdapter(ColorPalette palette, RecyclerView recyclerView) {
        this.items = palette.colors;
        // -1 is the value onBindViewHolder treats as palette mode. items then holds palette.colors
        // itself, so colours added to the palette later show on the next bind.
        this.style = -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; cell sizes the
        // view to a 52dp row.
        return new RecyclerView.ViewHolder(TextListAdapter.cell(new ImageView(parent.getContext()))) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        if (this.style < 0) {
            // The cast relies on the palette constructor having set items to Integers; with a
            // String list it throws ClassCastException.
            imageView.setImageDrawable(new ColorDrawable((Integer) this.items.get(position)));
            imageView.setOnClickListener(new StyleClickListener(this.items, position, 0));
        } else {
            String uri = (String) this.items.get(position);
            ImageOptions options = new ImageOptions();
            // cacheInMemory keeps decoded images in memory, so a repeated load of the same URI can
            // be served without decoding it again.
            options.cacheInMemory = true;
            ImageLoader.getInstance().displayImage(uri, imageView, options);
            imageView.setOnClickListener(new ImageUrlClickListener(uri, this.style));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
