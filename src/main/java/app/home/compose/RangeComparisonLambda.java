/*
 * A flow collector that receives row and column pairs and records whether each new pair comes
 * later than the one before. The previous position lives in the two int states, which emit
 * overwrites after comparing. The boolean result goes to the comparison state. Both selector
 * branches hold the same logic.
 */
package app.home.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import flow.FlowSink;

public final class RangeComparisonLambda implements FlowSink {
   public final int selector;
   public final MutableIntState startRow;
   public final MutableIntState startColumn;
   public final MutableState comparisonState;

   public RangeComparisonLambda(MutableIntState startRow, MutableIntState startColumn, MutableState comparisonState, int selector) {
      this.selector = selector;
      this.startRow = startRow;
      this.startColumn = startColumn;
      this.comparisonState = comparisonState;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      switch(this.selector) {
      case 0: {
          Pair index = (Pair)value;
          // Both parts of the pair are cast to Number and read with intValue, so the pair must
          // hold numeric values.
          int row = ((Number)index.getFirst()).intValue();
          int column = ((Number)index.getSecond()).intValue();
          // True only when the position moved forward since the last value.
          Boolean movedForward = row > this.startRow.getIntValue() || this.startRow.getIntValue() == row && column > this.startColumn.getIntValue();
          // For example, previous (2, 5) and new (2, 7) gives true. A new (1, 9) gives false, and
          // so does an unchanged (2, 5), since an equal position does not count as forward.
          this.comparisonState.setValue(movedForward);
          // The stored position is updated only after the comparison, so the next emission is
          // compared against this pair.
          this.startRow.setIntValue(row);
          this.startColumn.setIntValue(column);
          // Returns Unit without suspending; the completion is never used.
          return Unit.INSTANCE;
      }
         default: {
            Pair index = (Pair)value;
            int row = ((Number)index.getFirst()).intValue();
            int column = ((Number)index.getSecond()).intValue();
            Boolean movedForward = row > this.startRow.getIntValue() || this.startRow.getIntValue() == row && column > this.startColumn.getIntValue();
            this.comparisonState.setValue(movedForward);
            this.startRow.setIntValue(row);
            this.startColumn.setIntValue(column);
            return Unit.INSTANCE;
         }
      }
   }
}
