/*
 * Holds one untyped target object and an integer mode, and implements many unrelated interfaces by
 * casting that target to the type each method needs. The secondary constructors choose target and
 * mode together: from a mode number alone, from a Context (cache directory or consent
 * preferences), from a parameter store, a config builder, a view, or a JDBC connection whose
 * product name selects a SQL platform. Each method assumes the constructor produced its matching
 * target type; calling a method meant for another target fails with ClassCastException at the
 * cast. The stored mode itself is read only by toString.
 */
package app.mixed

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.gestures.L0_2
import androidx.compose.ui.platform.e0_2

import animation.AnimationStates
import animation.DecaySpec

import callbacks.ArrayValueVisitor
import callbacks.ToolbarMenuListener

import com.google.gson.internal.bind.q_2
import com.google.gson.reflect.TypeToken
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.c_2

import config.ConfigBuilder

import app.util.HyperlinkUtils
import consent.VendorListStore

import conversion.NamedConverter

import definitions.Definition

import delivery.MessageStatus

import descriptors.ClassEntity

import di.InstanceHolder

import dialects.DerbyPlatform
import dialects.HsqlPlatform
import dialects.OraclePlatform
import dialects.PostgresPlatform
import dialects.VariantPlatform

import eventstore.EventStoreHelper

import flows.BuilderViews
import app.support.StateFlows

import fragments.ActivityResultRecord
import fragments.FragmentHost
import fragments.HostCallbacks
import fragments.MenuProviderEntry

import inject.InstanceProvider

import insets.InsetsData
import insets.InsetsListener

import java.lang.reflect.Type
import java.sql.Connection
import java.sql.SQLException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import javapackages.PackageFragment

import json.DeserializationContext
import json.JsonTree
import json.SerializationContext

import literals.ClassLiteral

import lookup.LookupSource

import mappings.EnumMapping

import menu.MenuCallback
import menu.MenuModel
import menu.ValueSink

import messages.MessageState

import names.ClassIdentifier
import names.Identifier

import org.json.JSONException
import org.json.JSONObject

import origins.OriginKind

import packages.PackageProvider

import panels.PaddedLayout

import persistence.DatabaseException

import platform.ConsentDependencyBundle

import reflection.JavaClassInfo

import registry.DefinitionRegistry

import results.ResultCallback
import results.ResultPayload

import slots.SlotStore

import snapping.DecayFling
import snapping.DistanceCallback
import snapping.FlingAnimations
import snapping.FlingResult

import sql.SqlPlatform
import sql.TypeMapping
import sql.UpsertDefinition
import sql.VersionColumn

import sqlgen.SqlGenerator

import app.functions.ComposeHelpers
import state.ObjectBuffer

import units.TextSizes
import units.UnitTypes

import url.ParameterStore
import url.UrlCodec

import values.ValuesBuilder
import values.ValuesView

import visitors.AnnotationVisitor
import visitors.ArrayVisitor

/**
 * Holder whose behaviour is selected by [mode]; [target] is the object that mode works on.
 */
