package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CaseTransform
    implements TextTransform
{

    @Override
    public final String transform(String text)
    {
        // Mode u gives upper case and l gives lower case; any other value, including a missing
        // one, returns the text unchanged.
        String result = text;
        if (caseMode.equals("u")) {
            result = text.toUpperCase();
        } else if (caseMode.equals("l")) {
            result = text.toLowerCase();
        }
        return result;
    }

    private String caseMode;

    public CaseTransform(JSONObject json)
    {
        caseMode = json.optString("case");
    }
}
