package app.util

import android.content.Context
import actions.ButtonAction
import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import annotations.Annotation
import annotations.AnnotationList
import annotations.Annotations
import annotations.BuiltInAnnotation
import annotations.EmptyAnnotations
import builtins.BuiltIns
import builtins.FunctionNames
import builtins.FunctionTypeAnnotations
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.a_2
import constants.ConstantValue
import constants.IntValue
import constants.StringValue
import core.PreferenceStore
import descriptors.ClassDescriptor
import descriptors.Classifier
import functions.FunctionKind
import functions.FunctionKindResolver
import functions.RegularFunctionKind
import functions.SuspendFunctionKind
import jsonutil.JsonHelper
import logging.LogHelper
import names.ClassId
import names.Fetch
import names.FqName
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceUtils
import resolve.DescriptorUtilities
import types.Annotated
import types.SimpleType
import types.TypeArgument
import types.TypeFactory
import checks.isCompanionObject
import declarations.ClassDeclaration
import lookup.className
import mapping.mappedClassNames
import utils.CollectionUtils
import app.ui.root.HttpStatusException

@Composable
fun RenderButtonBlock(
    action: ButtonAction?,
) {
    ButtonImpl(
        modifier = Modifier
            .then(J0_2.c),
        onClick = { action?.invoke() },
    )
}

/**
 * Content is returned unchanged when IAB is off or the content check fails; otherwise the
 * placeholder is replaced with the bolded active vendor count.
 */
fun replaceVendorCount(context: Context, content: String?): String? {
    var content = content
    val otSharedPreferenceUtils = PreferenceUtils(context, 3)
    if (!otSharedPreferenceUtils.isIabEnabled() || a_2.l(
            content
        )
    ) {
        return content
    }
    val vendorCountString =
        (otSharedPreferenceUtils.store as PreferenceStore).preferences().getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")
    OTLogger.c("IAB2V2Flow", 3, "Getting vendorCountForCategoryString = $vendorCountString")
    // A stored value that is not valid JSON is logged and treated as an empty object, so the count
    // falls back to "0" rather than failing.
    val vendorCountForCategoryJSON: JSONObject =
        if (!a_2.l(
                vendorCountString
            )
        ) try {
            JSONObject(vendorCountString)
        } catch (e: JSONException) {
            LogHelper.log("Error on getting vendor count for categories : ", e, "OTSPUtils", 6)
            JSONObject()
        } else JSONObject()
    val activeVendorsCount: String = JsonHelper.getString("activeIabVendorsCount", vendorCountForCategoryJSON)
    // An empty count is shown as "0", giving "<b>0</b>" instead of empty bold tags.
    return content?.replace(
        "[VENDOR_NUMBER]", "<b>" + activeVendorsCount.ifEmpty { "0" } + "</b>"
    )
}

/**
 * Returns zero when the annotation is absent; a present annotation whose count is not an IntValue
 * throws a cast exception.
 */
fun Annotated.getIntAnnotationValue(): Int {
    val annotation: Annotation =
        annotations.I0(FunctionTypeAnnotations.contextCount)
            ?: return 0
    val value: ConstantValue<*> = annotation.b().getValue(FunctionNames.count)
    return ((value as IntValue).a as Number).toInt()
}

/**
 * Type arguments are laid out as context parameters, then the receiver, then the named parameters,
 * then the return type last; getParameterTypes, getExtensionReceiverType and getValueParameterList
 * read them back by these positions, so the order must not change.
 */
