package app.viewmodel;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.a0_2;

import s2.I_2;

/**
 * Factory whose constructor argument fixes which view model a() returns; the requested class
 * argument is ignored.
 */
public final class ViewModelFactory implements a0_2 {
    // selects which view model this factory builds
    public final int classId;

    public ViewModelFactory(final int n) {
        this.classId = n;
    }

    @Override
    public final Y_2 a(final Class clazz) {
        // classId 0 gives ScopedViewModel and 1 gives I_2(true); every other value, negatives
        // included, falls through to z2.a_2.
        switch (this.classId) {
            case 1: {
                return new I_2(true);
            }
            case 0: {
                return new ScopedViewModel();
            }
            default: {
                return new z2.a_2();
            }
        }
    }
}
