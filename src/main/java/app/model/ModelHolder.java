/*
 * Carries one configuration data reference, fixed at construction.
 */
package app.model;

import app.config.data.ScentScriptionConfigData;

public final class ModelHolder {
   public final ScentScriptionConfigData model;

   public ModelHolder(ScentScriptionConfigData model) {
      this.model = model;
   }
}
