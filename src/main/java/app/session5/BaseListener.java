/*
 * Marker interface shared by this package's listener types; it adds no methods to EventListener.
 */
package app.session5;

import java.util.EventListener;

public interface BaseListener extends EventListener {
}
