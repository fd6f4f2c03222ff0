package com.alvenia.libs.widgets.visualfx.particlefx.confetto;

/** A confetto of the widget kit's effects: each is one of the confetti library's confetti (see its two kinds here). */
public interface LBAConfetto {
}
