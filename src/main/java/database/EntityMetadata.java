/*
 * Exposes an entity's lifecycle data: created, updated and deleted timestamps, new, dirty and
 * deleted flags, state and metadata. setSnapshot attaches a compose context.
 */
package database;

import property.PropertyValue;

public interface EntityMetadata {

    public PropertyValue getCreatedAt();

    public boolean isDeleted();

    public void setSnapshot(ComposeContext snapshot);

    public boolean isNew();

    public EntityState getState();

    public PropertyValue getUpdatedAt();

    public Metadata getMetadata();

    public boolean isDirty();

    public PropertyValue getDeletedAt();
}
