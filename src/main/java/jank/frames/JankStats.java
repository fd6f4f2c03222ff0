/*
 * Attaches frame tracking to a window's decor view and requires that view to exist already. The
 * constructor makes sure the root view carries a FrameStateTag with a cache. It then builds a
 * StoreFetchRequest on the decor view and window and posts a task with it to the decor view.
 * Finally it marks itself enabled and sets jankScale to 2.
 */
package jank.frames;

import android.view.View;
import android.view.Window;

import bj.RequestBody2;

import tasks.PostedTask;

public final class JankStats
{
	public final listeners.FrameListener stateHolder;
	public final StoreFetchRequest metricsSource;
	public final float jankScale;
	public boolean isEnabled;

	public JankStats(Window window, listeners.FrameListener listener) {
		boolean enabled = true;
		this.stateHolder = listener;
		View decorView = window.peekDecorView();
		if (decorView != null) {
			View rootView = decorView.getRootView();
			// An existing tag is reused, so instances created on the same root view share one
			// FrameStateTag and its cache.
			Object existingTag = rootView.getTag(2131362461);
			Object tag = existingTag;
			if (existingTag == null) {
				FrameStateTag newTag = new FrameStateTag();
				rootView.setTag(2131362461, newTag);
				tag = newTag;
			}

			if (((FrameStateTag)tag).cache == null) {
				((FrameStateTag)tag).cache = new RequestBody2(8);
			}

			this.metricsSource = new StoreFetchRequest(this, decorView, window);
			this.metricsSource.window.getDecorView().post(new PostedTask(enabled, this.metricsSource, 2));
			// isEnabled is still false at this point, so this branch always sets it to true.
			enabled = this.isEnabled;
			if (!enabled) {
				this.isEnabled = true;
			}

			this.jankScale = 2.0F;
		} else {
			throw new IllegalStateException("window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView");
		}
	}
}
