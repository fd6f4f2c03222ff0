/*
 * Returns the shared SiteConfigSerializer instance as the site configuration's kotlinx serializer.
 */
package siteconfig;

import kotlinx.serialization.KSerializer;

public final class SiteConfigCompanion {
    public final KSerializer serializer() {
        return SiteConfigSerializer.INSTANCE;
    }
}
