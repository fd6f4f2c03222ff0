// The personalization SDK's screen size context under its coded name (a plain stand-in): width, height and its logger.
package Nh;

import java.util.logging.Logger;

public final class i_2 {
    public int a;
    public int b;
    public Logger c;
}
