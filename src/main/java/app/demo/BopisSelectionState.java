/*
 * Wraps one BopisState as an immutable selection value; equality is identity of the wrapped state,
 * and the hash and text form come from that same state.
 */
package app.demo;

import app.cards.BopisState;

public final class BopisSelectionState {

   public final BopisState selectedBopisState;

   public BopisSelectionState(BopisState bopisstate) {
      this.selectedBopisState = bopisstate;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof BopisSelectionState)) {
         return false;
      } else {
         BopisSelectionState bopisselectionstate = (BopisSelectionState)obj;
         return this.selectedBopisState == bopisselectionstate.selectedBopisState;
      }
   }

   /**
    * Requires a non-null state, while equals accepts a null state on both sides because it only
    * compares references.
    */
   public final int hashCode() {
      return this.selectedBopisState.hashCode();
   }

   public final String toString() {
      return "State(selectedBOPISState=" + this.selectedBopisState + ")";
   }
}
