// The personalization SDK's client under its coded name (a plain stand-in): a net.fendalix.ReportSession for the
// account, with the events kept until they are flushed (d), the ids that a report carries (f) and its logger (c).
package Mh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import net.fendalix.ReportSession;

public final class c_2 {
    public final ReportSession session;
    public final Logger c;
    public final List<Object> d = new ArrayList<>();
    public final HashMap<String, Object> f = new HashMap<>();

    public c_2(d_2 credentials, a_2 account) {
        session = new ReportSession(account.accountId);
        c = session.logger;
        f.put("clientId", credentials.clientId);
        f.put("deviceId", credentials.deviceId);
        f.put("site", account.site);
    }

    /** Adds a context of the page (its type names its kind) to the next decision. */
    public void b(Object context, String type) {
        session.addContext(context, type);
    }

    /** Keeps an event (its type names its kind) until the next flush. */
    public synchronized void i(Object event, String type) {
        session.addEvent(event, type);
        d.add(event);
    }

    /** Reports the kept events to the engine, one report; its answer, or the failure. */
    public synchronized String h(List<Object> events, HashMap<String, Object> ids) {
        List<Object> sent = new ArrayList<>(events);
        events.clear();
        try {
            session.recordAndTrackEllipsis(sent.toArray());
            return session.result;
        } catch (Exception e) {
            return e.toString();
        }
    }

    /** The engine's decision on the actions of [actionTypes], with [context] added to the page's contexts. */
    public String d(Object context, String[] actionTypes) {
        session.addContext(context, context.getClass().getName());
        return e(actionTypes);
    }

    /** The engine's decision on the actions of [actionTypes]; the failure's message when there is none. */
    public String e(String[] actionTypes) {
        try {
            return session.execute(actionTypes);
        } catch (Exception e) {
            c.warning("No decision for " + Arrays.toString(actionTypes) + ": " + e);
            return e.toString();
        }
    }
}
