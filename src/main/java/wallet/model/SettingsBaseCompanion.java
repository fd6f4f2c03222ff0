/*
 * Fetches SettingsBase's serializer by casting and reading its Lazy, which initializes it on first
 * use.
 */
package wallet.model;

public final class SettingsBaseCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SettingsBase.lazySerializer).getValue();
   }
}
