/*
 * Shows six built-in typefaces as "Aa" samples in the editor grid, one per position of
 * typefaceList. A tap hands this adapter and the position to StyleClickListener, so a position's
 * meaning is fixed by the list's order. The tests rely on position 4 being MONOSPACE.
 */
package app.imageactions;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdedor.footballlogomaker.CreateActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the machine's typefaces as samples; a tap runs StyleClickListener(this, position, 1).
 */
public final class TypefaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed-size list whose last entry is a bold italic typeface derived from SERIF; the other
     * five are the platform's constants.
     */
    public final List<Typeface> typefaceList = Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT_BOLD,
            Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE, Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));

    public TypefaceAdapter(CreateActivity activity) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(parent.getContext());
        // Every cell shows the same sample text; only the typeface set in onBindViewHolder tells
        // cells apart.
        sample.setText("Aa");
        sample.setTextSize(20);
        return new RecyclerView.ViewHolder(TextListAdapter.cell(sample)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView sample = (TextView) holder.itemView;
        sample.setTypeface(this.typefaceList.get(position));
        sample.setOnClickListener(new StyleClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        return this.typefaceList.size();
    }
}
