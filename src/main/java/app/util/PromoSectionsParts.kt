package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import callbacks.FlagCallback
import com.dorsazo.bbw.R
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import lambdas.IndexedLambda
import app.listing2.BackgroundType
import app.listing2.HeaderType
import app.listing2.SpecialtyPlpHeaderData
import org.json.JSONObject
import com.arkivanov.decompose.value.Value

// Moved as they stand from PromoSections.kt: the catalog's specialty listing headers (CommerceComposables.SpecialtyPlpHeader
// and four header drawables, in no file), the consent kit's server purpose data saved through its coded preference holder
// B0.a0_2 (a coded name that other files give other classes), and the compiled body of Decompose's child slot (its
// coded lambdas y6.h, J6, B0.G0_2, IndexedLambda, FlagCallback and ChildrenFactory, in no file).
@Composable
fun SpecialOffersContent() {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(3.dp))
        Text("Specialty PLP Headers", modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
        Box(modifier = Modifier.padding(4.dp).fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The four headers show one case of each layout: full-bleed image, upper-right
                // asset, lower-right asset on a gradient, and lower-right asset over an image.
                CommerceComposables.SpecialtyPlpHeader(SpecialtyPlpHeaderData(plpHeaderType = HeaderType.FULL_BLEED, plpHeaderTitle = "Special Offers", plpHeaderTitleColor = "#FFFFFF", plpHeaderDescription = null, plpHeaderBackgroundType = BackgroundType.IMAGE, plpHeaderBackgroundImage = R.drawable.special_offers_header.toString(), plpHeaderBackgroundColor = "#002D04", plpHeaderAsset = null), "King of Prussia Mall", {}, {}, {})
                CommerceComposables.SpecialtyPlpHeader(SpecialtyPlpHeaderData(plpHeaderType = HeaderType.UPPER_RIGHT_ASSET, plpHeaderTitle = "The Fall Collection", plpHeaderTitleColor = "#000000", plpHeaderDescription = null, plpHeaderBackgroundType = BackgroundType.SOLID_COLOR, plpHeaderBackgroundImage = null, plpHeaderBackgroundColor = "#FFE5CE", plpHeaderAsset = R.drawable.fall_collection_asset.toString()), "King of Prussia Mall", {}, {}, {})
                // The "\n" in the title forces the line break before the price.
                CommerceComposables.SpecialtyPlpHeader(SpecialtyPlpHeaderData(plpHeaderType = HeaderType.LOWER_RIGHT_ASSET, plpHeaderTitle = "All Single Wick \nCandles $5.95", plpHeaderTitleColor = "#000000", plpHeaderDescription = "Limit 24 \u00b7 Use code SPARKLE", plpHeaderBackgroundType = BackgroundType.GRADIENT_COLOR, plpHeaderBackgroundImage = null, plpHeaderBackgroundColor = "#FFDBF2", plpHeaderAsset = R.drawable.candles_asset.toString()), "King of Prussia Mall", {}, {}, {})
                // Background colour is null here because the background type is IMAGE.
                CommerceComposables.SpecialtyPlpHeader(SpecialtyPlpHeaderData(plpHeaderType = HeaderType.LOWER_RIGHT_ASSET, plpHeaderTitle = "Shop Candle Day", plpHeaderTitleColor = "#FFFFFF", plpHeaderDescription = null, plpHeaderBackgroundType = BackgroundType.IMAGE, plpHeaderBackgroundImage = R.drawable.special_offers_header.toString(), plpHeaderBackgroundColor = null, plpHeaderAsset = R.drawable.candle_day_asset.toString()), "King of Prussia Mall", {}, {}, {})
                // The 100.dp spacer leaves room at the end of the scroll so the last header
                // can scroll clear of the bottom edge.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

fun saveUcPurposesServerData(
    mSharedPreferences: B0.a0_2,
    purposeData: JSONObject?,
    topicData: JSONObject?,
    customPrefData: JSONObject?
) {
    val editor = mSharedPreferences.d().edit()
    // A null argument is still written, as the text "null", not removed; readers of these keys
    // must expect that string.
    editor.putString("OT_UC_PURPOSES_PURPOSE_SERVER_DATA", purposeData.toString())
    editor.putString("OT_UC_PURPOSES_TOPIC_SERVER_DATA", topicData.toString())
    editor.putString("OT_UC_PURPOSES_CUSTOM_PREF_OPTIONS_SERVER_DATA", customPrefData.toString())
    // apply() writes asynchronously, so a read straight after this may see the new values in
    // memory before they reach disk.
    editor.apply()
}

// Builds a child slot stored under the "DefaultChildSlot" key.
fun y6.h.createDefaultChildSlot(
    source: J6.f_2,
    serializer: kotlinx.serialization.KSerializer,
    backEnabled: Boolean,
    childFactory: (Any, Any) -> Any
): Value {
    // The slot starts from initialConfiguration, and the saver and restorer share one
    // serializer so saved state can be read back.
    val initialConfiguration = J6.e_2.a
    val stateSaver = J6.b_2(serializer, 0)
    val stateRestorer = J6.b_2(serializer, 1)
    val initialState = J6.c_2(0, initialConfiguration)
    val saveState = B0.G0_2(stateSaver, 17)
    val restoreState = B0.G0_2(stateRestorer, 18)
    val slotTransformer = IndexedLambda(5)
    val slotMapper = IndexedLambda(6)
    val slotCompletion = J6.d_2(0)
    val slotBackHandler = FlagCallback(backEnabled, 11)
    // "DefaultChildSlot" is the key the slot is stored under; a second slot on the same owner
    // would need a different key.
    return ChildrenFactory.createChildren(
        this, source, "DefaultChildSlot", initialState, saveState, restoreState,
        slotTransformer, slotMapper, IndexedLambda(4), slotCompletion, slotBackHandler, childFactory
    )
}
