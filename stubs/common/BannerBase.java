// Ads stand-in (Google Mobile Ads is not served and no ad is ever loaded or shown): the banner
// base takes its request and listener and does nothing with them.
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.callback.BaseCallback;

public class BannerBase extends FrameLayout {
    public BannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadRequest(AdRequestData request) {
    }

    public void setAdListener(BaseCallback listener) {
    }
}
