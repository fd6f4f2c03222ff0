/*
 * Zero-argument action that first runs a supplied action and then launches a coroutine on the
 * host's scope: a ScopeLaunchLambda when kind is 0, a ScopeClearLambda for any other kind.
 */
package app.webview2;

import session.ScopeClearLambda;
import session.ScopeLaunchLambda;
import session.ScopeOwner;

import app.coroutines.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ScopeLaunchAction implements Function0 {
   public final int kind;
   public final Function0 action;
   public final ScopeOwner host;

   public ScopeLaunchAction(Function0 action, ScopeOwner host, int kind) {
      this.kind = kind;
      this.action = action;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // The supplied action runs before the launch, and an exception from it stops the
            // launch.
            this.action.invoke();
            ScopeOwner owner = this.host;
            ScopeLaunchLambda launchLambda = new ScopeLaunchLambda(owner, null);
            CoroutineLauncher.launch(owner.scope, null, null, launchLambda, 3);
            return Unit.INSTANCE;
         }
         default: {
            this.action.invoke();
            ScopeOwner owner = this.host;
            ScopeClearLambda clearLambda = new ScopeClearLambda(owner, null);
            CoroutineLauncher.launch(owner.scope, null, null, clearLambda, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
