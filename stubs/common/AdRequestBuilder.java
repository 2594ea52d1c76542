// Ads stand-in (Google Mobile Ads is not served): an ad request builder that holds nothing.
package common;

public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
