package app.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AnalyticsTracker;

import kotlin.Pair;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

/**
 * Common layout item members.
 */
public abstract class LayoutItem {

    /**
     * Fixed at construction. Subclasses supply completion state, identifier, value and attribute
     * name.
     */
    @NonNull
    public final PresentationType type;

    public LayoutItem(@NonNull PresentationType type) {
        this.type = type;
    }

    /**
     * Returns whether the item is completed or not.
     */
    public abstract boolean isCompleted();

    @Nullable
    public abstract String getIdentifier();

    /**
     * Returns the value of the item.
     */
    @Nullable
    public abstract Object getValue();

    /**
     * Returns the value data of the item.
     */
    @NonNull
    public abstract JsonValue getValueData();

    public abstract AttributeName getAttributeName();

    @NonNull
    public JsonMap toJson() throws JsonException {
        // Serializes only the type and the wrapped getValue(). Identifier, completion and
        // attribute name are left out.
        return AnalyticsTracker.jsonMapOf(new Pair[]{
                new Pair("type", type),
                new Pair("value", JsonValue.wrap(getValue()))
        });
    }
}
