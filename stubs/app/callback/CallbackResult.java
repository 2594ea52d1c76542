// Ads stand-in (Google Mobile Ads is not served): the result an ad listener would be given.
package app.callback;

public final class CallbackResult {
}
