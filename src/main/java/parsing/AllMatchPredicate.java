/*
 * Combines lookups with logical AND. A value matches only if every contained lookup accepts it,
 * checked in list order and stopping at the first rejection.
 */
package parsing;

import java.util.ArrayList;

public final class AllMatchPredicate implements Lookup {
  public final java.util.ArrayList predicates;

  public AllMatchPredicate(java.util.ArrayList predicates) {
    super();
    this.predicates = predicates;
  }

  @Override
  public boolean matches(final Object value) {
    // An empty list matches any value.
    if (this.predicates.isEmpty()) {
      return true;
    } else {
      for (Lookup p : (ArrayList<Lookup>) this.predicates) {
        if (!(p.matches(value))) {
          return false;
        }
      }

      return true;
    }
  }
}
