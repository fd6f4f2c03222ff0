// The personalization SDK's client address context (a plain stand-in): the addresses it is given. Coded name Nh.c_2.
package net.context;

import java.util.ArrayList;
import java.util.List;

public final class ClientIpSet {
    public final List<String> ips = new ArrayList<>();

    public void add(String ip) {
        ips.add(ip);
    }

    /** [add] under the SDK's coded name. */
    public void a(String ip) {
        add(ip);
    }
}
