// Ads stand-in (Google Mobile Ads is not served): the ad listener's base; the stand-in never calls it.
package app.callback;

public abstract class BaseCallback {
    public abstract void onResult(CallbackResult result);

    public abstract void onComplete();
}
