/*
 * An immutable request holding a debug flag, a tag and consent info. It is built by copying the
 * public fields of ConsentRequestBuilder.
 */
package consent;

/**
 * A request for consent information.
 */
public class ConsentRequest {

    public final boolean debug;
    public final String tag;
    public final ConsentInfo consentInfo;

    /**
     * Fields are copied as they stand. The builder sets only debug, so tag and consentInfo stay
     * null unless its public fields are assigned directly.
     */
    public ConsentRequest(ConsentRequestBuilder builder) {
        this.debug = builder.debug;
        this.tag = builder.tag;
        this.consentInfo = builder.consentInfo;
    }

    public ConsentInfo getConsentInfo() {
        return consentInfo;
    }

    public boolean isDebug() {
        return debug;
    }

    public final String getTag() {
        return tag;
    }

    public static final class ConsentRequestBuilder {
        public ConsentInfo consentInfo;
        public boolean debug;
        public String tag;

        public ConsentRequestBuilder setDebug(boolean debug) {
            this.debug = debug;
            // Returns the builder so calls like setDebug(true).build() can be chained.
            return this;
        }

        public ConsentRequest build() {
            return new ConsentRequest(this);
        }
    }
}
