/*
 * Error for an entity update whose version no longer matches. Its message names the entity and the
 * version, and it keeps the entity.
 */
package database;

import app.ui.root.HttpStatusException;

public final class VersionConflictException extends HttpStatusException {

    public final Object entity;

    public VersionConflictException(Object entity, Object version) {
        super(8, "Couldn't update (" + entity + ") with version " + version + " entity may have been modified or deleted", false);

        this.entity = entity;
    }
}
