/*
 * Builds a starting state object and turns comma-separated text into a list of trimmed, non-blank
 * entries.
 */
package app.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StateUtils {

    /**
     * Sets field a to im.x_2.a and field b to INITIALIZED on a new instance.
     */
    public static final Q6.h initialState() {
        Q6.d_2 d = Q6.d_2.INITIALIZED;
        Q6.h state = new Q6.h();
        state.a = im.x_2.a;
        state.b = d;
        return state;
    }

    /**
     * Splits on commas, trims each part and drops blank parts. For example, " a, ,b " gives "a"
     * and "b", which are then passed through im.n_2.x0 and s0 to form the returned list.
     */
    public static List<String> splitNonBlank(String str) {
        Iterable parts = (Iterable) Nn.q_2.d0(str, new char[]{','});
        ArrayList trimmed = new ArrayList(im.p_2.s(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            String part = (String) it.next();
            trimmed.add(Nn.q_2.m0(part).toString());
        }
        ArrayList nonBlank = new ArrayList();
        Iterator it2 = trimmed.iterator();
        while (it2.hasNext()) {
            String item = (String) it2.next();
            if (!Nn.q_2.Q(item)) {
                nonBlank.add(item);
            }
        }
        return im.n_2.s0((Iterable) im.n_2.x0(nonBlank));
    }

}
