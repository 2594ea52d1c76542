/*
 * Routes each editor button click to one UI action, chosen by the actionId fixed at construction.
 * Most branches swap the adapter on the activity's shared recyclerView, show or hide the
 * lnsticker, lnsticker1 and seekbarrlt panels, or write loadStep and mode on the current
 * EditorSession. ClearClickListener later reads loadStep to decide which layer to clear. Other
 * branches open dialogs whose buttons hand off to TextDialogListener, DialogCloseListener and
 * SaveImageListener, open the app's store listing, or finish the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valdedor.footballlogomaker.CreateActivity;
import com.valdedor.footballlogomaker.R;

import app.imageactions.OptionAdapter;
import app.imageactions.TextListAdapter;
import app.model.ColorPalette;
import app.session.EditorSession;

public final class MenuClickListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final int actionId;

    public MenuClickListener(int actionId, CreateActivity createActivity) {
        this.actionId = actionId;
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CreateActivity activity = this.activity;
        // actionId selects which editor button this listener serves
        switch (actionId) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so this shows the sticker list
            // lnsticker and hides lnsticker1.
            case 0:
                activity.showItemsStyle1();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                ((LinearLayout) activity.findViewById(R.id.lnsticker)).setVisibility(0);
                return;
            // Installs a fresh OptionAdapter over the shared colour palette and hides both sticker
            // panels, so only the colour options stay in view.
            case 1: {
                ColorPalette colorPalette = activity.colorPalette;
                RecyclerView recyclerView = activity.recyclerView;
                recyclerView.setAdapter(new OptionAdapter(colorPalette, recyclerView));
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                ((LinearLayout) activity.findViewById(R.id.lnsticker)).setVisibility(8);
                return;
            }
            // Shows lnsticker1 after bindExtraButtons, then redraws the gradient palette from
            // CreateActivity's static colorRed, colorGreen and colorBlue values.
            case 2:
                activity.bindExtraButtons();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(0);
                ((LinearLayout) activity.findViewById(R.id.lnsticker)).setVisibility(8);
                activity.showGradientPalette(CreateActivity.colorRed, CreateActivity.colorGreen, CreateActivity.colorBlue);
                return;
            // Opens a prompt prefilled with a fixed default address. Pressing Load runs
            // TextDialogListener mode 1, which appends the entered text as a TextItem to
            // activity.items and notifies activity.adapter.
            case 3: {
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                ((LinearLayout) activity.findViewById(R.id.lnsticker)).setVisibility(8);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_load_file_url, (ViewGroup) null);
                EditText editText = (EditText) dialogView.findViewById(R.id.edtFileUrl);
                editText.setText("https://media.istockphoto.com/id/483724081/photo/yosemite-valley-landscape-and-river-california.jpg?s=612x612&w=0&k=20&c=QQ7rvq0Qbfpkug1Wbd36PGqkOntoPFKWxiE4w4tV-NE=");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Load Image");
                builder.setView(dialogView);
                builder.setPositiveButton("Load", new TextDialogListener(editText, activity, 1));
                // A null listener still lets Cancel close the dialog, because AlertDialog
                // dismisses itself after any of its buttons is pressed.
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
                // show() does not block, so these lines run before Load can be pressed. The new
                // TextListAdapter over activity.items is stored in activity.adapter, which makes
                // it the adapter that TextDialogListener notifies.
                activity.recyclerView.setAdapter(null);
                TextListAdapter textListAdapter = new TextListAdapter(3, activity.items);
                activity.adapter = textListAdapter;
                activity.recyclerView.setAdapter(textListAdapter);
                return;
            }
            // Shows the seekbar panel and sets loadStep 1, which ClearClickListener treats as the
            // background. Cases 7, 28 and 13 do the same with steps 2, 3 and 5.
            case 4:
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(0);
                EditorSession.current().loadStep = 1;
                return;
            case 5:
                activity.showItemsStyle2();
                return;
            // Cases 6 and 27 install the colour palette adapter without showing or hiding any
            // panel.
            case 6: {
                ColorPalette colorPalette = activity.colorPalette;
                RecyclerView recyclerView = activity.recyclerView;
                recyclerView.setAdapter(new OptionAdapter(colorPalette, recyclerView));
                return;
            }
            case 7:
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(0);
                EditorSession.current().loadStep = 2;
                return;
            // Asks for one line of plain text (input type 1 is TYPE_CLASS_TEXT). OK hands it to
            // TextDialogListener mode 0, which adds it as a text sticker. Cancel goes through
            // DialogCloseListener mode 0, which cancels the dialog. While the dialog is open, the
            // item list is reset to the defaults.
            case 8: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Title");
                final EditText editText = new EditText(activity);
                editText.setInputType(1);
                builder.setView(editText);
                builder.setPositiveButton("OK", new TextDialogListener(editText, activity, 0));
                builder.setNegativeButton("Cancel", new DialogCloseListener(0));
                builder.show();
                activity.showDefaultItems();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            }
            // Same palette swap as case 1, except that only lnsticker1 is hidden and lnsticker
            // keeps its visibility.
            case 9: {
                ColorPalette colorPalette = activity.colorPalette;
                RecyclerView recyclerView = activity.recyclerView;
                recyclerView.setAdapter(new OptionAdapter(colorPalette, recyclerView));
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            }
            case 10:
                activity.showDefaultItems();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            // Same as case 2 without hiding lnsticker.
            case 11:
                activity.bindExtraButtons();
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(0);
                activity.showGradientPalette(CreateActivity.colorRed, CreateActivity.colorGreen, CreateActivity.colorBlue);
                return;
            // Cases 12, 23, 24 and 25 clear the adapter before installing an OptionAdapter built
            // from the activity and a type number. Cases 12 and 24 both pass 5, and case 12 also
            // hides lnsticker1.
            case 12:
                activity.recyclerView.setAdapter(null);
                activity.recyclerView.setAdapter(new OptionAdapter(activity, 5));
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                return;
            // loadStep 5 makes ClearClickListener remove the currently selected sticker, whatever
            // its type.
            case 13:
                ((LinearLayout) activity.findViewById(R.id.lnsticker1)).setVisibility(8);
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(0);
                EditorSession.current().loadStep = 5;
                return;
            case 14:
                // showSectionForStep takes steps 1 to 6 across cases 14 to 19. mode does not
                // follow the step one to one: cases 15 and 16 both set mode 2.
                activity.showSectionForStep(1);
                activity.showItemsStyle1();
                EditorSession.current().mode = 1;
                return;
            case 15:
                activity.showSectionForStep(2);
                activity.showItemsStyle2();
                EditorSession.current().mode = 2;
                return;
            case 16:
                activity.showSectionForStep(3);
                activity.showItemsStyle4();
                EditorSession.current().mode = 2;
                return;
            case 17:
                activity.showSectionForStep(4);
                activity.showItemsStyle5();
                EditorSession.current().mode = 3;
                return;
            case 18:
                // Section 5 uses the default item list rather than a numbered style, and it sets
                // mode 4.
                activity.showSectionForStep(5);
                activity.showDefaultItems();
                EditorSession.current().mode = 4;
                return;
            // Opens the save dialog with one SaveImageListener per format button: 0 for PNG, 1 for
            // JPEG, 2 for WEBP. Each listener captures sticker_view. The dialog is built before
            // the listeners so that each one can dismiss it. The interstitial is preloaded while
            // the dialog is open, and SaveImageListener shows it after saving.
            case 19: {
                activity.showSectionForStep(6);
                View stickerView = activity.findViewById(R.id.sticker_view);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_save_image, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                ((ImageView) dialogView.findViewById(R.id.save_as_png)).setOnClickListener(new SaveImageListener(activity, stickerView, dialog, 0));
                ((ImageView) dialogView.findViewById(R.id.save_as_jpeg)).setOnClickListener(new SaveImageListener(activity, stickerView, dialog, 1));
                ((ImageView) dialogView.findViewById(R.id.save_as_webps)).setOnClickListener(new SaveImageListener(activity, stickerView, dialog, 2));
                dialog.show();
                activity.adManager.preloadInterstitial(activity);
                return;
            }
            // Opens this app's own listing through the market: scheme. If no activity handles that
            // intent, the ActivityNotFoundException leads to the https store page for the same
            // package name.
            case 20: {
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            }
            // finish() only schedules the activity to close, so showInterstitial still receives it
            // as its argument straight afterwards.
            case 21: {
                activity.finish();
                activity.adManager.showInterstitial(activity);
                return;
            }
            // Hides seekbarrlts, a different panel from the seekbarrlt that the other cases show.
            case 22:
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlts)).setVisibility(8);
                return;
            case 23:
                activity.recyclerView.setAdapter(null);
                activity.recyclerView.setAdapter(new OptionAdapter(activity, 0));
                return;
            case 24:
                activity.recyclerView.setAdapter(null);
                activity.recyclerView.setAdapter(new OptionAdapter(activity, 5));
                return;
            case 25:
                activity.recyclerView.setAdapter(null);
                activity.recyclerView.setAdapter(new OptionAdapter(activity, 3));
                return;
            case 26:
                activity.showItemsStyle4();
                return;
            case 27: {
                ColorPalette colorPalette = activity.colorPalette;
                RecyclerView recyclerView = activity.recyclerView;
                recyclerView.setAdapter(new OptionAdapter(colorPalette, recyclerView));
                return;
            }
            // loadStep 3 makes ClearClickListener remove the current sticker, whatever its type.
            case 28:
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(0);
                EditorSession.current().loadStep = 3;
                return;
            // Any actionId above 28 or below 0 lands here, and the only effect is hiding the
            // seekbar panel.
            default:
                ((RelativeLayout) activity.findViewById(R.id.seekbarrlt)).setVisibility(8);
                return;
        }
    }
}
