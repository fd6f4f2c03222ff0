package app.model;

import app.config.ScentScriptionConfigData;

/**
 * Immutable wrapper holding one config model reference.
 */
public final class ModelHolder {
   public final ScentScriptionConfigData model;

   public ModelHolder(ScentScriptionConfigData model) {
      this.model = model;
   }
}
