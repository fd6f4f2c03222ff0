/*
 * Holds a publicly assignable HashSet of keys, which stays null until something sets it.
 */
package app.compose2;

import java.util.HashSet;

public final class SetHolder {

    public HashSet keys;
}
