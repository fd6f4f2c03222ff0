/*
 * Serves clicks on list entries, with index naming the clicked entry and type choosing how source
 * is cast and updated; a source of the wrong class throws ClassCastException on click.
 */
package app.ui7

import android.view.View
import android.widget.Checkable

// type 0 picks an entry of a settings list, otherwise a child of a checkable group is selected
internal class ItemClickListener(
    @JvmField val source: Any, @JvmField val index: Int, @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                source as GridItemPlacer
                source.apply {
                    // Re-applying is skipped when index is already selected, but the settings
                    // window is dismissed either way.
                    if (index != selectedIndex) PlayerControls.applySelection(controls, values[index])
                    controls.settingsWindow.dismiss()
                }
            }
            
            else -> {
                source as tj.H_2
                // Runs only while w is true and index differs from v; a null v counts as
                // different, so the first click always selects.
                if (source.w && (source.v == null || index != source.v)) {
                    source.apply {
                        v = index
                        for (it in 0 until childCount) {
                            getChildAt(it).apply {
                                if (this is Checkable) {
                                    // Only the child whose id matches the clicked view is checked,
                                    // and every other Checkable child is unchecked.
                                    setChecked(view.id == id)
                                }
                            }
                        }
                        // When t is set, index is passed on through it, and s is notified after
                        // that.
                        t?.let { ((it as sj.j_2).a as Sn.t_2).n(index) }
                        s.n(hm.A_2.a)
                    }
                }
            }
        }
    }
}
