/*
 * A no-argument callback bound to a DelegatingRootComponent whose variant picks the action:
 * variant 0 invokes the component's slot, and any other value opens the configured learn-more link
 * in a WebViewRoot labelled "learn more" with the kind "web".
 */
package app.animation3;

import app.component.base.LocalizedString;
import app.config2.AppConfigurationData;
import app.guesthome.DelegatingRootComponent;
import app.guesthome.StateTransforms;
import app.root.WebViewRoot;
import kotlin.Unit;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
   public final DelegatingRootComponent component;
   public final int variant;

   public ActionRunner(DelegatingRootComponent component, int variant) {
      this.variant = variant;
      this.component = component;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         this.component.slot.invoke();
         return Unit.INSTANCE;
      default:
         DelegatingRootComponent component = this.component;
         // The configuration is read through the component's lazyDelegate; links and learnMore
         // must both be non-null here or this chain throws NullPointerException.
         String url = ((AppConfigurationData)((hm.i_2)component.lazyDelegate).getValue()).links.learnMore.url;
         LocalizedString label = new LocalizedString(new StateTransforms(4));
         component.applyConfig(new WebViewRoot(url, label, "learn more", "web"));
         return Unit.INSTANCE;
      }
   }
}
