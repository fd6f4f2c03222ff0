/*
 * Interface for anything that exposes its children as a List through getChildren.
 */
package app.sync.tree;

import java.util.List;

public interface ChildProvider {
    List getChildren();
}
