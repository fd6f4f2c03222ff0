/*
 * Base type whose subclasses supply typeName; its serializer is a PUBLICATION-mode Lazy built from
 * SerializerInitializer(20) and exposed through Companion.
 */
package wallet.model;

import B0.SerializerInitializer;

import app.support.LazyFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class SettingsBase {
   public static final SettingsBaseCompanion Companion = new SettingsBaseCompanion();
   public static final Object lazySerializer = LazyFactory.lazyWith(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(20));

   public abstract String typeName();
}
