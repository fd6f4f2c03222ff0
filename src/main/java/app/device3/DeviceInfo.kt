package app.device3

import android.content.Context
import android.os.Build
import be.ManufacturerSupplier
import cd.DeviceTypeProvider
import Hj.ContextSupplier
import Tc.DeviceType

/** Utility for fetching commonly used device information values. */
class DeviceInfo
constructor(
    /** The underlying Android Context. */
    appContext: Context,
) : UiHelpers {
  /**
   * The end-user-visible name for the end product.
   *
   * @see [Build.MODEL]
   */
  override val model: String = Build.MODEL ?: DEFAULT_STRING

  /**
   * The consumer-visible brand with which the product/hardware will be associated, if any.
   *
   * @see [Build.BRAND]
   */
  override val manufacturer: String by
  lazy(LazyThreadSafetyMode.PUBLICATION, ManufacturerSupplier(Build.BRAND ?: DEFAULT_STRING, 25))

  /**
   * The OS build ID, which is a string that uniquely identifies a build of the OS.
   *
   * @see [Build.ID]
   */
  override val buildId: String = Build.ID ?: DEFAULT_STRING

  /**
   * The name of the operating system.
   */
  override val osName: String = "Android"

  /**
   * The user-visible version string of the OS build.
   *
   * @see [Build.VERSION.RELEASE]
   */
  override val osVersion: String = Build.VERSION.RELEASE ?: DEFAULT_STRING


  // This is nullable, unlike the other values, because the supplier may not produce a level.
  override val apiLevel: Int? by lazy(LazyThreadSafetyMode.PUBLICATION, ContextSupplier(appContext, 3))

  override val timeZone: String by lazy(LazyThreadSafetyMode.PUBLICATION, DeviceInfoSupplier.TIMEZONE_SUPPLIER)

  override val architecture: String by
  lazy(LazyThreadSafetyMode.PUBLICATION, DeviceInfoSupplier.ARCH_SUPPLIER)

  override val currentLocale: String by
  lazy(LazyThreadSafetyMode.PUBLICATION, ContextSupplier(appContext, 1))

  override val locales: List<String> by
  lazy(LazyThreadSafetyMode.PUBLICATION, ContextSupplier(appContext, 2))

  // DeviceNameSupplier reads model and manufacturer from this instance. Both are initialized
  // first, and the supplier only runs on first access after construction.
  override val displayName: String by
  lazy(LazyThreadSafetyMode.PUBLICATION, DeviceNameSupplier(this, 0))

  override val osMajorVersion: String by
  lazy(LazyThreadSafetyMode.PUBLICATION, DeviceNameSupplier(this, 1))

  override val coreInfo: DeviceType by
  lazy(LazyThreadSafetyMode.PUBLICATION, DeviceTypeProvider(model, appContext))

  companion object {
    private const val DEFAULT_STRING = ""
  }
}