class ModeSwitchHolder(
    var target: Any?,
    val mode: Int,
) : SqlPlatform, SerializationContext, DeserializationContext, InstanceProvider, AnnotationVisitor,
    NamedConverter, DecayFling, ValuesBuilder, MenuCallback, InsetsListener, ResultCallback {

    /**
     * Creates a new target for the given mode and stores the mode unchanged. Mode 17 leaves target
     * null, and any mode not listed, for example 3, gets SlotStore(2).
     */
    constructor(mode: Int) : this(
        when (mode) {
            14 -> ComposeHelpers.stateOf(false)
            16 -> DefinitionRegistry()
            17 -> null
            19 -> LinkedHashMap<Any?, Any?>()
            20 -> ObjectBuffer(16, 0.toByte())
            28 -> StateFlows.create(MessageState(MessageStatus.RECEIVED))
            else -> SlotStore(2)
        },
        mode
    )

    /**
     * Mode 7 targets the app cache directory. Every other mode ends with the consent
     * SharedPreferences as target, because the else block's last expression is
     * commonPreferences.also, which returns its receiver.
     */
    constructor(context: Context, mode: Int) : this(
        when (mode) {
            7 -> context.cacheDir
            else -> {
                JSONObject()
                JSONObject()
                var prefs: SharedPreferences? = null
                // The base preferences file is always opened, even when a profile-specific file is
                // used afterwards, because the active profile id is read from it.
                val sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "CMP_Prefs",
                    Context.MODE_PRIVATE
                )

                var isProfileEnabled = false
                lateinit var activeProfilePrefs: SharedPreferences
                // When multiple profiles are enabled, the active profile id stored in the base
                // file is passed to c_2 together with the context and base preferences. A missing
                // id falls back to the empty string.
                if (HyperlinkUtils.isMultiProfileEnabled(context)) {
                    isProfileEnabled = true
                    val prefsProfileId =
                        sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    activeProfilePrefs = c_2(context, sharedPreferences, prefsProfileId)
                    prefs = activeProfilePrefs

                }

                // The !! cannot fail here: prefs is assigned on the same path that sets
                // isProfileEnabled to true.
                val commonPreferences = if (isProfileEnabled) prefs!! else sharedPreferences

                // Null or empty strings skip parsing below.
                val consentStatusMap = commonPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
                val legIntStatusMap = commonPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
                commonPreferences.also {
                    // A non-empty stored map must be valid JSON. Otherwise the JSONObject
                    // constructor throws JSONException out of this constructor.
                    if (!(consentStatusMap == null || consentStatusMap.isEmpty())) {
                        val jsonObjectCS = JSONObject(consentStatusMap)

                    }
                    if (!(legIntStatusMap == null || legIntStatusMap.isEmpty())) {
                        val jsonObjectLI = JSONObject(legIntStatusMap)

                    }
                }
            }
        },
        mode
    )

    /**
     * Wraps a parameter store as mode 18. This is the target the methods that cast to
     * ParameterStore expect.
     */
    constructor(encodedParametersBuilder: ParameterStore) : this(encodedParametersBuilder, 18)

    /**
     * Copies builder.values into a new HashMap before making it unmodifiable, so later changes to
     * the builder do not show through the target.
     */
    constructor(builder: ConfigBuilder) : this(Collections.unmodifiableMap(HashMap(builder.values)), 2)

    /**
     * The Int argument is not used. The view always becomes the target, with mode 8.
     */
    constructor(view: e0_2, ignored: Int) : this(view as Any, 8)

    /**
     * Reads the product name once and matches substrings in a fixed order, so the first hit wins.
     * For example, a name containing both "MySQL" and "H2" picks VariantPlatform(1). Unmatched
     * names fall back to ConsentDependencyBundle(26), and the mode is always 1.
     */
    constructor(connection: Connection) : this(
        run {
            val databaseProductName = try {
                connection.metaData.databaseProductName
            } catch (e: SQLException) {
                // A metadata failure is rethrown as DatabaseException with 8 as its first
                // argument, keeping the SQLException as the cause.
                throw DatabaseException(8, e)
            }
            when {
                databaseProductName.contains("PostgreSQL") -> PostgresPlatform()
                databaseProductName.contains("SQLite") -> VariantPlatform(2)
                databaseProductName.contains("MySQL") -> VariantPlatform(1)
                databaseProductName.contains("H2") -> VariantPlatform(0)
                databaseProductName.contains("HSQL Database Engine") -> HsqlPlatform(26)
                databaseProductName.contains("Apache Derby") -> DerbyPlatform(26)
                databaseProductName.contains("Oracle") -> OraclePlatform()
                databaseProductName.contains("Microsoft SQL Server") -> VariantPlatform(3)
                else -> ConsentDependencyBundle(26)
            }
        },
        1
    )

    /**
     * Encodes the name with flag false and each value with flag true, then hands the whole list to
     * the store in one call. An empty iterable still passes the encoded name with an empty list.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val target = target as ParameterStore
        val encodedName = UrlCodec.encode(name, false)
        val encodedValues = values.map { UrlCodec.encode(it, true) }
        target.appendAll(encodedName, encodedValues)
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // Forwards to the view's u field only when it is non-null. Otherwise the mode change is
        // dropped.
        val callback = (target as ActionMenuView).u
        if (callback != null) {
            callback.L(menu)
        }
    }

    /**
     * Returns false at once when the view's z field is null.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).z
        if (listener != null) {
            // Iterating a CopyOnWriteArrayList works on a snapshot, so providers added during the
            // loop are not visited. The loop stops at the first provider whose onMenuItemSelected
            // returns true and later providers are not asked. An empty list yields false.
            val iterator =
                (((listener as ToolbarMenuListener).toolbar as Toolbar).G.b as CopyOnWriteArrayList<*>).iterator()
            do {
                if (!iterator.hasNext()) {
                    return false
                }
            } while (!(iterator.next() as MenuProviderEntry).provider.onMenuItemSelected())
            return true
        }
        return false
    }

    /**
     * Every SQL platform method delegates unchanged to the target cast as ConsentDependencyBundle.
     * Any other target type throws ClassCastException.
     */
    override fun orderGenerator(): SqlGenerator {
        return (target as ConsentDependencyBundle).orderGenerator()
    }

    override fun limitGenerator(): SqlGenerator {
        return (target as ConsentDependencyBundle).limitGenerator()
    }

    override fun addMappings(mapping: TypeMapping) {
        (target as ConsentDependencyBundle).addMappings(mapping)
    }

    override fun supportsIfExists(): Boolean {
        val dependencyBundle = target as ConsentDependencyBundle
        return dependencyBundle.supportsIfExists()
    }

    override fun supportsUpsert(): Boolean {
        val dependencyBundle = target as ConsentDependencyBundle
        return dependencyBundle.supportsUpsert()
    }

    override fun versionColumn(): VersionColumn {
        val dependencyBundle = target as ConsentDependencyBundle
        return dependencyBundle.versionColumn()
    }

    override fun upsertDefinition(): UpsertDefinition {
        val dependencyBundle = target as ConsentDependencyBundle
        return dependencyBundle.upsertDefinition()
    }

    override fun visitEnd() {
    }

    override fun keyGenerator(): SqlGenerator {
        return (target as ConsentDependencyBundle).keyGenerator()
    }

    /**
     * Answers by the runtime type of the target rather than by the product name, so only a
     * PostgresPlatform target gives true.
     */
    override fun isPostgres(): Boolean {
        val db = target as ConsentDependencyBundle
        return db is PostgresPlatform
    }

    /**
     * Uses the same encoding as appendAll: flag false for the name and flag true for the value. It
     * then adds the pair.
     */
    fun appendEncodedParam(name: String, value: String) {
        val key = UrlCodec.encode(name, false)
        val encodedValue = UrlCodec.encode(value, true)
        (target as ParameterStore).append(key, encodedValue)
    }

    /**
     * Encodes the same way as appendEncodedParam, but calls set instead of append on the store.
     */
    fun setEncodedParam(name: String, value: String) {
        val key = UrlCodec.encode(name, false)
        val encodedValue = UrlCodec.encode(value, true)
        (target as ParameterStore).set(key, encodedValue)
    }

    /**
     * Only the name is encoded, so the lookup uses the same encoded key that the append and set
     * methods store.
     */
    fun containsParam(name: String): Boolean {
        val key = UrlCodec.encode(name, false)
        return (target as ParameterStore).contains(key)
    }

    /**
     * Writes the raw string first, so even a null or empty value overwrites OT_CMP_VENDOR_DATA
     * before any parsing. A JSONException from malformed input then leaves only that raw write
     * done.
     */
    @Throws(JSONException::class)
    fun saveVendorData(vendorData: String?) {
        val target = target as SharedPreferences
        target.edit().putString("OT_CMP_VENDOR_DATA", vendorData).apply()


        if (vendorData == null || vendorData.isEmpty()) {
            return
        }

        val vendorDataObject = JSONObject(vendorData)
        // Only input with an iab2V2Vendors object updates the active vendor list. Inside that
        // object, a missing vendors key throws JSONException.
        if (vendorDataObject.has("iab2V2Vendors")) {
            val iab2V2VendorsObject = vendorDataObject.getJSONObject("iab2V2Vendors")
            val vendorsObject = iab2V2VendorsObject.getJSONObject("vendors")
            OTLogger.c("OTCMP", 3, "parseVendorData: $vendorsObject")

            val editor = target.edit()
            VendorListStore.save(vendorsObject, editor, "OT_CMP_ACTIVE_VL")
        }

    }


    /**
     * Like saveVendorData, this writes the raw string first. Here only null skips parsing, so an
     * empty string reaches the JSONObject constructor and throws JSONException.
     */
    @Throws(JSONException::class)
    fun savePurposeData(purposeData: String?) {
        val target = target as SharedPreferences
        target.edit().putString("OT_CMP_PC_DATA", purposeData).apply()


        if (purposeData == null) return

        val purposeDataObject = JSONObject(purposeData)
        // storageKeys, pcUIData, purposeTree and the purposes array are all required. Any missing
        // one throws before the derived maps are written.
        val storageKeysObject = purposeDataObject.getJSONObject("storageKeys")
        val pcUIDataObject = purposeDataObject.getJSONObject("pcUIData")
        val purposeTreeObject = pcUIDataObject.getJSONObject("purposeTree")

        val purposesObject = purposeTreeObject.getJSONArray("purposes")

        val consentStatusObject = JSONObject()
        val legIntStatusObject = JSONObject()


        // Flattens one level of nesting: each purpose and each direct child adds its groupId with
        // consentStatus, and with legIntStatus only when present. For example, purpose G1
        // (consentStatus 1) with child G2 (consentStatus 0, legIntStatus 1) gives {G1:1, G2:0} and
        // {G2:1}. A repeated groupId overwrites the earlier entry.
        for (i in 0 until purposesObject.length()) {
            val purposeObject = purposesObject.getJSONObject(i)

            consentStatusObject.put(
                purposeObject.getString("groupId"),
                purposeObject.getInt("consentStatus")
            )

            if (purposeObject.has("legIntStatus")) {
                legIntStatusObject.put(
                    purposeObject.getString("groupId"),
                    purposeObject.getInt("legIntStatus")
                )
            }

            // Every purpose must have a children array, even an empty one. The length check only
            // skips the inner loop.
            val childrenObject = purposeObject.getJSONArray("children")
            if (childrenObject.length() > 0) {
                for (j in 0 until childrenObject.length()) {
                    val child = childrenObject.getJSONObject(j)
                    consentStatusObject.put(
                        child.getString("groupId"),
                        child.getInt("consentStatus")
                    )

                    if (child.has("legIntStatus")) {
                        legIntStatusObject.put(
                            child.getString("groupId"),
                            child.getInt("legIntStatus")
                        )
                    }

                }
            }


        }
        // All derived keys go through one editor with a single apply at the end. A missing
        // OT_SdkConsents therefore throws before any of them is written.
        val editor = target.edit()
        editor.putString("OT_CMP_PC_GROUPS", purposesObject.toString())
        editor.putString("OT_CMP_CONSENT_STATUS_MAP", consentStatusObject.toString())
        OTLogger.c("OTCMP", 3, "saved consent map with status: $consentStatusObject")
        editor.putString("OT_CMP_LI_STATUS_MAP", legIntStatusObject.toString())
        OTLogger.c("OTCMP", 3, "save leg int map with status: $legIntStatusObject")

        val sdkConsentsObject = storageKeysObject.getJSONObject("OT_SdkConsents")
        editor.putString("OT_CMP_SDK_IDS", sdkConsentsObject.toString())
        OTLogger.c("OTCMP", 3, "saveCurrentTemplateSdksWithStatus: $sdkConsentsObject")

        editor.apply()
    }

    /**
     * Builds a new values view over the store on every call and returns that view's entry set.
     */
    override fun entries(): Set<*> {
        return (BuilderViews.viewOf(target as ParameterStore) as ValuesView).entries()
    }

    override fun getName(): String {
        return (target as EnumMapping).name
    }

    /**
     * Maps a name to its value, converts it, then maps the result back to a name. With
     * valuesByName {A→1}, a converter turning 1 into 2 and namesByValue {2→B}, the result is B. A
     * null conversion or an unmapped result gives null, and an unknown newValue throws at the !!.
     */
    override fun convert(owner: Any?, newValue: String): String? {
        val mapping = target as EnumMapping
        val converter = mapping.base.converter
        val mapped = mapping.valuesByName.get(newValue)!!
        val result = converter.convert(owner, mapped)
        return if (result != null) (mapping.namesByValue as Map<*, *>)[result] as String? else null
    }

    fun flushHost() {
        (target as HostCallbacks).fragmentManager.executePending()
    }

    /**
     * Class literals, enum values, plain values and nested annotations are ignored. Only arrays
     * get a visitor, through visitArray.
     */
    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): AnnotationVisitor? {
        return null
    }

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, entryName: Identifier) {
    }

    override fun visit(name: Identifier?, value: Any?) {
    }

    /**
     * Only an array argument named "b" is collected, by an ArrayValueVisitor given this holder and
     * 2. Every other name returns null, so that array is skipped.
     */
    override fun visitArray(name: Identifier): ArrayVisitor? {
        if ("b" == name.asString()) {
            return ArrayValueVisitor(this, 2)
        }
        return null
    }

    /**
     * Nested classes are resolved through their outer class first, recursively up to the top-level
     * class. The simple name is then looked up in the outer entity's inner-classes scope with
     * FROM_JAVA_LOADER. A missing outer entity, or a classifier that is not a ClassEntity, gives
     * null.
     */
    fun resolveClass(javaClass: JavaClassInfo): ClassEntity? {
        val fqName = javaClass.qualifiedName()
        if (fqName != null) {
            OriginKind.values()
        }
        val declaringClass = javaClass.klass.declaringClass
        var result: ClassEntity? = null
        val outerClass = if (declaringClass != null) JavaClassInfo(declaringClass) else null
        if (outerClass != null) {
            val outerEntity = resolveClass(outerClass)
            val scope = outerEntity?.innerClassesScope()
            val classifier = scope?.findClassifier(javaClass.name(), LookupSource.FROM_JAVA_LOADER)
            return if (classifier is ClassEntity) classifier else result
        }
        // A top-level class without a qualified name cannot be found by package, so it resolves to
        // null.
        if (fqName == null) {
            return null
        }
        val packageName = fqName.parent()
        // Only the first package fragment for the parent package is searched.
        val fragment = (target as PackageProvider).packagesOf(packageName).firstOrNull() as PackageFragment?
        if (fragment != null) {
            result = fragment.members.finder.findClass(javaClass.name(), javaClass)
        }
        return result
    }

    /**
     * Both writers cast target to Parcel, so writeTextUnit works only on a holder whose target is
     * a Parcel.
     */
    fun writeByte2(v: Byte) = (target as Parcel).writeByte(v)

    fun writeFloat2(v: Float) = (target as Parcel).writeFloat(v)

    /**
     * Writes the unit type as a byte code (0, 1 or 2), followed by the value when the type is not 0.
     */
    fun writeTextUnit(packed: Long) {
        // Maps the packed unit type to a byte code: a type equal to 0L writes only byte 0. A type
        // of 4294967296L writes 1 and 8589934592L writes 2, each followed by the float from
        // TextSizes.valueOf.
        val type = TextSizes.typeOf(packed)
        val isZeroType = UnitTypes.isSame(type, 0L)
        var code = 0
        if (!isZeroType) {
            if (UnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (UnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        // The type is read again here and gives the same value as above. The float is therefore
        // written exactly when the type is not 0L.
        if (!UnitTypes.isSame(TextSizes.typeOf(packed), 0L)) {
            writeFloat2(TextSizes.valueOf(packed))
        }
    }

    fun deserialize(json: JsonTree, type: Type): Any? {
        // Calls fromTree on the target's c field with a TypeToken built from the given Type, so
        // parameterized types keep their type arguments.
        val mapper = (target as q_2<*>).c
        return mapper.fromTree(json, TypeToken.get(type))
    }

    /**
     * Registers the definition in the target registry and passes the returned value to
     * ValueSink.consume.
     */
    fun registerDefinition(definition: Definition) {
        ValueSink.consume((target as DefinitionRegistry).register(definition))
    }

    /**
     * Builds a new EventStoreHelper on each call from the holder's Context, SCHEMA_VERSION and a
     * fixed database name. Nothing is cached here.
     */
    override fun get(): Any {
        val context = (target as InstanceHolder).instance as Context
        val schemaVersion = EventStoreHelper.SCHEMA_VERSION
        return EventStoreHelper(schemaVersion, context, "com.google.android.datatransport.events")
    }

    override suspend fun animateFling(
        scope: L0_2,
        offset: Float,
        velocity: Float,
        callback: DistanceCallback,
    ): FlingResult {
        // Starts the decay from an animation state at 0 with the given velocity and uses the
        // target as the decay spec. The offset and callback pass straight through.
        return FlingAnimations.animateDecay(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity, 28),
            target as DecaySpec,
            callback,
        ) as FlingResult
    }

    /**
     * Matches results to launches in first-in, first-out order: each call removes the oldest
     * pending record, even when its fragment is gone. With no record, the result is logged and
     * dropped.
     */
    override fun onResult(result: Any?) {
        val payload = result as ResultPayload
        val host = target as FragmentHost
        val record = host.pendingSenders.pollFirst() as ActivityResultRecord?
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val who = record.who
            // The record holds the fragment's who key rather than the fragment itself. A fragment
            // no longer in the store gets a warning instead of the result.
            val fragment = host.store.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                val resultCode = payload.resultCode
                fragment.onActivityResult(record.requestCode, resultCode, payload.data)
            }
        }
    }

    /**
     * Copies the left, top and right insets into the layout and leaves its bottom inset untouched,
     * then lets the layout apply them. The same insets object is returned.
     */
    override fun onApplyInsets(view: View, insets: InsetsData): InsetsData {
        val left = insets.left()
        val layout = target as PaddedLayout
        layout.insetLeft = left
        layout.insetTop = insets.top()
        layout.insetRight = insets.right()
        layout.applyInsets()
        return insets
    }

    /**
     * Mode 1 is the connection constructor's mode, so its string comes from the selected platform.
     * Other modes use the default object string.
     */
    override fun toString(): String {
        return when (mode) {
            1 -> (target as ConsentDependencyBundle).toString()
            else -> super.toString()
        }
    }

}
