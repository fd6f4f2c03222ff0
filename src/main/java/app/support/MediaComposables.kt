/*
 * Builds a modal bottom sheet screen for entering an email address, and decodes binary
 * spherical-video mesh payloads. TorreBexScreen collects the component's state flow and passes
 * each snapshot down through EmailEntryContent to EmailForm. Edits, submits and help taps from the
 * form go back to the component as callbacks, and the sheet reports its own dismissal.
 * BackHandlerEffect separately watches the soft keyboard and adds space while it is up. On the
 * media side, readOggWaveformChunks walks a possibly deflated chunk stream and hands each mesh
 * chunk to readMesh, which rebuilds vertex and sub-mesh arrays from zig-zag delta indices;
 * describeCaptureFlags turns a bit mask into a readable label.
 */
package app.support

import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.spherical.Projection
import app.buttons.styledButton
import app.torrebex.TorreBexComponent
import app.torrebex.TorreBexState
import app.strings.currentStrings
import app.style.FieldTheme
import app.theme.LocalBackgroundLocal
import app.theme.LocalSpacing
import app.theme.asComposeColor
import app.ui.Separator
import app.ui.TitleWithSubtitle
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TorreBexScreen(
    component: TorreBexComponent,
) {
    val scope = rememberCoroutineScope()
    // Starts Expanded and skips the half-expanded stop, so the sheet settles only fully open or
    // hidden.
    var sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
    )

    val density = LocalDensity.current

    val scrollState = rememberScrollState()

    // Both heights scale with screen height in dp: on an 800 dp screen the minimum is 40 dp and
    // the cap is 720 dp.
    val minimizedSheetHeight = (getScreenHeightDp() * 0.05).dp

    val expandedSheetHeight = (getScreenHeightDp() * 0.9).dp

    // Minimum height for the sheet column. It starts at the 5% height, then onSizeChanged
    // overwrites it with each measured column height, so the column keeps at least the height it
    // last had. remember has no key, so a changed screen height does not reset it.
    val sheetOffset = remember {
        mutableStateOf(minimizedSheetHeight)
    }

    // Recomposes whenever the component's state flow emits, and the same snapshot feeds every
    // child below.
    val state by component.state.collectAsState()

    // Both names read the same LocalSpacing value, so the two top corners get the same radius.
    val localSpacing = LocalSpacing.current
    val smallUtilLocalSpacing = LocalSpacing.current

    val backgroundLocal = LocalBackgroundLocal.current

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .heightIn(min = sheetOffset.value, max = expandedSheetHeight)
                    .verticalScroll(scrollState)
                    .onSizeChanged { size ->
                        sheetOffset.value = with(density) { size.height.toDp() }
                    },
            ) {
                EmailEntryContent(
                    state = state,
                    onEmailChange = component::onEmailChange,
                    onSubmit = component::onSubmit,
                    onHelp = component::onHelp,
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = localSpacing.sheetCorner,
            topEnd = smallUtilLocalSpacing.sheetCorner,
        ),
        sheetBackgroundColor = asComposeColor(backgroundLocal.sheetColor),
        content = {
            LaunchedEffect(sheetState.currentValue) {
                // currentValue changes only when the sheet settles, so the effect restarts for
                // each settled state and reports dismissal once the sheet settles at Hidden.
                if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    component.onDismissed()
                }
            }
        },
    )

    // Runs once when the screen enters composition, asking the sheet to show.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
}

/**
 * Renders nothing of its own until the keyboard is detected; it only contributes extra height.
 */
