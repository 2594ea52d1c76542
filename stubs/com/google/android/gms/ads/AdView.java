// Ads stand-in (Google Mobile Ads is not served): an empty banner view for layouts to inflate.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import common.BannerBase;

public final class AdView extends BannerBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
