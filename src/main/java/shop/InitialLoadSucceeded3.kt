/*
 * An equality-defined load event that pairs a navigation item with a reload status. Two instances
 * are equal when both fields are equal, and the hash code combines the two field hashes.
 */
package shop

import app.serial.NavigationItem
import app.util.LoadEvent

data class InitialLoadSucceeded3(val navigationItem: NavigationItem, val reloadState: ReloadStatus) : LoadEvent() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InitialLoadSucceeded3) {
            return false
        }
        if (navigationItem != other.navigationItem) {
            return false
        }
        return reloadState == other.reloadState
    }

    /**
     * The hash is 31 times the navigationItem hash plus the reloadState hash, so hashes 2 and 5
     * give 67.
     */
    public override fun hashCode(): Int {
        var result = navigationItem.hashCode()
        result = ((31 * result) + reloadState.hashCode())
        return result
    }

    /**
     * The text labels the event InitialLoadSucceeded and lists both fields.
     */
    public override fun toString(): String {
        return ("InitialLoadSucceeded(" + "navigationItem=" + navigationItem + ", " + "reloadState=" + reloadState + ")")
    }
}
