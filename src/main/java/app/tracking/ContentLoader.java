/*
 * Toggleable component whose load call takes a continuation, in suspend style.
 */
package app.tracking;

import app.coroutines.Continuation2;

public interface ContentLoader extends Toggleable {
    public Object load(Continuation2 continuation);
}
