package androidx.compose.foundation.layout

/** The content paddings that a scaffold or list hands its content, under the coded name the compiled code uses. */
typealias u0_2 = PaddingValues
