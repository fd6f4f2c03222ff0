// The personalization SDK's client address context under its coded name (a plain stand-in): the addresses it is given.
package Nh;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<String> ips = new ArrayList<>();

    public void a(String ip) {
        ips.add(ip);
    }
}
