package app.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertEquals
import org.junit.Test

/** A Glide module named by its class is built and handed back. */
class UiHelperTest {
    class NamedModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aModuleNamedByItsClassIsReturned() {
        assertEquals(NamedModule::class.java, instantiateModule(NamedModule::class.java.name).javaClass)
    }
}
