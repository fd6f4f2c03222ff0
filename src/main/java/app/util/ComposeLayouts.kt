/*
 * Holds a Compose progress bar, a button text-color setter, a JSON reader for a crash count, and
 * reflection helpers that compare Java Type instances, erase them to raw classes and build
 * parameterized types. The progress bar draws two stacked boxes in one outer box: a full-size grey
 * track and a blue fill whose width is the progress fraction. The reflection helpers call
 * themselves on component types and bounds until they reach a Class; none of the functions share
 * state.
 */
package app.util

import android.graphics.Color
import android.widget.Button
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reflect.ParameterizedTypeImpl
import com.datadog.android.rum.model.ViewEvent.Crash
import app.tokens.AppColors
import app.theme.DesignSystem
import app.theme.SpacingTokens
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays

@Composable
fun drawProgressBar(value: Int, max: Int, modifier: Modifier) {
    // A max of zero or below gives 0 instead of dividing by zero; value 3 with max 4 gives 0.75 of
    // the width.
    val progress = if (max > 0) value.toFloat() / max else 0.0f
    val spacing: SpacingTokens =
    DesignSystem.spacingLocal.current
    // The outer box takes its height from the xSmall spacing token, and both inner boxes fill that
    // height.
    Box(modifier = modifier.height(spacing.xSmall).fillMaxWidth(1.0f)) {
        val cornerRadius = 2.dp

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    DesignSystem.toColorLong(AppColors.Gray50.value),
                    RoundedCornerShape(cornerRadius)
                )
        )

        // Filled part; its end corners are only rounded once the bar is full
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(
                    DesignSystem.toColorLong(AppColors.Blue700.value),
                    RoundedCornerShape(
                        cornerRadius,
                        if (progress >= 1.0f) cornerRadius else 0.dp,
                        if (progress >= 1.0f) cornerRadius else 0.dp,
                        cornerRadius
                    )
                )
        )
    }
}

fun applyTextColor(button: Button, str: String?) {
    if (str != null && str.length != 0) {
        // Null or empty strings leave the current color unchanged.
        button.setTextColor(Color.parseColor(str))
    }
}

/**
 * Compares types by structure, not identity, so a Class and a GenericArrayType can match: String[]
 * as a Class and a generic array of String both reduce to comparing String with String.
 */
fun typesEqual(type: Type?, type2: Type?): Boolean {
    if (type === type2) {
        return true
    }
    if (type is Class<*>) {
        return if (type2 is GenericArrayType) {
            typesEqual(type.componentType, type2.genericComponentType)
        } else type == type2
    }
    if (type is ParameterizedType) {
        if (type2 !is ParameterizedType) {
            return false
        }
        // ParameterizedTypeImpl exposes typeArguments directly; other implementations go through
        // actualTypeArguments.
        val typeArguments = if (type is ParameterizedTypeImpl) type.typeArguments else type.actualTypeArguments
        val typeArguments2 = if (type2 is ParameterizedTypeImpl) type2.typeArguments else type2.actualTypeArguments
        // Owner types recurse through typesEqual, but argument arrays are compared with element
        // equals only.
        return typesEqual(type.ownerType, type2.ownerType) && type.rawType == type2.rawType
            && Arrays.equals(typeArguments, typeArguments2)
    }
    if (type is GenericArrayType) {
        return if (type2 is Class<*>) {
            typesEqual(type2.componentType, type.genericComponentType)
        } else {
            if (type2 !is GenericArrayType) {
                false
            } else {
                typesEqual(type.genericComponentType, type2.genericComponentType)
            }
        }
    }
    if (type is WildcardType) {
        if (type2 !is WildcardType) {
            return false
        }
        return Arrays.equals(type.upperBounds, type2.upperBounds) && Arrays.equals(type.lowerBounds, type2.lowerBounds)
    }
    if (type is TypeVariable<*>) {
        if (type2 !is TypeVariable<*>) {
            return false
        }
        // Two type variables match only when the same generic declaration declares them and their
        // names agree.
        return type.genericDeclaration === type2.genericDeclaration && type.name == type2.name
    }
    return false
}

/**
 * A null object, a missing "count" key or a non-numeric value each surfaces as JsonParseException
 * with the original exception as cause.
 */
fun parseCount(jsonObject: JsonObject?): Crash {
    return try {
        Crash(
            jsonObject!!.get("count").asLong
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Crash", e)
    } catch (e2: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Crash", e2)
    } catch (e3: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Crash", e3)
    }
}

/**
 * Erases a Type to the Class used at runtime.
 */
fun getRawType2(type: Type?): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        return type.rawType as Class<*>
    }
    if (type is GenericArrayType) {
        // A zero-length array instance yields the array class, so a generic array of List<String>
        // becomes List[].
        return java.lang.reflect.Array.newInstance(
            getRawType2(type.genericComponentType), 0
        )
            .javaClass
    }
    if (type is TypeVariable<*>) {
        // Type variables erase to Object whatever their bounds.
        return Any::class.java
    }
    if (type !is WildcardType) {
        val typeName = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $typeName"
        )
    }
    // A wildcard erases by its first upper bound, so ? super Integer gives Object.
    return getRawType2(type.upperBounds[0])
}

/**
 * Needs at least one type argument; the resulting type has no owner type.
 */
fun newParameterizedType(cls: Class<*>?, vararg typeArr: Type): ParameterizedTypeImpl {
    if (typeArr.isEmpty()) {
        throw IllegalArgumentException("Missing type arguments for $cls")
    }
    return ParameterizedTypeImpl(null, cls, typeArr as Array<Type>)
}
