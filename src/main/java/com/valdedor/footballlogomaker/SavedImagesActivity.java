/*
 * Builds one ImageView per URI from a static list shared by every instance, reading it only in
 * onCreate. Images saved later appear only in a newly created screen, and an empty list gives an
 * empty layout.
 */
package com.valdedor.footballlogomaker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each image saved in this run, in the order saved.
 */
public final class SavedImagesActivity extends Activity {
    // Filled by CreateActivity.saveViewAsImage.
    public static final List<Uri> savedImageUris = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_images);
        LinearLayout list = findViewById(R.id.saved_images_list);
        for (Uri uri : savedImageUris) {
            ImageView imageView = new ImageView(this);
            // Keeps each image's aspect ratio when the view is sized.
            imageView.setAdjustViewBounds(true);
            imageView.setImageURI(uri);
            list.addView(imageView);
        }
    }
}
