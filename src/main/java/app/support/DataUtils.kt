/*
 * Supplies screen-level Compose content for a store locator shown in a modal bottom sheet, plus
 * helpers for Ktor content types and for relocating the WorkManager database. The sheet composable
 * subscribes to the component's child stack and renders the active child through ChildContent. The
 * charset helpers read or add a case-insensitive "charset" parameter. The migration runs only when
 * the old database file exists, and it moves each related file with File.renameTo.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.work.Logger
import app.theme.DesignSystem
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.DelegatingStoreLocatorComponent
import shop.StoreDetailChild
import shop.StoreListChild
import shop.StoreLocatorChild
import java.io.File
import java.nio.charset.Charset

/**
 * Chooses the screen by the runtime type of the child and passes along that child's component.
 */
@Composable
fun ChildContent(child: StoreLocatorChild) {
    when (child) {
        is StoreListChild -> StoreLocatorScreen(child.component)
        is StoreDetailChild -> StoreDetailScreen(child.component)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DelegatingStoreLocatorComponent.ScreenContent(modifier: Modifier) {
    // Exposes the child stack as Compose state, so the sheet content recomposes whenever the
    // active child changes.
    val stack = childStack.subscribeAsState()
    val scope = rememberCoroutineScope()
    // The sheet starts expanded and skips the half-expanded state, so it only moves between hidden
    // and fully expanded.
    val scaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
    )
    // Only the top two corners are rounded, using the d spacing value from the current
    // design-system spacing.
    val shape = DesignSystem.spacingLocal.current.let {
        RoundedCornerShape(topStart = it.d, topEnd = it.d)
    }
    ModalBottomSheetLayout(
        sheetContent = { ChildContent(stack.value.active.instance) },
        sheetState = scaffoldState,
        sheetShape = shape,
        sheetBackgroundColor = DesignSystem.ammpColorValue(DesignSystem.backgroundDefault),
        content = { SheetBackground(scaffoldState, this@ScreenContent) }
    )
    // The show action is remembered per sheet state, and the effect below runs it once per
    // sheet state.
    val showSheet: suspend CoroutineScope.() -> Unit = remember(scaffoldState) {
        { scaffoldState.show() }
    }
    LaunchedEffect(scaffoldState) { showSheet() }
}

/**
 * Takes the first parameter whose name matches "charset" in any case. A missing parameter gives
 * null, and so does a name that Charset.forName rejects, because both illegal and unsupported
 * names raise IllegalArgumentException subclasses.
 */
fun ContentType.getCharset(): Charset? {
    val charsetValue = parameters.firstOrNull { it.name.equals("charset", ignoreCase = true) }?.value
    return charsetValue?.let { value ->
        try {
            Charset.forName(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

fun Context.migrateWorkDatabase() {
    // Moves the WorkManager database and its extra files into the no-backup directory.
    val oldDb = getDatabasePath("androidx.work.workdb")
    if (oldDb.exists()) {
        Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
        val newDb = File(NoBackupDirectory.get(this), "androidx.work.workdb")
        val dbPaths = WorkDatabasePaths.EXTRA_FILES
        // Each extra file is moved next to the database, followed by the database file itself.
        val migrations = LinkedHashMap<File, File>()
        for (dbPath in dbPaths) {
            // Each extra path is built by appending the suffix string to the full database path,
            // so the old and new files share the same suffix.
            migrations[File(oldDb.path + dbPath)] = File(newDb.path + dbPath)
        }
        // Adding the pair to the LinkedHashMap keeps insertion order, so the database file is
        // handled after all its extra files. Sources that do not exist are skipped.
        for ((oldFile, newFile) in migrations + (oldDb to newDb)) {
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    Logger.get().warning(
                        WorkDatabasePaths.TAG, "Over-writing contents of $newFile"
                    )
                }
                // renameTo reports failure by returning false rather than throwing, so a failed
                // move is only logged and the loop carries on.
                val renamed = oldFile.renameTo(newFile)
                val statusMessage = if (renamed) {
                    "Migrated ${oldFile}to $newFile"
                } else {
                    "Renaming $oldFile to $newFile failed"
                }
                Logger.get().debug(WorkDatabasePaths.TAG, statusMessage)
            }
        }
    }
}

/**
 * Returns the receiver unchanged when a charset parameter already matches the name, ignoring case.
 * Otherwise it appends a new parameter, so text/plain; charset=ISO-8859-1 with UTF-8 becomes
 * text/plain; charset=ISO-8859-1; charset=UTF-8.
 */
fun ContentType.withCharset(charset: Charset): ContentType {
    val charsetName = charset.name()
    // The branches for zero and one parameter give the same answer as the general any check.
    val hasCharset = when (parameters.size) {
        0 -> {
            false
        }
        1 -> {
            parameters[0].let { property ->
                property.name.equals("charset", ignoreCase = true) && property.value.equals(
                    charsetName, ignoreCase = true
                )
            }
        }
        else -> {
            parameters.any { property ->
                property.name.equals("charset", ignoreCase = true) && property.value.equals(
                    charsetName, ignoreCase = true
                )
            }
        }
    }
    if (hasCharset) {
        return this
    }
    return ContentType(contentType, contentSubtype, parameters + HeaderValueParam("charset", charsetName))
}