@Composable
fun BackHandlerEffect() {
    val localView = LocalView.current

    val visibility = remember {
       mutableStateOf(value = false)
    }

    // Tracks whether the soft keyboard is currently shown.
    DisposableEffect(localView) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Recomputed on every global layout pass of the view tree; the check yields false
            // while root insets are not available.
            visibility.value = ViewCompat.getRootWindowInsets(localView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        localView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the same listener on dispose, or when the view changes, stops updates coming
        // from a view that is no longer current.
        onDispose {
            localView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // While the keyboard is up, a spacer of 20% of screen height is emitted, adding that much
    // height after the caller's other content.
    if (visibility.value) {
        Spacer(
            modifier = Modifier.height(
                (getScreenHeightDp() * 0.2).dp
            )
        )
    }
}

@Composable
fun EmailEntryContent(
    state: TorreBexState,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onHelp: (String) -> Unit,
) {
    // Lays out, top to bottom: an image, a title and subtitle, a separator, then the form, all
    // centered and padded sideways by the section gap.
    Column(
        modifier = Modifier
            .padding(horizontal = appSpacing().sectionGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(appSpacing().topGap))
        //Image
        Image(
            painterResource(id = 2131231016),
            contentDescription = currentStrings().imageDescription,
        )

        //Spacer
        Spacer(modifier = Modifier.height(appSpacing().itemGap))

        //Description
        TitleWithSubtitle(
            title = currentStrings().title,
            subtitle = currentStrings().subtitle,
        )

        //Spacer
        Spacer(modifier = Modifier.height(appSpacing().sectionGap))

        Separator(
            color = asComposeColor(appColors().divider),
            orientation = 1,
        )

        //Spacer
        Spacer(modifier = Modifier.height(appSpacing().sectionGap))

        EmailForm(
            state = state,
            onEmailChange = onEmailChange,
            onSubmit = onSubmit,
            onHelp = onHelp,
        )
    }
}

@Composable
fun EmailForm(
    modifier: Modifier = Modifier,
    state: TorreBexState,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onHelp: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The field is editable only while shouldShowButtonLoader equals false, so input is locked
        // while the button shows its loader. The keyboard's Done action hides the keyboard and
        // submits, the same as tapping the button.
        FormTextField(
            value = state.emailAddress,
            onValueChange = { value ->
                onEmailChange(value)
            },
            placeholder = currentStrings().emailHint,
            error = state.emailError,
            enabled = state.shouldShowButtonLoader == true.not(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onSubmit()
                },
            ),
            theme = FieldTheme.DARK,
        )

        //Spacer
        Spacer(modifier = Modifier.padding(top = appSpacing().itemGap))

        //Submit Button
        val submitLabel = currentStrings().submitLabel.uppercase()

        // The label is upper-cased with Kotlin's locale-invariant rules, and the same loader flag
        // drives the button's loading display.
        styledButton(
            label = submitLabel,
            buttonLoadingStatus = state.shouldShowButtonLoader,
            outlined = false,
            modifier = Modifier
                .fillMaxWidth()
                .background(asComposeColor(appColors().buttonBackground)),
            onClick = {
                keyboardController?.hide()
                onSubmit()
            },
        )

        //Spacer
        Spacer(modifier = Modifier.padding(top = appSpacing().itemGap))

        // Whatever value the link callback supplies is forwarded unchanged to onHelp.
        renderHyperlinkText(
            value = currentStrings().helpLabel,
            style = appTypography().linkText,
            onClick = { onHelp(it) },
        )

        //Spacer
        Spacer(modifier = Modifier.padding(top = appSpacing().bottomGap))
    }
}

// Bits: 1 = preview, 2 = video capture, 4 = image capture.
fun Int.describeCaptureFlags(): String {

    // Names are appended in the fixed order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, whatever the
    // bit order. For example, 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE" and 5 gives
    // "IMAGE_CAPTURE|PREVIEW". Zero, or any value with none of the three bits set, gives an empty
    // string.
    val flags = mutableListOf<String>()

    if (and(4) != 0) flags += "IMAGE_CAPTURE"

    if (and(1) != 0) flags += "PREVIEW"

    if (and(2) != 0) flags += "VIDEO_CAPTURE"

    return flags.joinToString("|")

}

/**
 * Parses a spherical video mesh payload into its meshes; returns null when the
 * payload uses an unknown encoding or is malformed.
 */
fun ParsableByteArray.readOggWaveformChunks(): ArrayList<Projection.Mesh>? {
    // A leading byte other than 0 rejects the whole payload before anything else is read.
    if (readUnsignedByte() != 0) return null

    skipBytes(7) // flags and crc

    var input = this
    // The encoding tag picks the source for chunk parsing: a compressed body is inflated into a
    // new buffer, and an uncompressed one is read in place from this buffer.
    val encoding = readInt()
    if (encoding == 0x64666c38) { // "dfl8": deflate-compressed payload
        val inflated = ParsableByteArray()
        // Inflater(true) expects raw deflate data with no zlib header. Calling end() in finally
        // frees its native memory even on the early return.
        val inflater = Inflater(true)
        try {
            val ok = Util.inflate(this, inflated, inflater)
            if (!ok) return null
        } finally {
            inflater.end()
        }
        input = inflated
    } else if (encoding != 0x72617720) { // "raw "
        return null
    }

    val meshes = ArrayList<Projection.Mesh>()
    // Each chunk starts with a 4-byte length counted from the chunk's own start, so the length
    // includes the length field: start 10 and length 20 give end 30. A zero, negative or
    // past-limit length fails the whole parse. An empty body returns an empty list rather than
    // null.
    var chunkStart = input.position
    val limit = input.limit()
    while (chunkStart < limit) {
        val chunkEnd = input.readInt() + chunkStart
        if (chunkEnd <= chunkStart || chunkEnd > limit) return null
        // Chunks of any other type are skipped by jumping to their end.
        if (input.readInt() == 0x6d657368) { // "mesh"
            val mesh = input.readMesh() ?: return null
            meshes.add(mesh)
        }
        // The position is reset to the chunk end because readMesh reads its bit data through a
        // separate ParsableBitArray. That leaves this buffer's position where the vertex count
        // ended.
        input.setPosition(chunkEnd)
        chunkStart = chunkEnd
    }
    return meshes
}

