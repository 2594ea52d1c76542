// Ads stand-in (Google Mobile Ads is not served): an ad request that holds nothing.
package common;

public final class AdRequestData {
    public AdRequestData(AdRequestBuilder builder) {
    }
}
