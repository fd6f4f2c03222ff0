/*
 * A resolve action carrying no JSON value; instance is a shared ready-made copy.
 */
package auth.state;

import com.urbanairship.json.JsonValue;

public final class ResolveAction extends Action {
    public static final ResolveAction instance = new ResolveAction(ActionType.RESOLVE, null);

    public ResolveAction(ActionType type, JsonValue value) {
        super(type, value);
    }
}