// Reads one zig-zag delta encoded mesh; returns null on out-of-range data.
private fun ParsableByteArray.readMesh(): Projection.Mesh? {
    // The coordinate table is read as plain floats, and vertices later refer to it only by index.
    val coordinateCount = readInt()
    if (coordinateCount < 0 || coordinateCount > 10000) return null
    val coordinates = FloatArray(coordinateCount)
    for (i in 0 until coordinateCount) {
        coordinates[i] = readFloat()
    }

    val vertexCount = readInt()
    if (vertexCount < 0 || vertexCount > 32000) return null

    val log2 = ln(2.0)
    // Index width is ceil(log2(2 × count)) bits, which leaves room for the zig-zag sign bit: 3
    // coordinates give ceil(log2 6) = 3 bits.
    val coordinateBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
    // Bit reading starts at the byte where the vertex count ended. It shares the backing array but
    // keeps its own cursor.
    val bitInput = ParsableBitArray(data)
    bitInput.setPosition(position * 8)

    val vertices = FloatArray(vertexCount * 5)
    // Each vertex has five components, and each component keeps its own running index. A delta is
    // therefore relative to the same component of the previous vertex.
    val lastIndices = IntArray(5)
    var vertexIndex = 0
    for (vertex in 0 until vertexCount) {
        for (component in 0 until 5) {
            val encoded = bitInput.readBits(coordinateBits)
            // Zig-zag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2; with previous index 4 and encoded
            // value 3, the new index is 2.
            val coordinateIndex = ((encoded shr 1) xor -(encoded and 1)) + lastIndices[component]
            if (coordinateIndex >= coordinateCount || coordinateIndex < 0) return null
            vertices[vertexIndex] = coordinates[coordinateIndex]
            lastIndices[component] = coordinateIndex
            vertexIndex++
        }
    }

    // Byte-align before the sub-mesh section.
    bitInput.setPosition((bitInput.position + 7) and 7.inv())

    // After the alignment above, which rounds up to a multiple of 8 (bit 13 becomes bit 16), the
    // count is read as a full 32-bit value.
    val subMeshCount = bitInput.readBits(32)
    // Each sub-mesh header takes 48 bits (texture id, draw mode, index count).
    if (subMeshCount < 0 || subMeshCount > bitInput.bitsLeft() / 48) return null
    // The check above keeps the array no larger than the number of headers that could fit in the
    // remaining bits.
    val subMeshes = arrayOfNulls<Projection.SubMesh>(subMeshCount)
    for (subMesh in 0 until subMeshCount) {
        val textureId = bitInput.readBits(8)
        val drawMode = bitInput.readBits(8)
        val indexCount = bitInput.readBits(32)
        if (indexCount < 0 || indexCount > 128000) return null

        // Vertex index width follows the same rule as for coordinates. The running index restarts
        // at 0 for each sub-mesh, so the first delta is absolute.
        val vertexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
        val positions = FloatArray(indexCount * 3)
        val textureCoords = FloatArray(indexCount * 2)
        var index = 0
        for (counter in 0 until indexCount) {
            val encoded = bitInput.readBits(vertexBits)
            index = ((encoded shr 1) xor -(encoded and 1)) + index
            if (index < 0 || index >= vertexCount) return null
            // Each index expands into three position floats, taken from vertex components 0 to 2,
            // and two texture floats, taken from components 3 and 4.
            val positionOffset = counter * 3
            val vertexOffset = index * 5
            positions[positionOffset] = vertices[vertexOffset]
            positions[positionOffset + 1] = vertices[vertexOffset + 1]
            positions[positionOffset + 2] = vertices[vertexOffset + 2]
            val textureOffset = counter * 2
            textureCoords[textureOffset] = vertices[vertexOffset + 3]
            textureCoords[textureOffset + 1] = vertices[vertexOffset + 4]
        }
        subMeshes[subMesh] = Projection.SubMesh(textureId, drawMode, positions, textureCoords)
    }
    // Every slot of subMeshes is filled in the loop unless the parse returned null earlier, so
    // none stays null here.
    return Projection.Mesh(*subMeshes)
}
