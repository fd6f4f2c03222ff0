/*
 * CancellationException subtype with no members, telling cancelled tasks apart by type.
 */
package app.registry;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
}
