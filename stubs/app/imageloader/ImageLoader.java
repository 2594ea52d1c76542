// Stand-in for the image loader under the name the files use; hands every load on to Universal
// Image Loader.
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.bitmaps.BitmapListener;

public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    /** Null until init. */
    public LoaderConfig configuration;

    public static ImageLoader getInstance() {
        return instance;
    }

    public synchronized void init(LoaderConfig config) {
        configuration = config;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.configuration);
    }

    public void displayImage(String uri, ImageView view, ImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view, options.build());
    }

    /** Loads the image at the target's size and hands the bitmap to the listener. */
    public void displayImage(String uri, NonViewAware target, ImageOptions options, BitmapListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, target, options.build(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        listener.onBitmapLoaded(bitmap);
                    }
                });
    }
}
