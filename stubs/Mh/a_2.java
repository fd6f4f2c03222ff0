// The personalization SDK's account under its coded name (a plain stand-in, as net.fendalix.ReportSession is): the
// host, the account id, the channel and the site that a session reports for.
package Mh;

public final class a_2 {
    public final String host;
    public final String accountId;
    public final String channel;
    public final String site;

    public a_2(String host, String accountId, String channel, String site) {
        this.host = host;
        this.accountId = accountId;
        this.channel = channel;
        this.site = site;
    }
}
