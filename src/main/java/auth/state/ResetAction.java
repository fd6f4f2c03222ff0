/*
 * A reset action with no JSON value; instance is a ready shared copy.
 */
package auth.state;

import com.urbanairship.json.JsonValue;

public final class ResetAction extends Action {
    public static final ResetAction instance = new ResetAction(ActionType.RESET, null);

    public ResetAction(ActionType type, JsonValue value) {
        super(type, value);
    }
}
