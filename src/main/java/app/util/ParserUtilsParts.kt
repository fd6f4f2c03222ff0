package app.util

import builtins.BuiltInsPackageFragment
import common.readBuiltInsBinaryVersion
import descriptors.ModuleDescriptor
import errors.UninitializedMessageException
import java.io.InputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoderException
import markup.HtmlParser
import metadata.BuiltInsBinaryVersion
import metadata.BuiltInsExtensions
import model.Application
import model.Inp
import name.FqName
import nodes.Document
import parser.HtmlTreeBuilder
import parser.TokenType
import proto.PackageFragmentProto
import protobuf.ExtensionRegistryLite
import protobuf.InvalidProtocolBufferException
import reader.SourceReader
import storage.StorageManager
import tokens.Token

// Moved as they stand from ParserUtils.kt: the Kotlin compiler's built-ins package fragment read, two JSON model parses
// and an HTML parse (the compiler's BuiltInsPackageFragment, ModuleDescriptor, StorageManager, protobuf's
// ExtensionRegistryLite, model.Application/Inp, an HTML tree builder and its tokens, in no file).
fun readBuiltInsPackageFragment(
    fqName: FqName, storageManager: StorageManager, module: ModuleDescriptor, stream: InputStream
): BuiltInsPackageFragment {
    val ourVersion = BuiltInsBinaryVersion.INSTANCE
    // stream.use closes the stream on every path, including when parsing throws; the
    // unsupported-version error is raised only after it has been closed.
    val (version, packageFragment) = stream.use {
        val version = readBuiltInsBinaryVersion(stream)

        // A 0.x version has to match exactly; otherwise the major versions must match
        // and the stored minor version may not be newer than ours.
        val isCompatible = if (version.major == 0) {
            ourVersion.major == 0 && version.minor == ourVersion.minor
        } else {
            // With our version at 1.4, a stored 1.3 passes, while 1.5 or 2.1 fail; with ours at
            // 0.4, only a stored 0.4 passes.
            version.major == ourVersion.major && version.minor <= ourVersion.minor
        }
        // An incompatible version yields null without reading the rest of the stream, and that
        // null becomes the exception below.
        val packageFragment = if (isCompatible) {
            val extensionRegistry = ExtensionRegistryLite()
            BuiltInsExtensions.registerAll(extensionRegistry)
            val input = com.google.crypto.tink.shaded.protobuf.i_2(stream)
            // Parsing leniently allows missing required fields, so the checks below can attach the
            // partly read message to the exception.
            val message = PackageFragmentProto.PARSER.parsePartialFrom(input, extensionRegistry)
            try {
                // A failure here is rethrown carrying the message parsed so far.
                input.a(0)
            } catch (exception: InvalidProtocolBufferException) {
                exception.unfinishedMessage = message
                throw exception
            }
            // Missing required fields are reported as InvalidProtocolBufferException too, so
            // callers handle a single exception type.
            if (!message.isInitialized()) {
                val cause: Throwable = UninitializedMessageException(23, false)
                val exception = InvalidProtocolBufferException(cause.message)
                exception.unfinishedMessage = message
                throw exception
            }
            message
        } else null
        version to packageFragment
    }
    if (packageFragment == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: expected $ourVersion, actual $version. Please update Kotlin"
        )
    }
    return BuiltInsPackageFragment(fqName, storageManager, module, packageFragment, version)
}

/**
 * duration has no null-safe access, while timestamp and target_selector use ?. and may come back
 * null.
 */
fun parserInpFromJson(inputJson: Json): Inp {
    try {
        val duration = inputJson["duration"].asLong

        val timestamp = inputJson["timestamp"]?.asLong

        val targetSelector = inputJson["target_selector"]?.asString

        return Inp(
            duration,
            timestamp,
            targetSelector
        )
    } catch (exception: IllegalStateException) {
        throw JsonDecoderException(
            "Unable to parse json into type Inp",
            exception
        )
    } catch (exception: NumberFormatException) {
        throw JsonDecoderException(
            "Unable to parse json into type Inp",
            exception
        )
    } catch (exception: NullPointerException) {
        throw JsonDecoderException(
            "Unable to parse json into type Inp",
            exception
        )
    }
}

/**
 * Drives the tokeniser by hand, handing each emitted token to the tree builder until EOF has been
 * processed.
 */
fun parseHtml(html: String) : Document {
    val treeBuilder = HtmlTreeBuilder()
    val bytes = html.encodeToByteArray()
    treeBuilder.initialiseParse(SourceReader(null, bytes), HtmlParser(treeBuilder))
    val tokeniser = treeBuilder.tokeniser!!
    val eof = TokenType.EOF
    while (true) {
        // Advance the tokeniser state machine until a token is ready to be emitted
        if (!tokeniser.isEmitPending) {
            tokeniser.state.read(tokeniser, tokeniser.reader)
            continue
        }
        val charsBuilder = tokeniser.charsBuilder
        val charPending = tokeniser.charPending
        var token: Token = charPending
        // Buffered characters go out before the pending token: charsBuilder first, then
        // charsString. isEmitPending stays true meanwhile, so a later pass emits the real token.
        if (charsBuilder.length > 0) {
            val chars = charsBuilder.toString()
            charsBuilder.clear()
            charPending.data = chars
            tokeniser.charsString = null
        } else {
            val charsString = tokeniser.charsString
            if (charsString != null) {
                charPending.data = charsString
                tokeniser.charsString = null
            } else {
                tokeniser.isEmitPending = false
                token = tokeniser.emitPending!!
            }
        }
        treeBuilder.currentToken = token
        treeBuilder.process(token)
        if (token.type == eof) {
            break
        }
        // charPending is reused across passes, so each token is reset after processing; EOF leaves
        // the loop before its reset.
        token.reset()
    }
    // Every still-open element is popped before the reader, tokeniser and tag set are released;
    // only the document is returned.
    while (treeBuilder.stack.isNotEmpty()) {
        treeBuilder.pop()
    }
    treeBuilder.reader.close()
    treeBuilder.tokeniser = null
    treeBuilder.stack.clear()
    treeBuilder.seenTags = null
    return treeBuilder.document
}

fun parserApplicationFromJson(inputJson: Json): Application {
    try {
        val id = inputJson["id"].asString

        val currentLocale = inputJson["current_locale"]?.asString

        return Application(
            id,
            currentLocale,
        )
    } catch (exception: IllegalStateException) {
        throw JsonDecoderException(
            "Unable to parse json into type Application",
            exception
        )
    } catch (exception: NumberFormatException) {
        throw JsonDecoderException(
            "Unable to parse json into type Application",
            exception
        )
    } catch (exception: NullPointerException) {
        throw JsonDecoderException(
            "Unable to parse json into type Application",
            exception
        )
    }
}
