/*
 * Adapts an arbitrary no-argument function into a callback with one of two result shapes. Kind 0
 * returns a new StoreFetchRequest built from whatever the delegate returned, so callers get a
 * fresh wrapper on each call. All other kinds invoke the delegate only for its effects and return
 * Unit. The kind is fixed at construction, so a given instance always produces the same shape.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker implements Function0 {
   /**
    * Invoked exactly once per call in every branch; any exception it throws propagates and no
    * result is produced.
    */
   public final Function0 delegate;
   // 0 wraps the delegate's result in a StoreFetchRequest, every other kind only runs it
   public final int kind;

   public DelegatingInvoker(int kind, Function0 delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * For example, new DelegatingInvoker(0, () -> 42).invoke() yields a StoreFetchRequest built
    * from 42. Kind 7 with the same delegate runs it and returns Unit, dropping the 42.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         // The delegate runs before the StoreFetchRequest is constructed, and a null delegate
         // result reaches that constructor unchanged.
         result = new StoreFetchRequest(this.delegate.invoke());
         break;
      // Kinds 1 through 28 each repeat the default branch's two statements, so these values cannot
      // be told apart by behaviour.
      case 1:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 2:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 3:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 4:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 5:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 6:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 7:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 8:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 9:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 10:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 11:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 12:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 13:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 14:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 15:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 16:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 17:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 18:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 19:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 20:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 21:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 22:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 23:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 24:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 25:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 26:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 27:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      case 28:
         this.delegate.invoke();
         result = Unit.INSTANCE;
         break;
      // Negative kinds and kinds above 28 also land here, so out-of-range values are not rejected.
      default:
         this.delegate.invoke();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
