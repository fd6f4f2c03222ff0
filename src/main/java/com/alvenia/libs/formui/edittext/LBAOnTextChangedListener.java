package com.alvenia.libs.formui.edittext;

/**
 * Interface used when Text changing on field
 */
public interface LBAOnTextChangedListener {
    /**
     * Called when text is changed on edittext.
     * @param text the new text
     */
    void onTextChange(String text);
}
