package androidx.compose.material3

/** Material 3's icon size under the coded name the composables size their icons by ([b], 24 dp). */
object H0_2 {
    @JvmField
    val b = 24f
}
