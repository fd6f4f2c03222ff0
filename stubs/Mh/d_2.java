// The personalization SDK's credentials under their coded name (a plain stand-in, as net.fendalix.ReportSession is):
// the client id, the client secret and the device id that a session reports with.
package Mh;

public final class d_2 {
    public final String clientId;
    public final String clientSecret;
    public final String deviceId;

    public d_2(String clientId, String clientSecret, String deviceId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.deviceId = deviceId;
    }
}
