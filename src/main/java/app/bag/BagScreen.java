/*
 * Serializable screen type; Companion exposes BagConfigSerializer.INSTANCE.
 */
package app.bag;

import kotlinx.serialization.Serializable;

@Serializable
public interface BagScreen {

    BagConfigSerializer Companion = BagConfigSerializer.INSTANCE;

}
