// Stand-in for the image loader's configuration under the name the files use; hands on to
// Universal Image Loader's default configuration.
package app.imageloader;

import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class LoaderConfig {
    public final Resources resources;
    final ImageLoaderConfiguration configuration;

    public LoaderConfig(Context context) {
        this.resources = context.getResources();
        this.configuration = ImageLoaderConfiguration.createDefault(context);
    }
}
