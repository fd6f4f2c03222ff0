/*
 * Wraps a com.adobe.marketing.mobile.j_2 value as a DemoChild variant; it only stores it.
 */
package app.melrivo;

public final class AdobeMarketingState extends DemoChild {
    public final com.adobe.marketing.mobile.j_2 state;

    public AdobeMarketingState(com.adobe.marketing.mobile.j_2 state) {
        this.state = state;
    }
}
