/*
 * An Android editor screen for building a logo. onCreate inflates the layout, stores the item
 * RecyclerView in a five-column grid and binds the tab and tool buttons to MenuClickListener and
 * ToolClickListener objects that carry an integer code and this activity. The show methods swap
 * the grid's adapter to show option styles, typefaces or gradient previews. showSectionForStep
 * toggles which tool section is visible, and showColorPickerDialog builds a wheel dialog whose Ok
 * result goes to ColorChosenCallback with a caller-chosen target. saveViewAsImage renders a view
 * to a bitmap and writes it to MediaStore. recyclerView and adView are set only in onCreate, so
 * any other method that reads them must run after it.
 */
package com.valdedor.footballlogomaker;

import app.listeners.ClearClickListener;
import app.listeners.ColorSelectedListener;
import app.listeners.DialogCloseListener;
import app.listeners.MenuClickListener;
import app.listeners.NoOpCallback;
import app.listeners.OpacitySeekListener;
import app.listeners.RemoveStickerClickListener;
import app.listeners.ToolClickListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.editor.StickerImageLoader;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.model.ColorPalette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import android.app.Activity;
import core.PaintFactory;
import core.PaintHolder;
import core.WheelRenderer;

import render.RendererFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import common.AdRequestBuilder;
import common.AdRequestData;
import common.BannerBase;
import kotlin.jvm.internal.Intrinsics;

import app.imageactions.TextListAdapter;
import app.imageactions.TypefaceAdapter;
import app.imageactions.OptionAdapter;

import app.ads.AdManager;
import app.session.EditorSession;

import callbacks.ColorChosenCallback;
import gradients.GradientItem;
import picker.ColorWheelView;
import picker.WheelInputCallback;
import picker.WheelStyleable;
import pickerdialog.PickerClickListener;
import pickerdialog.PickerDialogHolder;
import kotlin.random.Random;
import slider.AlphaBar;
import slider.LightnessBar;

public final class CreateActivity extends Activity {
    /**
     * Public, static and mutable, so any value written to these three is shared by every instance
     * of this activity for as long as the process lives.
     */
    public static int colorRed = Color.RED;
    public static int colorGreen = Color.GREEN;
    public static int colorBlue = Color.BLUE;

    public final ArrayList items = new ArrayList<>();
    /**
     * Static and replaced with a new loader built from the current activity each time onCreate
     * runs.
     */
    public static StickerImageLoader stickerImageLoader;
    /**
     * Created in onCreate and filled with 257 random opaque colors, so its contents differ on
     * every launch.
     */
    public ColorPalette colorPalette;

    /**
     * Assigned once in onCreate. Every method that reads it checks for null and, if it is null,
     * throws UninitializedPropertyAccessException naming "recyclerView".
     */
    public RecyclerView recyclerView;

    public TextListAdapter adapter;

    public AdView adView;
    public AdManager adManager;

