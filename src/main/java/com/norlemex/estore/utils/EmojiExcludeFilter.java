/*
 * An InputFilter that rejects a whole inserted chunk if any character in it is a surrogate half or
 * an other-symbol character, which covers most emoji; returning null accepts the text unchanged.
 */
package com.norlemex.estore.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
