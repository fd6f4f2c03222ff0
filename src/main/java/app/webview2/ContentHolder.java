/*
 * Keeps one shared ComposableLambda, built at class load around ToolbarIconContent.INSTANCE.
 */
package app.webview2;

import app.gesture.ComposableLambda;

public abstract class ContentHolder {
   public static final ComposableLambda content;

   static {
      ToolbarIconContent lambda = ToolbarIconContent.INSTANCE;
      content = new ComposableLambda(lambda, false, 1630263776);
   }
}