    /**
     * Shows the typeface list in the shared grid. The adapter is set to null first so the list
     * drops the previous adapter's views before the new one is attached. Every adapter-swapping
     * method here uses the same two steps.
     */
    public final void showDefaultItems() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            // throw null runs only if the call above returns, and then raises
            // NullPointerException. It also tells the compiler that the branch ends.
            throw null;
        }
        recyclerView.setAdapter(null);
        // Reads the field again instead of reusing the local, so the null check is repeated before
        // the second setAdapter call.
        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            rv.setAdapter(new TypefaceAdapter(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * Binds the three gradient color labels to ToolClickListener codes 4, 5 and 6. These continue
     * after the overlay tool codes 0 to 3 that onCreate assigns.
     */
    public final void bindExtraButtons() {
		((TextView) findViewById(R.id.gradient_color1)).setOnClickListener(new ToolClickListener(4, this));
        ((TextView) findViewById(R.id.gradient_color2)).setOnClickListener(new ToolClickListener(5, this));
        ((TextView) findViewById(R.id.gradient_color3)).setOnClickListener(new ToolClickListener(6, this));
    }

    /**
     * Shows option style 1 in the grid. onCreate calls this once the grid is set up, so it is the
     * list visible at start.
     */
    public final void showItemsStyle1() {
		try {
			RecyclerView rv = this.recyclerView;
			if (rv != null) {
				rv.setAdapter(null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}

			RecyclerView rv2 = this.recyclerView;
			if (rv2 != null) {
				rv2.setAdapter(new OptionAdapter(this, 1));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

    /**
     * Same as showItemsStyle1 but builds the OptionAdapter with style code 2.
     */
    public final void showItemsStyle2() {
		try {
			RecyclerView rv = this.recyclerView;
			if (rv != null) {
				rv.setAdapter(null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}

			RecyclerView rv2 = this.recyclerView;
			if (rv2 != null) {
				rv2.setAdapter(new OptionAdapter(this, 2));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

    /**
     * Same as showItemsStyle1 but builds the OptionAdapter with style code 4.
     */
    public final void showItemsStyle4() {
		try {
			RecyclerView rv = this.recyclerView;
			if (rv != null) {
				rv.setAdapter(null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}

			RecyclerView rv2 = this.recyclerView;
			if (rv2 != null) {
				rv2.setAdapter(new OptionAdapter(this, 4));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

    /**
     * Same as showItemsStyle1 but builds the OptionAdapter with style code 5.
     */
    public final void showItemsStyle5() {
		try {
			RecyclerView rv = this.recyclerView;
			if (rv != null) {
				rv.setAdapter(null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}

			RecyclerView rv2 = this.recyclerView;
			if (rv2 != null) {
				rv2.setAdapter(new OptionAdapter(this, 5));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

    /**
     * Does not call super, so Back never closes the activity by itself. It shows the seekbarrlts
     * panel and binds its rate, exit and close buttons to MenuClickListener codes 20, 21 and 22.
     * The listeners are recreated on every press.
     */
    @Override
	public final void onBackPressed() {
		((RelativeLayout) findViewById(R.id.seekbarrlts)).setVisibility(View.VISIBLE);

		((Button) findViewById(R.id.back_rate)).setOnClickListener(new MenuClickListener(20, this));

		((Button) findViewById(R.id.back_exit)).setOnClickListener(new MenuClickListener(21, this));

		((ImageView) findViewById(R.id.back_close)).setOnClickListener(new MenuClickListener(22, this));
	}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any findViewById call, since the views come from this layout.
        setContentView(R.layout.activity_create);

        View itemsView = findViewById(R.id.items_recyclerView);
		// Throws NullPointerException with this message if the layout has no view with this id.
		Intrinsics.checkNotNullExpressionValue(itemsView, "findViewById(R.id.items_recyclerView)");
        RecyclerView listView = (RecyclerView) itemsView;
        // Must be stored before showItemsStyle1 is called below. That method reads the field and
        // throws if it is still null.
        this.recyclerView = listView;
        listView.setLayoutManager(new GridLayoutManager(this, 5));

        // MenuClickListener codes in this class run from 0 to 29, each used once.
        // ToolClickListener has its own codes 0 to 6, so the same number can appear in both.
        findViewById(R.id.tab_background).setOnClickListener(new MenuClickListener(14, this));
		findViewById(R.id.tab_stickers).setOnClickListener(new MenuClickListener(15, this));
		findViewById(R.id.tab_stickers2).setOnClickListener(new MenuClickListener(16, this));
		findViewById(R.id.tab_overlay).setOnClickListener(new MenuClickListener(17, this));
		findViewById(R.id.tab_text).setOnClickListener(new MenuClickListener(18, this));
		findViewById(R.id.tab_save).setOnClickListener(new MenuClickListener(19, this));

		showItemsStyle1();

		ColorPalette palette = new ColorPalette(this);
		this.colorPalette = palette;
		// Fill the palette with random colors
		for (int i = 0; i < 257; i++) {
			Random random = Random.Default;
			// nextInt(256) returns 0 to 255, the full channel range. For example, 12, 200 and 255
			// pack to 0xFF0CC8FF, because Color.rgb always sets alpha to 255.
			int rgb = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
			palette.colors.add(rgb);
		}

        findViewById(R.id.bg_images).setOnClickListener(new MenuClickListener(0, this));
        findViewById(R.id.bg_colors).setOnClickListener(new MenuClickListener(1, this));
        findViewById(R.id.bg_gradients).setOnClickListener(new MenuClickListener(2, this));
        findViewById(R.id.bg_load_url).setOnClickListener(new MenuClickListener(3, this));
        findViewById(R.id.bg_opacity).setOnClickListener(new MenuClickListener(4, this));
		findViewById(R.id.bg_list0).setOnClickListener(new MenuClickListener(23, this));
		findViewById(R.id.bg_list5).setOnClickListener(new MenuClickListener(24, this));
		findViewById(R.id.bg_list3).setOnClickListener(new MenuClickListener(25, this));
        findViewById(R.id.stickers_images).setOnClickListener(new MenuClickListener(5, this));
        findViewById(R.id.stickers_colors).setOnClickListener(new MenuClickListener(6, this));
        findViewById(R.id.stickers_opacity).setOnClickListener(new MenuClickListener(7, this));
        findViewById(R.id.stickers2_images).setOnClickListener(new MenuClickListener(26, this));
		findViewById(R.id.stickers2_colors).setOnClickListener(new MenuClickListener(27, this));
		findViewById(R.id.stickers2_opacity).setOnClickListener(new MenuClickListener(28, this));

		findViewById(R.id.overlay_images).setOnClickListener(new ToolClickListener(0, this));
		findViewById(R.id.overlay_colors).setOnClickListener(new ToolClickListener(1, this));
		findViewById(R.id.overlay_gradients).setOnClickListener(new ToolClickListener(2, this));
		findViewById(R.id.overlay_opacity).setOnClickListener(new ToolClickListener(3, this));

		findViewById(R.id.text_add).setOnClickListener(new MenuClickListener(8, this));
        findViewById(R.id.text_colors).setOnClickListener(new MenuClickListener(9, this));
        findViewById(R.id.text_fonts).setOnClickListener(new MenuClickListener(10, this));
        findViewById(R.id.text_gradients).setOnClickListener(new MenuClickListener(11, this));
        findViewById(R.id.text_textures).setOnClickListener(new MenuClickListener(12, this));
        findViewById(R.id.text_opacity).setOnClickListener(new MenuClickListener(13, this));

		((ImageView) findViewById(R.id.opacity_close)).setOnClickListener(new MenuClickListener(29, this));

		((Button) findViewById(R.id.opacity_clear)).setOnClickListener(new ClearClickListener());

		((SeekBar) findViewById(R.id.opacity_seekbar)).setOnSeekBarChangeListener(new OpacitySeekListener());

        // Replaces the static loader with one built from this activity before the session loader
        // is read on the next line.
        stickerImageLoader = new StickerImageLoader(this);

		StickerImageLoader session = EditorSession.current();
		// The remove listener is bound to the same loader object whose actionButton it is attached
		// to.
		session.actionButton.setOnClickListener(new RemoveStickerClickListener(session));

        String[] PERMISSIONS = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"
		};
        // Runtime requests exist only from API 23. Below that, permissions are granted at install,
        // so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 0 is PackageManager.PERMISSION_GRANTED, so the request is made only when write
            // access is not yet granted. Request code 100 must match the check in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
            }
        }

        View adView = findViewById(R.id.banner_ad_view);
		Intrinsics.checkNotNullExpressionValue(adView, "findViewById(R.id.banner_ad_view)");
        // The cast assumes the layout declares this view as an AdView.
        this.adView = (AdView) adView;
        AdRequestBuilder requestBuilder = new AdRequestBuilder(3);
        AdRequestData request = new AdRequestData(requestBuilder);

        BannerBase adViewInstance = this.adView;
        if (adViewInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        // Loads the first banner request before the listener is set. The activity is then handed
        // to AdManager.
        adViewInstance.loadRequest(request);
        adViewInstance.setAdListener(new NoOpCallback(0));
        this.adManager = new AdManager(this);
        this.adManager.attach(this);
    }

	/**
	 * Builds one GradientItem per GradientDrawable.Orientation, which gives eight previews of the
	 * same three colors. All items share one int array, so a change to it through any item shows
	 * in all of them.
	 */
	public final void showGradientPalette(int color1, int color2, int color3) {

		// This local shadows the items field, which is left untouched.
		ArrayList items = new ArrayList<>();
		int[] colors = {color1, color2, color3};
		GradientDrawable.Orientation[] values = GradientDrawable.Orientation.values();
		for (GradientDrawable.Orientation orientation : values) {
			items.add(new GradientItem(colors, orientation));
		}
		RecyclerView recyclerView = this.recyclerView;
		if (recyclerView != null) {
			recyclerView.setAdapter(null);
			RecyclerView rv = this.recyclerView;
			if (rv == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
				throw null;
			}
			rv.setAdapter(new TextListAdapter(1, items));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

	/**
	 * Shows a color picker dialog with lightness and alpha sliders.
	 */
	public final void showColorPickerDialog(int target) {

		// Holds the picker and both sliders so the Ok listener can read their state after the
		// dialog is built.
		PickerDialogHolder dialogRef = new PickerDialogHolder();
		// Five color slots, all empty except slot 0, which is set to blue further down. The
		// selection index is derived from these slots.
		final Integer[] arr = {null, null, null, null, null};
		// getDimension returns pixels as a float. Adding 0.5 before the cast rounds to the nearest
		// pixel, so 16.6 becomes 17.
		int padding = (int) (getResources().getDimension(R.dimen.picker_side_padding) + 0.5f);
        final int spacing = (int) (getResources().getDimension(R.dimen.picker_top_padding) + 0.5f);

		// A theme id of 0 makes the builder take the alert dialog theme from the activity's theme.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);

		// Build root layout
        LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		// Horizontal & top padding with no bottom padding
		root.setPadding(padding, spacing, padding, 0);

		// Expand the color picker to fill available space
		LinearLayout.LayoutParams pickerLp = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			0
		);
		// The sliders added later have fixed heights. Height 0 with weight 1 gives the picker all
		// remaining vertical space.
		pickerLp.weight = 1f;

		// Create & configure the color picker
		final ColorWheelView picker = new ColorWheelView(this);
		picker.density           = 8;
		picker.lightnessValue    = 1.0f;
		picker.alphaValue        = 1.0f;
		picker.initialColors     = new Integer[]{null,null,null,null,null};
		picker.colorSelection    = 0;
		{
			PaintHolder fillPaint = PaintFactory.create();
			fillPaint.color(0);
			picker.fillPaint = fillPaint.paint;
		}
		{
			PaintHolder strokePaint = PaintFactory.create();
			strokePaint.color(0);
			picker.strokePaint = strokePaint.paint;
		}
		picker.patternPaint      = PaintFactory.create().paint;
		picker.colorChangedListeners = new ArrayList<>();
		// Kept in a local because ColorSelectedListener is added to this same list object after it
		// is assigned to the picker.
		ArrayList selectedListeners = new ArrayList<>();
		picker.selectedListeners = selectedListeners;
		picker.inputCallback     = new WheelInputCallback(picker);

		// Apply styled attributes
		TypedArray ta =
			obtainStyledAttributes(null, WheelStyleable.attrs);
		// With a null AttributeSet, the values come from the theme or fall back to these defaults.
		// The density of 10 and the renderer chosen here are both overridden later in this method.
		picker.density =
			ta.getInt(3, 10);
		// The default -1 is the int form of opaque white (0xFFFFFFFF).
		picker.initialColor =
			ta.getInt(4, -1);
		picker.textColor =
			ta.getInt(10, -1);
		int mode = ta.getInt(12, 0);
		// Mode 0 maps to factory code 1 and mode 1 to code 2; any other mode falls back to 1. For
		// example, mode 1 gives RendererFactory.create(2).
		WheelRenderer renderer =
			RendererFactory.create(mode == 0 ? 1
				: mode == 1 ? 2
				: 1);
		picker.alphaSliderViewId =
			ta.getResourceId(1, 0);
		picker.lightnessSliderViewId =
			ta.getResourceId(6, 0);
		picker.setRenderer(renderer);
		picker.setDensity(picker.density);
		// This first color is replaced when the slot selection below applies blue.
		picker.applyColor(picker.initialColor, true);
		// The TypedArray must not be read after recycle, so every attribute is copied out above.
		ta.recycle();

		dialogRef.pickerView = picker;
		root.addView(picker, pickerLp);
		builder.setView(root);
		builder.setTitle("Choose color");
		arr[0] = Color.BLUE;
		// Overrides the renderer and density from the styled attributes, so the shown wheel always
		// uses factory code 1 and density 12.
		picker.setRenderer(RendererFactory.create(1));
		picker.setDensity(12);
		selectedListeners.add(new ColorSelectedListener());

		// Ok / Cancel buttons
		ColorChosenCallback callback = new ColorChosenCallback(target, this);
		PickerClickListener listener = new PickerClickListener(dialogRef, callback);
		builder.setPositiveButton("Ok", listener);
		DialogCloseListener dialogListener = new DialogCloseListener(1);
		builder.setNegativeButton("cancel", dialogListener);

		// The builder's themed context, used so the sliders are built with the dialog's theme.
		Context context2 = builder.getContext();

		// Pre-select the initial color (-1 if the slot is empty)
		{
			// Counts the filled slots from the start and halves the count. With only slot 0
			// filled, the count is 1 and 1/2 gives index 0, so blue is selected. If all five slots
			// were filled, the index would be 2.
			int idx = 0, len = arr.length;
			while (idx < len && arr[idx] != null) idx++;
			idx = (idx / 2);
			// An empty slot becomes -1 here, because applyColor takes a primitive int.
			int toSelect = (arr[idx] == null ? -1 : arr[idx]);
			picker.initialColors = arr;
			picker.colorSelection = idx;
			picker.applyColor(toSelect, true);
			picker.setShowBorder(true);
		}

		// Lightness slider
		LinearLayout.LayoutParams lightnessLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int)(context2.getResources()
						.getDimension(R.dimen.picker_slider_height) + .5f)
		);
		LightnessBar lightnessSlider =
				new LightnessBar(context2);
		lightnessSlider.barPaint =
				PaintFactory.create().paint;
		lightnessSlider.handlePaint =
				PaintFactory.create().paint;
		{
			PaintHolder colorPaint = PaintFactory.create();
			colorPaint.color(Color.WHITE);
			// With the CLEAR transfer mode, drawing with this paint erases the destination pixels,
			// so the white color does not show.
			colorPaint.xferMode(PorterDuff.Mode.CLEAR);
			lightnessSlider.clearPaint = colorPaint.paint;
		}
		dialogRef.lightnessBar = lightnessSlider;
		lightnessSlider.setLayoutParams(lightnessLp);
		root.addView(dialogRef.lightnessBar);
		// The slider is attached to the picker only after it is added to the layout and stored in
		// dialogRef.
		picker.setLightnessSlider(dialogRef.lightnessBar);
		{
			// Same index calculation as for the picker, so the slider starts on the same slot's
			// color, blue.
			int idx = 0, len = arr.length;
			while (idx < len && arr[idx] != null) idx++;
			idx = (idx / 2);
			dialogRef.lightnessBar.setColor(arr[idx]);
			dialogRef.lightnessBar.setShowBorder(true);
		}

		// Alpha slider
		LinearLayout.LayoutParams alphaLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int)(context2.getResources()
						.getDimension(R.dimen.picker_slider_height) + .5f)
		);
		AlphaBar alphaSlider =
				new AlphaBar(context2);
		alphaSlider.barPaint =
				PaintFactory.create().paint;
		alphaSlider.handlePaint =
				PaintFactory.create().paint;
		alphaSlider.patternPaint =
				PaintFactory.create().paint;
		{
			PaintHolder colorPaint = PaintFactory.create();
			colorPaint.color(Color.WHITE);
			colorPaint.xferMode(PorterDuff.Mode.CLEAR);
			alphaSlider.clearPaint = colorPaint.paint;
		}
		alphaSlider.fillPaint =
				PaintFactory.create().paint;
		dialogRef.alphaBar = alphaSlider;
		alphaSlider.setLayoutParams(alphaLp);
		root.addView(dialogRef.alphaBar);
		// Attached after the lightness slider, so it sits below it in the vertical layout.
		picker.setAlphaSlider(dialogRef.alphaBar);
		{
			// Same index calculation again, so the alpha slider also starts on blue.
			int idx = 0, len = arr.length;
			while (idx < len && arr[idx] != null) idx++;
			idx = (idx / 2);
			dialogRef.alphaBar.setColor(arr[idx]);
			dialogRef.alphaBar.setShowBorder(true);
		}

		// Show the dialog
		builder.create().show();
	}

	/**
	 * Shows one editor section for steps 1 to 5 and hides the rest. For example, step 3 shows only
	 * section_stickers2. Any other step returns without changing visibility.
	 */
	public final void showSectionForStep(int step) {
		switch (step) {
			case 1:
				findViewById(R.id.section_background).setVisibility(View.VISIBLE);
				findViewById(R.id.section_stickers).setVisibility(View.GONE);
				findViewById(R.id.section_stickers2).setVisibility(View.GONE);
				findViewById(R.id.section_overlay).setVisibility(View.GONE);
				findViewById(R.id.section_text).setVisibility(View.GONE);
				findViewById(R.id.section_hint).setVisibility(View.GONE);
				findViewById(R.id.background_rows).setVisibility(View.VISIBLE);
				// Returns early so the shared code after the switch does not hide background_rows,
				// which step 1 keeps visible.
				return;

			case 2:
				findViewById(R.id.section_background).setVisibility(View.GONE);
				findViewById(R.id.section_stickers).setVisibility(View.VISIBLE);
				findViewById(R.id.section_stickers2).setVisibility(View.GONE);
				findViewById(R.id.section_overlay).setVisibility(View.GONE);
				findViewById(R.id.section_text).setVisibility(View.GONE);
				break;

			case 3:
				findViewById(R.id.section_background).setVisibility(View.GONE);
				findViewById(R.id.section_stickers).setVisibility(View.GONE);
				findViewById(R.id.section_stickers2).setVisibility(View.VISIBLE);
				findViewById(R.id.section_overlay).setVisibility(View.GONE);
				findViewById(R.id.section_text).setVisibility(View.GONE);
				break;

			case 4:
				findViewById(R.id.section_background).setVisibility(View.GONE);
				findViewById(R.id.section_stickers).setVisibility(View.GONE);
				findViewById(R.id.section_stickers2).setVisibility(View.GONE);
				findViewById(R.id.section_overlay).setVisibility(View.VISIBLE);
				findViewById(R.id.section_text).setVisibility(View.GONE);
				break;

			case 5:
				findViewById(R.id.section_background).setVisibility(View.GONE);
				findViewById(R.id.section_stickers).setVisibility(View.GONE);
				findViewById(R.id.section_stickers2).setVisibility(View.GONE);
				findViewById(R.id.section_overlay).setVisibility(View.GONE);
				findViewById(R.id.section_text).setVisibility(View.VISIBLE);
				break;

			default:
				return;
		}
		// Steps 2-5 also hide both of these sections
		findViewById(R.id.section_hint).setVisibility(View.GONE);
		findViewById(R.id.background_rows).setVisibility(View.GONE);
	}

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code passed in onCreate. Results for other codes are ignored.
        if (requestCode == 100) {
            // An empty result array counts as denied. Only the first entry is checked, and it
            // belongs to the first permission in the requested array. A duration of 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(this, (!(grantResults.length == 0) && grantResults[0] == 0) ? "Permission granted!" : "Permission denied!", 0).show();
        }
    }

    public final void saveViewAsImage(View viewToSave, Bitmap.CompressFormat format) {
        try {
            // Uses the view's current size. createBitmap throws if the width or height is 0, so
            // the view must already be laid out. ARGB_8888 uses 4 bytes per pixel, about 4 MB for
            // a 1000 by 1000 view.
            Bitmap bitmap = Bitmap.createBitmap(viewToSave.getWidth(), viewToSave.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(view.width,… Bitmap.Config.ARGB_8888)");

            Canvas canvas = new Canvas(bitmap);
            viewToSave.draw(canvas);

            // Prepare ContentValues
            ContentValues contentValues = new ContentValues();
            long timestamp = System.currentTimeMillis();
            // The enum name lowercased gives the extension: PNG becomes "png", so the name is
            // image_ followed by the milliseconds and ".png".
            String extension = format.name().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).toLowerCase()");
            String fileName = "image_" + timestamp + '.' + extension;

            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            String mimeExtension = format.name().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(mimeExtension, "this as java.lang.String).toLowerCase()");
            // The same lowercased name forms the MIME type, for example "image/png".
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/".concat(mimeExtension));

            // Save Location for Android 10+ (Scoped Storage)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later, the image goes under Pictures/MyApp. IS_PENDING 1 keeps
                // the entry hidden from other apps until it is cleared after writing.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp");
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            }

            ContentResolver resolver = getContentResolver();
            OutputStream outputStream = null;
            try {
                // insert returns null on failure. That path shows the failure toast, and nothing
                // is recorded.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (uri != null) {
                    outputStream = resolver.openOutputStream(uri);

                    if (outputStream != null) {
                        // Quality 90 matters only for lossy formats. Bitmap.compress ignores it
                        // for PNG.
                        bitmap.compress(format, 90, outputStream);
                    }

                    if (outputStream != null) {
                        outputStream.flush();
                    }

                    // Finalize the file on Android 10+
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Clears the values first so the update changes only IS_PENDING, which
                        // publishes the finished image.
                        contentValues.clear();
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                        resolver.update(uri, contentValues, null, null);
                    }

                    // Store the URI in SavedImagesActivity
                    SavedImagesActivity.savedImageUris.add(uri);

                    Toast.makeText(this, "Image saved to gallery!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Failed to save image to gallery", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                // Only IOException is reported here. Any other throwable goes to the outer catch
                // and is rethrown.
                e.printStackTrace();
                Toast.makeText(this, "Failed to save image to gallery", Toast.LENGTH_SHORT).show();
            } finally {
                if (outputStream != null) {
                    // An IOException from close escapes the inner try and is rethrown by the outer
                    // catch.
                    outputStream.close();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
	}

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at run time. At a call written as throw
        // sneakyThrow(th), T is inferred as RuntimeException, which lets a checked throwable pass
        // without a throws clause. This method never returns normally.
        throw (T) thrown;
    }
}
