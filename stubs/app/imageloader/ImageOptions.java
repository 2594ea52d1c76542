// Stand-in for the image loader's display options under the name the files use; build() hands
// them on to Universal Image Loader. Its defaults are the library's.
package app.imageloader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public final class ImageOptions {
    public int loadingImageRes;
    public int emptyImageRes;
    public int failImageRes;
    public Drawable loadingImage;
    public Drawable emptyImage;
    public Drawable failImage;
    public boolean resetBeforeLoading;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    public int delayBeforeLoading;
    public boolean considerExif;
    public Object downloaderExtra;
    public BitmapDisplayer displayer = new SimpleBitmapDisplayer();
    public Handler handler;
    /** The library keeps synchronous loading to itself: every load here is asynchronous. */
    public boolean syncLoading;

    DisplayImageOptions build() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImageRes).showImageForEmptyUri(emptyImageRes).showImageOnFail(failImageRes)
                .resetViewBeforeLoading(resetBeforeLoading).cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk)
                .imageScaleType(scaleType).decodingOptions(decodingOptions).delayBeforeLoading(delayBeforeLoading)
                .considerExifParams(considerExif).extraForDownloader(downloaderExtra).displayer(displayer).handler(handler);
        if (loadingImage != null) builder.showImageOnLoading(loadingImage);
        if (emptyImage != null) builder.showImageForEmptyUri(emptyImage);
        if (failImage != null) builder.showImageOnFail(failImage);
        return builder.build();
    }
}
