// Stand-in for the image loader's bitmap listener under the name the files use.
package app.bitmaps;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
