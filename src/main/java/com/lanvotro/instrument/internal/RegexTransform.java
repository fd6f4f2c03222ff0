package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Applies a regex find-replace to text content.
 */
public final class RegexTransform
    implements TextTransform
{

    @Override
    public final String transform(String text)
    {
        // The pattern and replacement use Java regex syntax, so $ and a backslash in the
        // replacement have special meaning.
        String replaced = text.replaceAll(regex, replacement);
        return replaced;
    }

    private String regex;

    private String replacement;

    public RegexTransform(JSONObject json)
    {
        regex = json.optString("regex");
        replacement = json.optString("replacement");
    }
}
