/*
 * Single-method interface that turns a list into a result of any type.
 */
package util.transform;

import java.util.List;

public interface ListTransform {
	public Object apply(List ts);
}