fun createFunctionType(
    builtIns: BuiltIns,
    annotations: Annotations,
    receiverType: Annotated?,
    parameterTypes: List<Annotated>,
    parameterNames: ArrayList<Annotated>,
    returnType: Annotated,
    isSuspendFunction: Boolean
): SimpleType {
    val totalParameterTypes: Int = parameterNames.size + parameterTypes.size
    val arity = totalParameterTypes + (if (receiverType != null) 1 else 0)

    val argumentsList = ArrayList<TypeArgument>(arity + 1)

    // Add parameter types
    val parameterArguments = parameterTypes.map { TypeProjections.of(it) }
    argumentsList.addAll(parameterArguments)

    // Add receiver type if it exists
    CollectionUtils.addIfNotNull(
        argumentsList, if (receiverType != null) TypeProjections.of(receiverType) else null
    )

    parameterNames.forEachIndexed { _, type ->
        argumentsList.add(TypeProjections.of(type))
    }

    val functionTypeArgument = TypeProjections.of(returnType)
    argumentsList.add(functionTypeArgument)

    // The class arity counts every argument except the return type, e.g. two context types, a
    // receiver and one parameter give four, so the class is Function4 with five type arguments.
    val validParameterCount: Int = parameterTypes.size + parameterNames.size + (if (receiverType == null) 0 else 1)

    // Get function class descriptor
    val functionClassId: ClassDescriptor = if (isSuspendFunction)
        builtIns.suspendFunction(validParameterCount)
    else
        builtIns.builtInClass("Function$validParameterCount")

    var finalAnnotations: Annotations = annotations

    // Mark the receiver with an annotation if it is not marked yet
    if (receiverType != null && !finalAnnotations.f0(FunctionTypeAnnotations.receiver)) {
        val annotationEntries = finalAnnotations + BuiltInAnnotation(
            builtIns,
            FunctionTypeAnnotations.receiver,
            emptyMap()
        )
        finalAnnotations = if (annotationEntries.isEmpty()) {
            EmptyAnnotations.instance
        } else {
            AnnotationList(annotationEntries, 0)
        }
    }


    //add param count
    if (parameterTypes.isNotEmpty() && !finalAnnotations.f0(FunctionTypeAnnotations.contextCount)) {
        val value = mapOf(FunctionNames.count to IntValue(parameterTypes.size))
        val tt =
            BuiltInAnnotation(
                builtIns,
                FunctionTypeAnnotations.contextCount,
                value
            )
        val annotationEntries = finalAnnotations + tt
        finalAnnotations = if (annotationEntries.isNotEmpty()) {
            AnnotationList(annotationEntries, 0)
        } else {
            EmptyAnnotations.instance
        }
    }

    // Create the function type
    val functionType: SimpleType =
        TypeFactory.simpleType(TypeFactory.attributesOf(finalAnnotations), functionClassId, argumentsList)

    return functionType
}

/**
 * Returns null unless the annotation has exactly one argument that is a string forming a valid
 * identifier.
 */
fun Annotated.getNameFromAnnotation(): Fetch? {
    val annotation: Annotation? = annotations
        .I0(FunctionTypeAnnotations.parameterName)
    if (annotation == null) return null
    val argumentValue: ConstantValue<*>? = annotation.b().values.singleOrNull()
    val name: String? = (argumentValue as? StringValue)?.a as String?
    if (name == null || !Fetch.isValidIdentifier(name)) {
       return null
    }
    return Fetch.identifier(name)
}

/**
 * Returns the first n type arguments, where n is the recorded context count, or an empty list when
 * none was recorded.
 */
fun Annotated.getParameterTypes(): List<Annotated?> {
    isFunctionTypeLike()
    val n: Int = getIntAnnotationValue()
    if (n == 0) return emptyList<Annotated>()
    return r0().subList(0, n).map { it.type() }
}

fun Annotated.isFunctionTypeLike(): Boolean {
    val kind: FunctionKind? = w0().j()?.getFunctionKind()
    return kind == RegularFunctionKind.instance || kind == SuspendFunctionKind.instance
}

fun Annotated.isSuspendFunctionType(): Boolean {
    val kind: FunctionKind? = w0().j()?.getFunctionKind()
    return kind == SuspendFunctionKind.instance
}

/**
 * Skips the context types and, when marked, the receiver, then drops the final return type
 * argument; for two context types, a receiver and one parameter over five arguments this returns
 * index three only.
 */
fun Annotated.getValueParameterList(): List<TypeArgument> {
    isFunctionTypeLike()
    val arguments: List<TypeArgument> = r0()
    val fromIndex: Int = getIntAnnotationValue()
    val startPosition: Int = fromIndex + (if (isFunctionTypeLike() &&
        annotations.I0(FunctionTypeAnnotations.receiver) != null) 1 else 0)
    return arguments.subList(startPosition, arguments.size - 1)
}

/**
 * The receiver sits right after the context types, so its index equals the context count.
 */
fun Annotated.getExtensionReceiverType(): Annotated? {
    isFunctionTypeLike()
    return if (annotations.I0(FunctionTypeAnnotations.receiver) != null) {
        val index: Int = getIntAnnotationValue()
        r0()[index].type()
    } else null
}

/**
 * Only built-in top-level, non-local classes can name a function kind; anything else yields null.
 */
