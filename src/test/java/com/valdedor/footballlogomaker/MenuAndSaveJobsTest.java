/*
 * Tests the main menu, the exit flows, saving to the gallery, the saved-images screen and the
 * storage permission request under Robolectric. Intents started by clicks are read back from the
 * shadow activity rather than launched. Each test that counts savedImageUris clears that static
 * list first, since it outlives single activities. Gallery writes go to the shadow content
 * resolver, whose recorded insert and update statements show what the editor wrote.
 */
package com.valdedor.footballlogomaker;

import static com.valdedor.footballlogomaker.EditorTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndSaveJobsTest {
    private static final String PACKAGE = "com.valdedor.footballlogomaker";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clicks the button and returns the Intent it started, or null when it started none.
     */
    private static Intent clickAndGetIntent(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainMenuButtonsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CreateActivity.class.getName(), clickAndGetIntent(main, R.id.btn_create).getComponent().getClassName());
        assertEquals(SavedImagesActivity.class.getName(), clickAndGetIntent(main, R.id.btn_saved).getComponent().getClassName());
        // Share wraps an ACTION_SEND in a chooser titled "Share via"; its text ends in this
        // package's id query.
        Intent chooser = clickAndGetIntent(main, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + PACKAGE));
        Intent more = clickAndGetIntent(main, R.id.btn_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The more button opens the developer's store page on the web.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void mainBackRatesOnTheWebWithoutAStoreOrExits() {
        // With checkActivities on, starting an Intent that nothing resolves fails. Only the web
        // listing gets a resolving browser, so Rate must end up on the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
        assertTrue(main.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Exit starts nothing but still finishes the menu.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void saveWritesTheCanvasToTheGalleryInEachFormat() {
        SavedImagesActivity.savedImageUris.clear();
        CreateActivity editor = openEditor();
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        String[] formats = {"png", "jpeg", "webp"};
        int[] buttons = {R.id.save_as_png, R.id.save_as_jpeg, R.id.save_as_webps};
        // Each round opens the save dialog and picks one format. Insert i and update i belong to
        // round i, because the resolver records statements in order.
        for (int i = 0; i < 3; i++) {
            click(editor, 0x7f0801b5);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(buttons[i]).performClick();
            idle();
            ContentValues values = resolver.getInsertStatements().get(i).getContentValues();
            // The display name is image_ followed by digits and the format's extension; the MIME
            // type uses the same word, so jpeg gives image/jpeg.
            assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("image_\\d+\\." + formats[i]));
            assertEquals("image/" + formats[i], values.getAsString(MediaStore.Images.Media.MIME_TYPE));
            // The update sets IS_PENDING to 0, the MediaStore step that makes a pending item
            // visible once it is written.
            assertEquals(0, (int) resolver.getUpdateStatements().get(i).getContentValues().getAsInteger(MediaStore.Images.Media.IS_PENDING));
            // Each successful save appends one URI, so the count runs 1, 2, 3, and the dialog
            // closes after each.
            assertEquals(i + 1, SavedImagesActivity.savedImageUris.size());
            assertEquals("Image saved to gallery!", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void saveReportsAFailureWhenTheGalleryRefuses() {
        SavedImagesActivity.savedImageUris.clear();
        // Registers a media provider whose insert returns null, so the editor gets no URI back.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        CreateActivity editor = openEditor();
        click(editor, 0x7f0801b5);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save_as_png).performClick();
        // Checked straight after the click without idling, so the failure is reported within the
        // click; no URI is recorded.
        assertEquals("Failed to save image to gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(SavedImagesActivity.savedImageUris.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedImagesShowsEachSavedImageInOrder() throws Exception {
        SavedImagesActivity.savedImageUris.clear();
        SavedImagesActivity empty = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) empty.findViewById(R.id.saved_images_list)).getChildCount());
        for (String name : new String[]{"bg_red.png", "shape_circle.png"}) {
            File file = folder.newFile(name);
            try (InputStream in = empty.getAssets().open("images/" + name)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            SavedImagesActivity.savedImageUris.add(Uri.fromFile(file));
        }
        // A new activity is needed because the list is read only in onCreate. Children follow list
        // order, as the widths 320 and 160 show.
        LinearLayout list = Robolectric.buildActivity(SavedImagesActivity.class).setup().get().findViewById(R.id.saved_images_list);
        assertEquals(2, list.getChildCount());
        assertEquals(320, ((ImageView) list.getChildAt(0)).getDrawable().getIntrinsicWidth());
        assertEquals(160, ((ImageView) list.getChildAt(1)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void editorBackPanelClosesRatesOrExits() {
        CreateActivity editor = openEditor();
        View panel = editor.findViewById(0x7f0801a8);
        // Back in the editor shows a panel instead of finishing, and a button on it hides the
        // panel again.
        editor.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(editor, 0x7f080077);
        assertEquals(View.GONE, panel.getVisibility());
        editor.onBackPressed();
        // Rate from the panel opens the store app's listing for this package and leaves the editor
        // open; another button finishes it.
        click(editor, 0x7f0801a7);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(editor).getNextStartedActivity().getDataString());
        assertFalse(editor.isFinishing());
        click(editor, 0x7f0800d3);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorAsksForStorageAndReportsTheAnswer() {
        CreateActivity editor = openEditor();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // Request code 100 asks for both read and write storage.
        assertEquals(100, request.requestCode);
        String[] both = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(both, request.requestedPermissions);
        // Grant results of 0 equal PERMISSION_GRANTED. An empty result array, as when the request
        // is cancelled, is reported as denial.
        editor.onRequestPermissionsResult(100, both, new int[]{0, 0});
        assertEquals("Permission granted!", ShadowToast.getTextOfLatestToast());
        editor.onRequestPermissionsResult(100, both, new int[0]);
        assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once only write storage is granted, a fresh editor asks for nothing, so the request
        // depends on the write permission alone.
        assertNull(shadowOf(openEditor()).getLastRequestedPermission());
    }
}
