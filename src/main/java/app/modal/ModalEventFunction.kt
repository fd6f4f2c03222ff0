/*
 * Zero-argument callback that closes one modal. invoke calls config.update on the slot key chosen
 * by kind, passing a copy with isActive set to false. Kinds 0 to 8 each pick a named key, and
 * every other kind, negative ones included, falls through to FEEDBACK.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import app.util2.SavedStateStore

/**
 * Implementing () -> Unit lets an instance be handed over wherever a plain callback is expected,
 * with the target modal fixed at construction by kind.
 */
class ModalEventFunction(
  private val config: SavedStateStore,
  private val kind: Int,
) : () -> Unit {
  /**
   * Only isActive is changed; copy keeps every other field of the stored entry as it was.
   */
  override fun invoke() {
    when (kind) {
      0 -> config.update(
          ForegroundImageAdapter.GET_NOTIFIED,
          { copy(isActive = false) },
      )
      1 -> config.update(
          ForegroundImageAdapter.TERMS_AND_SERVICES,
          { copy(isActive = false) },
      )
      2 -> config.update(
          ForegroundImageAdapter.NON_US_USER_ERROR,
          { copy(isActive = false) },
      )
      3 -> config.update(
          ForegroundImageAdapter.SIGN_IN,
          { copy(isActive = false) },
      )
      4 -> config.update(
          ForegroundImageAdapter.SIGN_UP,
          { copy(isActive = false) },
      )
      5 -> config.update(
          ForegroundImageAdapter.LOCATION,
          { copy(isActive = false) },
      )
      6 -> config.update(
          ForegroundImageAdapter.NOTIFICATIONS,
          { copy(isActive = false) },
      )
      7 -> config.update(
          ForegroundImageAdapter.APP_UPDATE,
          { copy(isActive = false) },
      )
      8 -> config.update(
          ForegroundImageAdapter.RATE_APP,
          { copy(isActive = false) },
      )
      else -> config.update(
          ForegroundImageAdapter.FEEDBACK,
          { copy(isActive = false) },
      )
    }
  }
}
