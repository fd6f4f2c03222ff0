/*
 * Stores a model's field values on an analytics event and tracks, per field, whether the value is
 * still to be fetched, loaded or modified. Each field's property reads and writes the value on the
 * event, and its state property holds the FieldState. A read can hand a field that is still in
 * FETCH state to an optional loader. Equality, hashing and toString walk the schema's attributes
 * in iteration order. Identity comes from the key attributes and is rebuilt after a key field is
 * written. Lifecycle callbacks go to the attached notifier, or to AnalyticsListener.NONE when none
 * is set.
 */
package app.analytics4;

import com.brightcove.player.analytics.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FieldValue implements TypedSetter, AnalyticsListener {

    public final AnalyticsEvent event;
    public final model.FieldSchema schema;
    /**
     * Set by every successful write to a key field, which makes getIdentity rebuild the cached
     * identity.
     */
    public boolean identityChanged;
    public Object identity;
    public EventNotifier notifier;
    public database.FieldLoader loader;

    public FieldValue(AnalyticsEvent analyticsEvent, model.FieldSchema modelDefinition) {
        this.event = analyticsEvent;
        this.schema = modelDefinition;
        ((model.ModelDefinition) modelDefinition).getClass();
    }

    public final Object get(model.SortableNode nodeState, boolean fetch) {
        // With fetch true, a field still in FETCH state is loaded first; with false the stored
        // value is returned as it is, even if it was never loaded.
        if (fetch) {
            fetchIfNeeded(nodeState);
        } else {
            getState(nodeState);
        }
        return ((model.BaseNode) nodeState).property.get(this.event);
    }

    @Override
    public final void setValue(model.SortableNode nodeState, Object value, FieldState state) {
        ((model.BaseNode) nodeState).property.set(this.event, value);
        setState(nodeState, state);
        if (((model.BaseNode) nodeState).isKey) {
            this.identityChanged = true;
        }
    }

    @Override
    public final void preInsert2() {
        // The notifier is read once into a local, so the null check and the call use the same
        // reference.
        AnalyticsListener listener = this.notifier;
        if (listener == null) {
            listener = AnalyticsListener.NONE;
        }
        listener.preInsert2();
    }

    @Override
    public final void onComplete() {
        AnalyticsListener listener = this.notifier;
        if (listener == null) {
            listener = AnalyticsListener.NONE;
        }
        listener.onComplete();
    }

    public final Object get(model.SortableNode field) {
        field.getClass();
        return get(field, false);
    }

    public final FieldState getState(model.SortableNode nodeState) {
        FieldState state = (FieldState) ((model.BaseNode) nodeState).stateProperty.get(this.event);
        // A field with no stored state counts as FETCH, so a new field is treated as not yet
        // loaded.
        return state == null ? FieldState.FETCH : state;
    }

    public final int hashCode() {
        // Starts at 31 and folds in each attribute value, with null counted as 0; for two values
        // hashing to 5 and 7 the result is (31*31+5)*31+7 = 29953.
        int hash = 31;
        for (model.SortableNode nodeState : (Set<model.SortableNode>) ((model.ModelDefinition) this.schema).attributes) {
            nodeState.getClass();
            int base = hash * 31;
            // Reads without fetching, so hashing never calls the loader.
            Object value = get(nodeState, false);
            hash = base + (value != null ? value.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public final void onError() {
        AnalyticsListener listener = this.notifier;
        if (listener == null) {
            listener = AnalyticsListener.NONE;
        }
        listener.onError();
    }

    public final Object getIdentity() {
        // Rebuilt while identityChanged is set or nothing is cached; a null key value leaves
        // identity null, so it is rebuilt again on the next call.
        if (this.identityChanged || this.identity == null) {
            model.ModelDefinition modelDefinition = (model.ModelDefinition) this.schema;
            model.SortableNode nodeState = modelDefinition.keyAttribute;
            if (nodeState != null) {
                this.identity = get(nodeState);
            } else if (modelDefinition.keyAttributes.size() > 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(modelDefinition.keyAttributes.size());
                for (model.SortableNode nodeState2 : (Set<model.SortableNode>) modelDefinition.keyAttributes) {
                    linkedHashMap.put(nodeState2, get(nodeState2));
                }
                this.identity = new CaseInsensitiveRow(linkedHashMap);
            } else {
                // With no single key attribute and at most one entry in keyAttributes, the object
                // serves as its own identity.
                this.identity = this;
            }
        }
        return this.identity;
    }

    @Override
    public final void preDelete() {
        AnalyticsListener listener = this.notifier;
        if (listener == null) {
            listener = AnalyticsListener.NONE;
        }
        listener.preDelete();
    }

    public final void setLoader(database.FieldLoader readInterceptor) {
        // The write is synchronized, while fetchIfNeeded reads the field into a local once without
        // taking the lock.
        synchronized (this) {
            this.loader = readInterceptor;
        }
    }

    public final void fetchIfNeeded(model.SortableNode nodeState) {
        if (getState(nodeState) == FieldState.FETCH) {
            database.FieldLoader fieldLoader = this.loader;
            if (fieldLoader != null) {
                // Only the one requested field is loaded per call, passed in a single-element
                // array together with the event and this object.
                fieldLoader.load(this.event, this, new model.SortableNode[]{nodeState});
            }
        }
    }

    public final void set(model.SortableNode nodeState, Object value) {
        ((model.BaseNode) nodeState).property.set(this.event, value);
        // Plain set always records MODIFIED, unlike setValue, which takes the state from its
        // caller.
        setState(nodeState, FieldState.MODIFIED);
        if (((model.BaseNode) nodeState).isKey) {
            this.identityChanged = true;
        }
    }

    public final void setState(model.SortableNode nodeState, FieldState state) {
        ((model.BaseNode) nodeState).stateProperty.set(this.event, state);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        model.FieldSchema modelDefinition = this.schema;
        sb.append(((model.ModelDefinition) modelDefinition).name);
        sb.append(" [");
        int i = 0;
        for (model.SortableNode nodeState : (Set<model.SortableNode>) ((model.ModelDefinition) modelDefinition).attributes) {
            if (i > 0) {
                sb.append(", ");
            }
            Object value = get(nodeState, false);
            // The output is the model name followed by the values in attribute order, for example
            // Name [3, null].
            sb.append(value == null ? "null" : value.toString());
            i++;
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void preUpdate2() {
        AnalyticsListener listener = this.notifier;
        if (listener == null) {
            listener = AnalyticsListener.NONE;
        }
        listener.preUpdate2();
    }

    public final boolean equals(Object obj) {
        // A FieldValue whose event is of a different class is unequal even when the values match;
        // otherwise every attribute value must match, compared without fetching.
        if ((obj instanceof FieldValue) && ((FieldValue) obj).event.getClass().equals(this.event.getClass())) {
            for (model.SortableNode nodeState : (Set<model.SortableNode>) ((model.ModelDefinition) this.schema).attributes) {
                nodeState.getClass();
                if (!app.support.ObjectUtils.equal(get(nodeState, false), ((FieldValue) obj).get(nodeState, false))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setByte(model.SortableNode field, byte value) {
        ((model.BaseNode) field).property.getClass();
        // Only int and long have typed paths. This method touches the property first, so a null
        // property throws NullPointerException; otherwise it always throws ClassCastException.
        throw new ClassCastException();
    }

    @Override
    public final void setDouble(model.SortableNode field, double value) {
        ((model.BaseNode) field).property.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void setFloat(model.SortableNode field, float value) {
        ((model.BaseNode) field).property.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void setIntValue(model.SortableNode nodeState, int value) {
        // Typed writes record LOADED rather than MODIFIED; the property must implement
        // IntAccessor, or the cast throws ClassCastException.
        FieldState state = FieldState.LOADED;
        ((IntAccessor) ((model.BaseNode) nodeState).property).setInt(this.event, value);
        setState(nodeState, state);
        if (((model.BaseNode) nodeState).isKey) {
            this.identityChanged = true;
        }
    }

    @Override
    public final void setLongValue(model.SortableNode nodeState, long value) {
        // As with int writes, the state becomes LOADED and the property must implement
        // LongAccessor.
        FieldState state = FieldState.LOADED;
        ((LongAccessor) ((model.BaseNode) nodeState).property).setLong(this.event, value);
        setState(nodeState, state);
        if (((model.BaseNode) nodeState).isKey) {
            this.identityChanged = true;
        }
    }

    @Override
    public final void setBoolean(model.SortableNode field, boolean value) {
        ((model.BaseNode) field).property.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void setShort(model.SortableNode field, short value) {
        ((model.BaseNode) field).property.getClass();
        throw new ClassCastException();
    }
}
