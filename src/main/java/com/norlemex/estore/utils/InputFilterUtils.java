/*
 * Adds to an EditText's existing filters one that rejects any typed or pasted text containing
 * whitespace or a listed ASCII or full-width punctuation mark.
 */
package com.norlemex.estore.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputFilterUtils {
    private static final Pattern SPACE_OR_SPECIAL =
            Pattern.compile("[\\s`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？-]");

    /**
     * 禁止输入空格和特殊字符：an insertion holding one is dropped. Filters already on the field
     * (a max length, say) stay.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the whole inserted range, so pasting "ab c" inserts
                // nothing. Returning null accepts the input as typed.
                if (SPACE_OR_SPECIAL.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                return null;
            }
        };
        // Copying into a longer array keeps the earlier filters in their order; the new filter
        // runs last.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
