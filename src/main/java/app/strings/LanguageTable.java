/*
 * Pairs the codes "en" and "es" with LocalizedStrings.ENGLISH and SPANISH, passed to A_2.h.
 */
package app.strings;

import im.A_2;

import kotlin.Pair;

public abstract class LanguageTable {
   public static final Object languages = A_2.h(new Pair[]{new Pair("en", LocalizedStrings.ENGLISH), new Pair("es", LocalizedStrings.SPANISH)});
}
