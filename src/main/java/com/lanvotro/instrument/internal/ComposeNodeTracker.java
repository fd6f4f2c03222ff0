package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * Adds no behaviour of its own; it passes the node to the base constructor.
 */
final class ComposeNodeTracker extends ComposeNodeBase {

    public ComposeNodeTracker(LayoutNode node) {
        super(node);
    }
}
