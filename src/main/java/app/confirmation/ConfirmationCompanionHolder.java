/*
 * Exposes the IneligibleZipConfigSerializer singleton as the Companion constant of every
 * implementing type.
 */
package app.confirmation;

import kotlinx.serialization.Serializable;

@Serializable
public interface ConfirmationCompanionHolder {
    public static final IneligibleZipConfigSerializer Companion = IneligibleZipConfigSerializer.INSTANCE;
}
