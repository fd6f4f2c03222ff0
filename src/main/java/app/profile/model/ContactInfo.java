/*
 * Serializable contact model with mutable code, name and region strings; its Companion returns the
 * serializer.
 */
package app.profile.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class ContactInfo {
    public static final ContactInfoCompanion Companion = new ContactInfoCompanion();

    public String code;

    public String name;

    public String region;
}
