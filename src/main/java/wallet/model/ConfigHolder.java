/*
 * Keeps its serializer in a Lazy built by SerializerInitializer(21) in PUBLICATION mode, where
 * racing first reads may each run it but one result sticks.
 */
package wallet.model;

import B0.SerializerInitializer;

import app.support.LazyFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class ConfigHolder {
   public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();
   public static final Object lazySerializer = LazyFactory.lazyWith(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(21));
}
