/*
 * Unchecked exception that keeps a reference to the Fragment it concerns, alongside its message.
 */
package app.errors

import androidx.fragment.app.Fragment

class FragmentException(val fragment: Fragment, message: String) : RuntimeException(message)
