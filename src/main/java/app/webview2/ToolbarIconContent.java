/*
 * Composable content that draws the toolbar icon from a drawable resource, labelled with the
 * localized toolbarIconLabel text and tinted with iconBrandDefault from the current custom
 * colours.
 */
package app.webview2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import app.support.IconResources;
import app.theme.CustomColors;
import app.theme.DesignSystem;

import androidx.compose.material.r0_2;
import androidx.compose.runtime.ComposerImpl;

import strings.AppStrings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ToolbarIconContent implements Function2 {
   public static final ToolbarIconContent INSTANCE = new ToolbarIconContent();

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Skipping is considered only when the low two bits of changed equal 2; then, if H returns
      // true, Y is called and nothing is drawn.
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl skipComposer = (ComposerImpl)composer;
         if (skipComposer.H()) {
            skipComposer.Y();
            return Unit.INSTANCE;
         }
      }

      Painter painter = IconResources.loadPainter(2131231358, composer, 0);
      String description = AppStrings.current(composer).toolbarIconLabel();
      ComposerImpl impl = (ComposerImpl)composer;
      impl.e0(1573113757);
      // The colours come from DesignSystem.LocalCustomColors and go through DesignSystem.toColor
      // before being passed with the painter.
      CustomColors colors = (CustomColors)impl.l(DesignSystem.LocalCustomColors);
      impl.s(false);
      r0_2.a(painter, description, null, DesignSystem.toColor(colors.iconBrandDefault), composer, 0, 4);
      return Unit.INSTANCE;
   }
}
