package B0;

import androidx.compose.runtime.Composer;

/**
 * The composer's companion: {@link #a} is the marker of an empty slot (Composer.Empty).
 */
public final class m_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private m_2() {
    }
}
