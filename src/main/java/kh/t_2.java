package kh;

import com.google.gson.JsonElement;

/**
 * A Gson JSON value as the event parsers read it: o(name) is an object's member, or null when the object has
 * none (so an optional field read with a safe call gives null and a required one a NullPointerException),
 * h() a number as a Long, i() a number, j() a string, g() an object, b() a boolean. Written in Java so that o's result
 * reaches the Kotlin parsers as a platform type, as Gson's own member lookup does.
 */
public final class t_2 {
    public final JsonElement element;

    /** An object's members by name (Gson's member map, as the user parse walks it); empty for other values. */
    public final java.util.Map<String, JsonElement> a;

    public t_2(JsonElement element) {
        this.element = element;
        this.a = element.isJsonObject() ? element.getAsJsonObject().asMap() : java.util.Collections.emptyMap();
    }

    public t_2 o(String name) {
        JsonElement member = element.getAsJsonObject().get(name);
        return member == null ? null : new t_2(member);
    }

    public long h() {
        return element.getAsLong();
    }

    public Number i() {
        return element.getAsNumber();
    }

    public String j() {
        return element.getAsString();
    }

    public com.google.gson.JsonObject g() {
        return element.getAsJsonObject();
    }

    public boolean b() {
        return element.getAsBoolean();
    }
}
