/*
 * Wraps an Android Context; LocalizedString resolvers read string resources through it.
 */
package app.component.base

import android.content.Context

class ContextHolder(val context: Context)
