/*
 * Serializable profile data with mutable imageUrl, link, subtitle and title strings; Companion
 * supplies its serializer.
 */
package app.profile.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class Profile {
    public static final ProfileCompanion Companion = new ProfileCompanion();

    public String imageUrl;

    public String link;

    public String subtitle;

    public String title;
}