fun Classifier.getFunctionKind(): FunctionKind? {
    if (this !is ClassDescriptor) return null
    if (!BuiltIns.isBuiltIn(this)) return null
    val classId: ClassId = DescriptorUtilities.classIdOf(this)
    if (!classId.d() || classId.c()) return null
    val packageFqName: FqName = classId.g().b()
    val className: String = classId.f().b()
    return FunctionKindResolver.standard.resolve(className, packageFqName)?.kind
}

// Moved as they stand from PagerAndParserHelpers.kt: kotlin-reflect's JVM erasure of a type and a classifier, on its
// coded internals (Dm.y_2/e_2/d_2/z_2, Gm.s0_2/v0, Mm.e_2/f_2, in no file).
/**
 * Extracts the class representing given type without considering its nullability modifier.
 */
public val Dm.y_2.jvmErasure: Dm.d_2<*>
    get() = m()
        ?.let { it.jvmErasure }
        ?: throw Gm.v0("Cannot calculate JVM erasure for type: $this", 0)

/**
 * A class erases to itself; any other classifier kind is rejected with an exception.
 */
public val Dm.e_2.jvmErasure: Dm.d_2<*>
    get() = when (this) {
        is Dm.d_2<*> -> this
        is Dm.z_2 -> {
            // For a type parameter, erasure is the first class bound, else the first bound of any
            // kind, else Any, so <T : Comparable<T>> erases through Comparable.
            val bounds = upperBounds
            // Prefer the first upper bound that is a class, not an interface or annotation
            val bound = bounds.firstOrNull {
                // The cast to Gm.s0_2 assumes every upper bound has that implementation type; any
                // other implementation throws ClassCastException here rather than falling back.
                val descriptor = (it as Gm.s0_2).a.w0().j() as? Mm.e_2
                descriptor != null && descriptor.d() != Mm.f_2.INTERFACE && descriptor.d() != Mm.f_2.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            bound?.jvmErasure ?: Any::class
        }
        else -> throw Gm.v0("Cannot calculate JVM erasure for type: $this", 0)
    }


// Moved as it stands from ScreenUtilsKt.kt: a tracked companion entry (the compiler's ClassDeclaration, isCompanionObject,
// className and mappedClassNames, in no file).
/** Whether this declaration is a companion object whose outer class is one of [mappedClassNames]. */
fun ClassDeclaration.isTrackedEntry(): Boolean =
    isCompanionObject(this) && className?.outerClassName in mappedClassNames

// Moved as it stands from SupportUtils.kt: kotlin-reflect's class type creation (its descriptor internals
// ClassDescriptorRef, KotlinType, TypeUtils, TypeArgument, in no file).
fun KClassifier.createClassType(arguments: List<KTypeProjection>, isMarkedNullable: Boolean, annotations: List<Annotation>): KotlinType {
    if (this !is ClassDescriptorRef) {
        throw UnsupportedClassifierException("Cannot create type for an unsupported classifier: $this (${this.javaClass})", 0)
    } else {
        // A reference without a descriptor is rejected with the same error as a non-class
        // classifier.
        val classDescriptor = this.descriptor ?: throw UnsupportedClassifierException("Cannot create type for an unsupported classifier: $this (${this.javaClass})", 0)
        val typeRef = classDescriptor.typeConstructor
        typeRef.getParameters().let { parameters ->
            if (parameters.size != arguments.size) {
                // Each argument is matched to a parameter by position, so the counts must agree.
                throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
            }

            // Both branches give the empty set; the annotations are not carried into the type.
            val attributes = if (annotations.isEmpty()) Annotations.EMPTY else Annotations.EMPTY

            val typeParameters = typeRef.getParameters()

            val typeArguments = arguments.mapIndexed { i, projection ->
                val typeRef1 = (projection.type as KotlinType?)?.let { kotlinType ->
                    kotlinType.type
                }

                when (projection.variance) {
                    // A null variance is a star projection; it is built from the class's own type
                    // parameter at the same index, and the projected type is ignored.
                    null -> TypeArgument(typeParameters[i])
                    // For a non-star projection a type is required; a null type throws here.
                    KVariance.INVARIANT -> TypeArgument(typeRef1!!, TypeVariance.INVARIANT)
                    KVariance.IN -> TypeArgument(typeRef1!!, TypeVariance.IN_VARIANCE)
                    KVariance.OUT -> TypeArgument(typeRef1!!, TypeVariance.OUT_VARIANCE)
                    else -> throw HttpStatusException(20)
                }
            }

            return KotlinType(
                TypeUtils.create(
                    attributes,
                    typeRef,
                    typeArguments,
                    isMarkedNullable
                ),
                null
            )
        }
    }
}
