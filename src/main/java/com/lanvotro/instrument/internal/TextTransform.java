package com.lanvotro.instrument.internal;

/**
 * A text rewrite made from a JSON config by TransformFactory (RegexTransform, CaseTransform).
 */
public interface TextTransform {
    String transform(String text);
}
