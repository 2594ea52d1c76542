// Stand-in for the image loader's target size under the name the files use; hands on to
// Universal Image Loader's ImageSize. The two trailing ints are not stored.
package app.sizing;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class TargetSize extends ImageSize {
    public TargetSize(int width, int height, int flags, int marker) {
        super(width, height);
    }
}
