// The personalization SDK's credentials (a plain stand-in, as ReportSession is): the client id, the client secret and
// the device id that a session reports with. The SDK's coded name for it is Mh.d_2.
package net.fendalix;

public final class ReportParams {
    public final String clientId;
    public final String clientSecret;
    public final String deviceId;

    public ReportParams(String clientId, String clientSecret, String deviceId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.deviceId = deviceId;
    }
}
