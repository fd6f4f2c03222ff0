package app.util

import link.Link
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import remote.RemoteLink

/** A content link opens by its type name, in any case; one without an address or of an unknown type is no link. */
class RemoteLinkTest {
    @Test
    fun aLinkOpensByItsTypeName() {
        assertEquals(Link("Shop", "app://shop", LinkType.SHOP_TAB), RemoteLink("Shop", "app://shop", "Shop Tab Link").toLink())
        assertEquals(LinkType.WEB_VIEW_OVERLAY, RemoteLink(null, "https://example.test", "Modal Web-View Link").toLink()?.type)
        assertNull(RemoteLink("Shop", null, "native link").toLink())
        assertNull(RemoteLink("Shop", "app://shop", "carrier pigeon").toLink())
    }
}
