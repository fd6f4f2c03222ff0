/*
 * Groups small helpers for Android views, Compose legal-link UI and Ktor responses. The resolve
 * functions read a styled attribute, preferring a resource id loaded through the context and
 * falling back to the attribute array's own value. RenderPrimaryPanel owns a visibility flag: its
 * button sets it, and while it is set, renderModalSheet shows a bottom sheet. That sheet's content
 * is RenderSignInBanner, a lazy list with one RenderLegalSection row per legal link.
 * resolveHttpResult turns a Ktor response into an HttpSuccess or HttpFailure for a
 * ResponseCallback, deserializing 2xx bodies by the request's type.
 */
package app.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import callback.ResponseCallback
import com.dorsazo.bbw.R
import app.support.AppText
import design.AppColorSet
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.toMap
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import legal.LegalLink
import request.ApiRequest
import result.HttpFailure
import result.HttpSuccess
import shop.LegalComponent
import app.strings.appStrings
import strings.resolveText
import text.TextFormat
import app.theme.LocalAppColors
import theme.LocalAppTypography
import utils.JsonDeserialization

object ProxyUtils {

    // Dynamically create a proxy implementation for a given interface type.
    // The handler decides how each interface method should behave at runtime.
    fun <T: Any> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
        // A null handler yields null rather than a proxy, so callers must handle a missing
        // implementation.
        if(handler == null){
            return null
        }else{
            // The proxy is defined in ProxyUtils's own class loader, so the requested interface
            // must be visible from it. Proxy.newProxyInstance also rejects a type that is not an
            // interface with IllegalArgumentException.
            val loader = ProxyUtils::class.java.classLoader
            val proxy = Proxy.newProxyInstance(loader, arrayOf(type), handler)
            return type.cast(proxy)
        }
    }

    /**
     * Same lookup as resolveColorStateList, but for AppCompat's TintTypedArray wrapper.
     */
    fun resolveColorStateListFromWrapper(context: Context, styledAttributes: TintTypedArray, attr: Int): ColorStateList? {
        if(styledAttributes.hasValue(attr)){
            val id = styledAttributes.getResourceId(attr, 0)
            // Id 0 means the attribute holds a literal value rather than a resource reference, so
            // the context lookup is skipped.
            if(id != 0){
                val newCST = ContextCompat.getColorStateList(context, id)
                if(newCST != null) return newCST
            }
        }
        // Reached for literal colors, missing attributes, or a failed context lookup; the wrapper
        // itself may then return null.
        return styledAttributes.getColorStateList(attr)
    }

    /**
     * Loads the list through ContextCompat with this context, so a referenced resource resolves
     * against the context's theme. It falls back to the array's own value otherwise.
     */
    fun resolveColorStateList(context: Context, wrapper: TypedArray, attrIndex: Int): ColorStateList? {
        if(wrapper.hasValue(attrIndex)){
            val id = wrapper.getResourceId(attrIndex, 0)
            if(id != 0){
                val loadedList = ContextCompat.getColorStateList(context, id)
                if(loadedList != null) return loadedList
            }
        }
        return wrapper.getColorStateList(attrIndex)
    }

    /**
     * Loads a referenced drawable through AppCompatResources before falling back to the array's
     * drawable; it returns null only when neither yields one.
     */
    fun resolveDrawable(context: Context, wrapper: TypedArray, attrIndex: Int): Drawable?{
        if(wrapper.hasValue(attrIndex)){
            val id = wrapper.getResourceId(attrIndex, 0)
            if(id != 0){
                val loadedDrawable = AppCompatResources.getDrawable(context, id)
                if(loadedDrawable != null) return loadedDrawable
            }
        }
        return wrapper.getDrawable(attrIndex)
    }


    /**
     * Compares the user's font scale with a fixed threshold: 1.15 gives false, while 1.3 and above
     * give true.
     */
    fun isLargeFontScale(context: Context): Boolean{
        return context.resources.configuration.fontScale >= 1.3f
    }

    /**
     * Returns a pixel size, following one level of theme-attribute indirection. Any other value,
     * or an absent one, goes through the wrapper with defaultPx as the fallback.
     */
    fun resolveDimensionPixelSize(
        context: Context,
        wrapper: TypedArray,
        attrIndex: Int,
        defaultPx: Int
    ): Int {
        // Scratch holder filled by getValue. It is needed to inspect the raw type before any
        // conversion to pixels.
        val typedValue = TypedValue()
        // Grab the theme‐attr (or plain) value into typedValue
        if (wrapper.getValue(attrIndex, typedValue)) {
            // Is it a theme‐attr reference? (TYPE_ATTRIBUTE == 2)
            if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // Ask the Resources to resolve that attr to a real dimen (in px)
                val result = context.theme.obtainStyledAttributes(intArrayOf(typedValue.data))
                // getDimensionPixelSize(index, default) on this little sub‐wrapper
                val dimension = result.getDimensionPixelSize(0, defaultPx)
                // The temporary styled array must be recycled before returning, or its pooled
                // storage is not released.
                result.recycle()
                return dimension
            }
        }
        // Normal dimen (either literal or R.dimen.XXX) resolves right here
        return wrapper.getDimensionPixelSize(attrIndex, defaultPx)
    }

    /**
     * Lays out every link of the component in a scrolling column. The click callback is passed
     * unchanged to each row.
     */
    @Composable
    fun RenderSignInBanner(context: Context, component: LegalComponent, onSignInBannerClick: () -> Unit){
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // One row is composed per entry in legalLinks; an empty list renders an empty column.
            items(component.legalLinks) { sectionEntry ->
                RenderLegalSection(context, sectionEntry, component, onSignInBannerClick)
            }
        }
    }

    /**
     * Draws one tappable link row, with an extra icon for a single special entry.
     */
    @Composable
    fun RenderLegalSection(context: Context, sectionEntry: LegalLink, component: LegalComponent, onLegalLinkClick: () -> Unit){
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            val linkText = component.linkText(sectionEntry)
            // The accessibility description is the link text joined with a shared hint, while the
            // visible text is the link text alone.
            val linkDescription = TextFormat.join(resolveText(linkText), appStrings().linkHint())
            val cleaned = resolveText(linkText)
            val style = LocalAppTypography.current.link
            AppText(
                text = cleaned,
                modifier = Modifier
                    .padding(12.dp)
                    .clickable {
                        // The click is delegated to the component with the entry, context and
                        // callback. What happens next depends on that component.
                        component.handleLegalLinkClick(sectionEntry, context, onLegalLinkClick)
                    }
                    .semantics(mergeDescendants = false) { contentDescription = linkDescription },
                style = style
            )
            // Only this entry gets the trailing image; the image is decorative, so it has no
            // content description.
            if(sectionEntry == LegalLink.DO_NOT_SELL_OR_SHARE_MY_PERSONAL_INFORMATION_CERTAIN_SATES){
                Image(
                    painter = painterResource(id = R.drawable.ic_serve_content_ic_link_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderPrimaryPanel (
        modifier: Modifier = Modifier,
        component: LegalComponent,
        colorSet: AppColorSet = LocalAppColors.current.primary,
    ){
        // The scope launches the sheet's hide animation from a non-suspending dismiss callback.
        val coroutineScope = rememberCoroutineScope()
        // The flag is remembered across recompositions and decides whether the sheet is composed
        // at all.
        val isSheetVisible = remember { mutableStateOf(false) }

        // A confirmValueChange that always returns true lets the sheet move to any state,
        // including hidden, without veto.
        val modalBottomSheetState = rememberModalBottomSheetState(
            confirmValueChange = { true }
        )

        val onDismiss: () -> Unit = {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }

        Box(modifier = modifier.fillMaxWidth()){
            TextButton(
                onClick = { isSheetVisible.value = true },
                modifier = Modifier.align(Alignment.BottomCenter),
                content = {
                    PanelButtonContent(colorSet, component, isSheetVisible)
                }
            )
        }
        // The sheet exists only while the flag is true. onHide clears it, which removes the sheet
        // from composition.
        if(isSheetVisible.value){
            renderModalSheet (
                component = component,
                modalBottomSheetState = modalBottomSheetState,
                onDismiss = onDismiss,
                onHide = { isSheetVisible.value = false }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderModalSheet(component: LegalComponent, modalBottomSheetState: SheetState,
                         onDismiss: ()-> Unit, onHide: ()-> Unit) {
        // These are read here so the sheet can use the ambient context and dismiss input before it
        // appears.
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val keyboard = LocalSoftwareKeyboardController.current

        // This runs in the composable body, so each recomposition hides the keyboard again and
        // force-clears focus.
        keyboard?.hide()
        focusManager.clearFocus(true)

        // On dismissal the flag is cleared first, then the hide animation is launched. onHide also
        // goes to each link row as its click callback.
        ModalBottomSheet(
            onDismissRequest = {
                onHide()
                onDismiss()
            },
            sheetState = modalBottomSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            content = {
                RenderSignInBanner(context, component, onHide)
            }
        )
    }

    /**
     * Sends exactly one callback result per call unless deserialization throws, in which case the
     * error hook runs and the exception propagates with no callback.
     */
    suspend fun resolveHttpResult(
        request: ApiRequest,
        response: HttpResponse,
        callback: ResponseCallback,
        onDeserializationError: (Throwable, String) -> Unit
    ) {
        val status = response.status.value
        // The body is read as text once up front, because both deserialization and the error hook
        // need it.
        val text = response.bodyAsText()
        val headers = CaseInsensitiveMap<String>()
        // Multi-valued headers are flattened with commas, e.g. values a and b become "a,b".
        // Lookups then ignore case.
        headers.putAll(response.headers.toMap().mapValues { it.value.joinToString(",") })
        // Any status from 200 to 299 counts as success; 300 falls outside the range.
        if (status in 200 until 300) {
            var body: Any? = null
            // Requests typed as Unit skip parsing, so their success carries a null body.
            if (request.typeInfo().kotlinType != typeOf<Unit>()) {
                try {
                    body = JsonDeserialization.deserialize(text, request.typeInfo().kotlinType as KType)
                } catch (e: Throwable) {
                    onDeserializationError(e, text)
                    throw e
                }
            }
            callback.onSuccess(HttpSuccess(status, body, headers))
            return
        }
        // This non-2xx status is reported as a success without a body
        if (response.status == HttpStatusCode.e) {
            callback.onSuccess(HttpSuccess(status, null, headers))
            return
        }
        // Any other status becomes a failure carrying the status code and raw body text.
        val errorText = response.bodyAsText()
        callback.onFailure(HttpFailure(status, errorText, null))
    }
}
