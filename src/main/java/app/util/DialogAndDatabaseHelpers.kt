package app.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.AppStrings
import app.guesthome.DelegatingRootComponent
import app.theme.toColor
import app.fonts.FontFamilyToken
import app.textstyle.styled
import app.support.AppText
import app.support.appColors
import app.theme.appDimensions
import app.support.appTypography
import app.ui.button.ShortcutButtons
import app.ui.outlined.OutlinedActionButton

@Composable
public fun ContentWithDismissDialog(component: DelegatingRootComponent) {
    Column(
        modifier = Modifier.fillMaxSize().background(toColor(appColors().background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close button aligned to the end of the top bar
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(appDimensions().small),
            horizontalArrangement = Arrangement.End
        ) {
            // Dismissal goes through the component, so the screen itself holds no visibility
            // state.
            IconButton(onClick = component::onDismiss) {
                // No content description is given, so accessibility services do not announce this
                // close button.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(36.dp))
            AppText(
                text = AppStrings.get().title,
                style = appTypography().title.styled(fontFamily = FontFamilyToken.SourceSansRegular)
            )
            AppText(
                text = AppStrings.get().subtitle,
                style = appTypography().body.styled(color = appColors().textSecondary)
            )
            Spacer(modifier = Modifier.height(appDimensions().medium))
            // Shows the message from the component's current state, centred because it may run
            // over several lines.
            AppText(
                text = component.state.content.details.message,
                style = appTypography().emphasis,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(appDimensions().medium))
            // Action indexes are positional: 0 is the primary button and 1 the outlined footer
            // button.
            ShortcutButtons.styledButton(label = AppStrings.get().label, onClick = {
                component.executeAction(0)
            })
            Spacer(modifier = Modifier.height(appDimensions().medium))
            OutlinedActionButton(text = AppStrings.get().footer, outlined = true, onClick = {
                component.executeAction(1)
            })
        }
    }
}

public fun <T> databaseBuilder(context: Context, klass: Class<T>?, name: String?): Y3.p_2<T> {
    // Blank names are rejected too, so "  " fails the same way as null or empty.
    if (name != null && !name.isBlank()) {
        return Y3.p_2(context, klass, name)
    } else {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    }
}

public fun parseCellular(json: kh.t_2): ne.i_2 {
    try {
        // Absent keys give null fields instead of failing, so a Cellular with both values null is
        // a valid result.
        val _technology = json.o("technology")?.j()
        val _carrier_name = json.o("carrier_name")?.j()
        return ne.i_2(_technology, _carrier_name)
    }
    catch (_catch: Throwable) {
        // Only these three exception kinds are wrapped as the parse error; any other Throwable is
        // rethrown unchanged.
        when (_catch) {
            is IllegalStateException, is NumberFormatException, is NullPointerException -> throw (kh.u_2("Unable to parse json into type Cellular", _catch))
            else -> throw _catch
        }
    }
}

public fun instanceKey(clazz: Dm.d_2<*>, qualifier: Jo.a_2?, scopeQualifier: Jo.a_2): String {
    // A null qualifier and one whose value is empty produce the same key.
    val qualifierStr = qualifier?.a.orEmpty()
    // The key joins class, qualifier and scope with colons; a missing qualifier leaves an empty
    // middle part, for example "Foo::scope".
    return "${Mo.a_2.a(clazz)}:$qualifierStr:$scopeQualifier"
}
