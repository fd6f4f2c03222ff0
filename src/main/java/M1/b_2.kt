package M1

import android.content.Context
import android.content.Intent
import androidx.core.graphics.drawable.IconCompat

/**
 * The parts of one launcher shortcut, filled in by its creator: [a] context, [b] id, [c] intents,
 * [d] short label, [e] long label, [f] icon.
 */
class b_2 {
    lateinit var a: Context
    lateinit var b: String
    var c: Array<Intent>? = null
    var d: CharSequence? = null
    var e: CharSequence? = null
    var f: IconCompat? = null
}
