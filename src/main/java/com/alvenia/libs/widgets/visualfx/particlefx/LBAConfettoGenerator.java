package com.alvenia.libs.widgets.visualfx.particlefx;

import com.alvenia.libs.widgets.visualfx.particlefx.confetto.LBAConfetto;

import java.util.Random;

/** Makes each new confetto of an effect; the manager hands these to the confetti library. */
public interface LBAConfettoGenerator {
    LBAConfetto generateConfetto(Random random);
}
