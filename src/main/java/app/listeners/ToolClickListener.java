/*
 * Handles a second row of editor tool buttons by actionId. Depending on the id, it swaps item
 * styles or the colour palette adapter on the activity's recyclerView, shows the gradient panel,
 * sets up the overlay layer for the seekbar, or opens a colour picker.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valdedor.footballlogomaker.CreateActivity;
import com.valdedor.footballlogomaker.R;

import app.imageactions.OptionAdapter;
import app.model.ColorPalette;
import app.session.EditorSession;

public final class ToolClickListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final int actionId;

    public ToolClickListener(int actionId, CreateActivity createActivity) {
        this.actionId = actionId;
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CreateActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.showItemsStyle5();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            case 1: {
                ColorPalette colorPalette = activity.colorPalette;
                RecyclerView recyclerView = activity.recyclerView;
                recyclerView.setAdapter(new OptionAdapter(colorPalette, recyclerView));
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            }
            // Like MenuClickListener case 11, this shows lnsticker1 after bindExtraButtons and
            // redraws the gradient palette from CreateActivity's static colour fields.
            case 2:
                activity.bindExtraButtons();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(0);
                activity.showGradientPalette(CreateActivity.colorRed, CreateActivity.colorGreen, CreateActivity.colorBlue);
                return;
            // Sets loadStep 4, which ClearClickListener reads as the overlay layer. Pressing clear
            // then empties overlayView and its colour filter.
            case 3:
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(0);
                EditorSession.current().loadStep = 4;
                return;
            // Cases 4 and 5 open the colour picker with 1 and 2. Every other actionId, 6 and above
            // or negative, opens it with 3.
            case 4:
                activity.showColorPickerDialog(1);
                return;
            case 5:
                activity.showColorPickerDialog(2);
                return;
            default:
                activity.showColorPickerDialog(3);
                return;
        }
    }
}
