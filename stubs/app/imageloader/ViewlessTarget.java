// Stand-in for the image loader's view-less target under the name the files use; hands on to
// Universal Image Loader's NonViewAware.
package app.imageloader;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public final class ViewlessTarget extends NonViewAware {
    public ViewlessTarget(String imageUri, ImageSize size) {
        super(imageUri, size, ViewScaleType.FIT_INSIDE);
    }
}
