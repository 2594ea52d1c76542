/*
 * Callback that ignores its constructor argument and does nothing on a result or on completion.
 */
package app.listeners;

import app.callback.BaseCallback;
import app.callback.CallbackResult;

public final class NoOpCallback extends BaseCallback {
    public NoOpCallback(int mode) {}

    @Override
    public final void onResult(CallbackResult result) {}

    @Override
    public final void onComplete() {}
}
