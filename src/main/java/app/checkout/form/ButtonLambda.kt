package app.checkout.form

/** The order sheet's spacing (dp), read where the sheet's state is set ([SheetStateUpdater]). */
object ButtonLambda {
    @JvmField
    val spacing: Float = 16f
}
