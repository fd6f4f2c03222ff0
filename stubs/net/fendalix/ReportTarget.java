// The personalization SDK's account (a plain stand-in, as ReportSession is): the host, the account id, the channel and
// the site that a session reports for. The SDK's coded name for it is Mh.a_2.
package net.fendalix;

public final class ReportTarget {
    public final String host;
    public final String accountId;
    public final String channel;
    public final String site;

    public ReportTarget(String host, String accountId, String channel, String site) {
        this.host = host;
        this.accountId = accountId;
        this.channel = channel;
        this.site = site;
    }
}
