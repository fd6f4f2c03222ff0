package app.support;

import com.apollographql.apollo3.api.BPossibleTypes;
import com.apollographql.apollo3.api.BTerm;
import com.apollographql.apollo3.api.BooleanExpression;
import com.apollographql.apollo3.api.BooleanExpressions;
import com.apollographql.apollo3.api.json.JsonReader;
import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.MutableValueExtKt;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * One-element lists (the response-name lists of the GraphQL adapters, single errors), state updates, and
 * the GraphQL adapters' type conditions and missing-field failures, as graphql.core and Ld do them.
 */
public final class ParsingUtils {

    /** A product's id as an analytics attribute (a JSON string, as the home screen's product tile click sends it). */
    public static kotlinx.serialization.json.JsonPrimitive toProductId(String productId) {
        return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(productId);
    }
    private ParsingUtils() {
    }

    public static <T> List<T> wrapSingleton(T value) {
        return Collections.singletonList(value);
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateState(MutableValue state, Function1 transform) {
        MutableValueExtKt.update(state, transform);
    }

    public static BooleanExpression<BPossibleTypes> fromStrings(String... typenames) {
        return BooleanExpressions.possibleTypes(typenames);
    }

    public static boolean evaluateAccess(BooleanExpression<BTerm> expression, Set<?> falseVariables, String typename,
                                         Set<?> deferredFragmentIdentifiers) {
        return Ld.e_2.g(expression, falseVariables, typename, deferredFragmentIdentifiers);
    }

    @SuppressWarnings("unchecked")
    public static <T> T missingField(JsonReader reader, String name) {
        return (T) graphql.core.AdaptersKt.missingField(reader, name);
    }
}
