/*
 * Loads images by URL into the sticker editor's views through the shared ImageLoader: into the
 * background ImageView, into the overlay ImageView, or at screen size into a BitmapCallback with
 * no view attached. The constructor looks up the views once from the hosting Activity. Each load
 * method then builds a fresh ImageOptions with no placeholder images, memory and disk caching on,
 * and power-of-two subsampling. loadImageByMode reads the mutable mode field at call time, so
 * callers set mode before calling it. The view loads catch and drop any exception, while the
 * screen-sized loads throw IllegalStateException when the loader has no configuration.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.valdedor.footballlogomaker.R;
import com.xiaopo.flying.sticker.StickerView;

import app.imageloader.ImageLoader;
import app.imageloader.ImageOptions;
import app.imageloader.LoaderConfig;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public final class StickerImageLoader {

    public final ImageView bgView;
    public final Context context;
    public int loadStep;
    // Selects the target of loadImageByMode: 1 background, 3 overlay, 4 bitmap callback
    public int mode;
    public final ImageView overlayView;
    public final StickerView stickerView;
    public final View actionButton;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The views are looked
     * up at once, so that Activity's content view with sticker_view, sticker_Bg, sticker_overlay
     * and sticker_action must already be set; findViewById returns null for any id it cannot find.
     */
    public StickerImageLoader(Context context) {
        this.context = context;
        Activity activity = (Activity) context;
        this.stickerView = (StickerView) activity.findViewById(R.id.sticker_view);
        this.bgView = (ImageView) activity.findViewById(R.id.sticker_Bg);
        this.overlayView = (ImageView) activity.findViewById(R.id.sticker_overlay);
        this.actionButton = activity.findViewById(R.id.sticker_action);
        this.loadStep = 1;
        // mode starts at 1, so loadImageByMode targets the background view until a caller changes
        // it.
        this.mode = 1;
    }

    /**
     * Shows the image at url in the background view with the same options as mode 1 of
     * loadImageByMode. Any exception thrown while building the options or starting the load is
     * caught and dropped, so nothing reaches the caller.
     */
    public final void loadImage(String url) {
        ImageView bgView = this.bgView;
        try {
            // IN_SAMPLE_POWER_OF_2 decodes with an inSampleSize of 1, 2, 4, 8 and so on, keeping
            // the bitmap no smaller than the target. For example, a 4000-pixel-wide image for a
            // 1000-pixel target is halved twice, to 1000 pixels.
            ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapDisplayer displayer = new SimpleBitmapDisplayer();
            ImageOptions imageOptions = new ImageOptions();
            // Zero resource ids and null drawables configure no image for the loading, empty or
            // failure states.
            imageOptions.loadingImageRes = 0;
            imageOptions.emptyImageRes = 0;
            imageOptions.failImageRes = 0;
            imageOptions.loadingImage = null;
            imageOptions.emptyImage = null;
            imageOptions.failImage = null;
            imageOptions.resetBeforeLoading = false;
            imageOptions.cacheInMemory = true;
            imageOptions.cacheOnDisk = true;
            imageOptions.scaleType = imageScaleType;
            imageOptions.decodingOptions = options;
            imageOptions.delayBeforeLoading = 0;
            imageOptions.considerExif = false;
            imageOptions.downloaderExtra = null;
            imageOptions.displayer = displayer;
            imageOptions.handler = null;
            imageOptions.syncLoading = false;
            ImageLoader.getInstance().displayImage(url, bgView, imageOptions);
            // Runs as soon as displayImage returns and clears any color filter on the background
            // view.
            bgView.setColorFilter(null);
        } catch (Exception e) {
        }
    }

    public final void loadImageByMode(String url) {
        ImageView bgView = this.bgView;
        ImageView overlayView = this.overlayView;
        int currentMode = this.mode;
        ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        // Dispatches on mode. A value of 1 skips to the background load at the end, 3 loads into
        // the overlay, 4 loads at screen size, and any other value returns without loading.
        if (currentMode != 1) {
            if (currentMode != 3) {
                if (currentMode == 4) {
                    ImageLoader loader = ImageLoader.getInstance();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapDisplayer displayer = new SimpleBitmapDisplayer();
                    ImageOptions imageOptions = new ImageOptions();
                    imageOptions.loadingImageRes = 0;
                    imageOptions.emptyImageRes = 0;
                    imageOptions.failImageRes = 0;
                    imageOptions.loadingImage = null;
                    imageOptions.emptyImage = null;
                    imageOptions.failImage = null;
                    imageOptions.resetBeforeLoading = false;
                    imageOptions.cacheInMemory = true;
                    imageOptions.cacheOnDisk = true;
                    imageOptions.scaleType = imageScaleType;
                    imageOptions.decodingOptions = options;
                    imageOptions.delayBeforeLoading = 0;
                    imageOptions.considerExif = false;
                    imageOptions.downloaderExtra = null;
                    imageOptions.displayer = displayer;
                    imageOptions.handler = null;
                    imageOptions.syncLoading = false;
                    // The second argument is 1 here and 0 in loadImageSized; apart from that, this
                    // branch does the same as loadImageSized.
                    BitmapCallback bitmapCallback = new BitmapCallback(this, 1);
                    LoaderConfig loaderConfig = loader.configuration;
                    // This branch is outside any try, so an unconfigured loader throws
                    // IllegalStateException to the caller instead of being swallowed as in modes 1
                    // and 3.
                    if (loaderConfig == null) {
                        throw new IllegalStateException("ImageLoader must be init with configuration before using");
                    }
                    DisplayMetrics displayMetrics = loaderConfig.resources.getDisplayMetrics();
                    // NonViewAware wraps no view, so no ImageView is filled. The screen size, for
                    // example 1080 by 1920 pixels, is the target for subsampling, with FIT_INSIDE
                    // scaling.
                    loader.displayImage(url, new NonViewAware(url, new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels), ViewScaleType.FIT_INSIDE), imageOptions, bitmapCallback);
                    return;
                }
                return;
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                BitmapDisplayer displayer = new SimpleBitmapDisplayer();
                ImageOptions imageOptions = new ImageOptions();
                imageOptions.loadingImageRes = 0;
                imageOptions.emptyImageRes = 0;
                imageOptions.failImageRes = 0;
                imageOptions.loadingImage = null;
                imageOptions.emptyImage = null;
                imageOptions.failImage = null;
                imageOptions.resetBeforeLoading = false;
                imageOptions.cacheInMemory = true;
                imageOptions.cacheOnDisk = true;
                imageOptions.scaleType = imageScaleType;
                imageOptions.decodingOptions = options;
                imageOptions.delayBeforeLoading = 0;
                imageOptions.considerExif = false;
                imageOptions.downloaderExtra = null;
                imageOptions.displayer = displayer;
                imageOptions.handler = null;
                imageOptions.syncLoading = false;
                // Same options as the background load, but the image and the cleared color filter
                // apply to the overlay view; exceptions are swallowed as in loadImage.
                ImageLoader.getInstance().displayImage(url, overlayView, imageOptions);
                overlayView.setColorFilter(null);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Mode 1 path, identical in effect to loadImage.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapDisplayer displayer = new SimpleBitmapDisplayer();
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.loadingImageRes = 0;
            imageOptions.emptyImageRes = 0;
            imageOptions.failImageRes = 0;
            imageOptions.loadingImage = null;
            imageOptions.emptyImage = null;
            imageOptions.failImage = null;
            imageOptions.resetBeforeLoading = false;
            imageOptions.cacheInMemory = true;
            imageOptions.cacheOnDisk = true;
            imageOptions.scaleType = imageScaleType;
            imageOptions.decodingOptions = options;
            imageOptions.delayBeforeLoading = 0;
            imageOptions.considerExif = false;
            imageOptions.downloaderExtra = null;
            imageOptions.displayer = displayer;
            imageOptions.handler = null;
            imageOptions.syncLoading = false;
            ImageLoader.getInstance().displayImage(url, bgView, imageOptions);
            bgView.setColorFilter(null);
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the image at screen size and hands it to a BitmapCallback built with 0 instead of
     * showing it in a view. It is the mode 4 load of loadImageByMode with a different second
     * argument.
     */
    public final void loadImageSized(String url) {
        BitmapCallback bitmapCallback = new BitmapCallback(this, 0);
        ImageLoader loader = ImageLoader.getInstance();
        ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapDisplayer displayer = new SimpleBitmapDisplayer();
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.loadingImageRes = 0;
        imageOptions.emptyImageRes = 0;
        imageOptions.failImageRes = 0;
        imageOptions.loadingImage = null;
        imageOptions.emptyImage = null;
        imageOptions.failImage = null;
        imageOptions.resetBeforeLoading = false;
        imageOptions.cacheInMemory = true;
        imageOptions.cacheOnDisk = true;
        imageOptions.scaleType = imageScaleType;
        imageOptions.decodingOptions = options;
        imageOptions.delayBeforeLoading = 0;
        imageOptions.considerExif = false;
        imageOptions.downloaderExtra = null;
        imageOptions.displayer = displayer;
        imageOptions.handler = null;
        imageOptions.syncLoading = false;
        LoaderConfig loaderConfig = loader.configuration;
        // Checked before the display metrics are read; there is no try here, so the exception
        // reaches the caller.
        if (loaderConfig == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // Target size is the full screen
        DisplayMetrics displayMetrics = loaderConfig.resources.getDisplayMetrics();
        loader.displayImage(url, new NonViewAware(url, new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels), ViewScaleType.FIT_INSIDE), imageOptions, bitmapCallback);
    }
}
