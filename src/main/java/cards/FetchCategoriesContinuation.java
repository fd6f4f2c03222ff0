/*
 * Continuation that keeps the state of HomeContentRepository.fetchCategories between suspensions.
 * Resuming stores the result, sets the sign bit of label and calls fetchCategories again with this
 * object and null for its two other arguments. The repository, names, values and iterator fields
 * are not assigned in this class.
 */
package cards;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class FetchCategoriesContinuation extends ContinuationImpl {
   public HomeContentRepository repository;
   public String[] names;
   public Map values;
   public Iterator iterator;
   public Object result;
   public int label;
   public final HomeContentRepository owner;

   public FetchCategoriesContinuation(HomeContentRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HomeContentRepository.fetchCategories(this.owner, null, null, this);
   }
}
