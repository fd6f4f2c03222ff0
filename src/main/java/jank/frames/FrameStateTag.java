/*
 * Holder stored as a root-view tag, carrying one mutable cache field.
 */
package jank.frames;

import bj.RequestBody2;

public final class FrameStateTag {
	public RequestBody2 cache;
}
