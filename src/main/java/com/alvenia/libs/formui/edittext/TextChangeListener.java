package com.alvenia.libs.formui.edittext;

/** Told by an LBAFormEditText of each change of its text. */
public interface TextChangeListener {
    void onTextChanged(String text);
}
