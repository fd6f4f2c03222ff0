/*
 * Holds one public, mutable HashSet field that stays null until something assigns it.
 */
package app.ui3;

import java.util.HashSet;

public final class PendingSet {
    public HashSet pending;
}
