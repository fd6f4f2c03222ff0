package app.compose.runtime;

import androidx.compose.ui.layout.I_2;

import geometry.RectF2;

import menu.MenuSnapshot;

/**
 * Supplies a menu snapshot, and the bounds and offset of a given layout.
 */
public interface FlowHost {
    MenuSnapshot getSnapshot();

    public RectF2 getBounds(I_2 layout);

    public long getOffset(I_2 layout);

}
