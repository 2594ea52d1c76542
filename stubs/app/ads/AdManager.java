// Ads stand-in (Google Mobile Ads is not served): interstitials are never loaded or shown.
package app.ads;

import android.app.Activity;

public final class AdManager {
    public AdManager(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void preloadInterstitial(Activity activity) {
    }

    public void showInterstitial(Activity activity) {
    }
}
