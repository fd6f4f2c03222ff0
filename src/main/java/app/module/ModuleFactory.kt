/*
 * Builds a new object on each call and ignores its argument. Variant 0 yields a PreferenceStore
 * over the private SharedPreferences file "BBW_Android". Any other variant yields a BagViewModel
 * with its view flag set to true.
 */
package app.module

import android.content.Context

import app.bag.BagViewModel
import app.prefs.PreferenceStore
import app.view.walk.ViewCompatHolder
import app.view.walk.ViewCompatUtils

import java.util.WeakHashMap

// [variant] selects which of the two factory bodies runs.
public class ModuleFactory(
  public val context: Context,
  public val variant: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? = when(variant) {
        0 -> PreferenceStore(context.getSharedPreferences("BBW_Android", Context.MODE_PRIVATE))
        else -> {
            BagViewModel(context).apply {
                // Read for its class-initialisation side effect.
                val viewMap: WeakHashMap<*, *> = ViewCompatHolder.viewMap
                ViewCompatUtils.setViewFlag(this, true)
            }
        }
    }

}
