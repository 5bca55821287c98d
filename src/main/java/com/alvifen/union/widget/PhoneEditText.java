/*
 * Formatting runs in one TextWatcher: afterTextChanged strips the text to digits, cuts it to
 * phoneNum, rewrites it with spaces and restores the cursor. phoneNum drives the group pattern,
 * the length filter and the completeness flag together, so setPhoneNum resets the filter and
 * pushes the current text through the watcher again.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field: keeps digits only, shows them in groups ("138 0000 0000" for 11 digits,
 * groups of four otherwise), stops at the number's length and tells its listener after every
 * change whether the number is complete.
 */
public class PhoneEditText extends AppCompatEditText {
    private int phoneNum = 11;//号码位数
    /**
     * True only while afterTextChanged replaces the text itself. The replace triggers the watcher
     * again, and this flag makes that nested call return before formatting or notifying, so the
     * listener fires once per edit.
     */
    private boolean isFormatting;
    private OnPhoneEditTextChangeListener listener;

    public interface OnPhoneEditTextChangeListener {
        /**
         * @param text       号码（不含空格）
         * @param isPhoneNum 是否已输满位数
         */
        void onTextChange(String text, boolean isPhoneNum);
    }

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        applyMaxLength();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                String digits = getDigits(s.toString());
                if (digits.length() > phoneNum) {
                    digits = digits.substring(0, phoneNum);
                }
                String formatted = format(digits);
                if (!formatted.equals(s.toString())) {
                    // Keep the cursor behind the same digit it was behind before.
                    int cursor = getSelectionEnd() < 0 ? s.length() : getSelectionEnd();
                    // Example: in "138 0000", typing 9 after "13" gives "1398 0000" with the
                    // cursor at 3. Three digits precede it, the text becomes "139 8000 0" and the
                    // cursor goes back to 3, behind the 9.
                    int digitsBeforeCursor = getDigits(s.subSequence(0, Math.min(cursor, s.length())).toString()).length();
                    isFormatting = true;
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                    setSelection(cursorAfterDigits(formatted, digitsBeforeCursor));
                }
                if (listener != null) {
                    // Called on every edit, including those that needed no reformatting, with the
                    // digits only.
                    listener.onTextChange(digits, digits.length() == phoneNum);
                }
            }
        });
    }

    /**
     * useage:设置号码位数（随区号变化）
     */
    public void setPhoneNum(int phoneNum) {
        this.phoneNum = phoneNum;
        applyMaxLength();
        // Re-run the formatting and the listener for the new length.
        Editable text = getText();
        // setText passes through the new length filter before the watcher runs. Text longer than
        // the new limit is therefore first cut by characters, spaces included, and then regrouped.
        setText(text == null ? "" : text.toString());
        setSelection(length());
    }

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener listener) {
        this.listener = listener;
    }

    private void applyMaxLength() {
        // Digits plus the spaces between the groups.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(format(repeat(phoneNum)).length())});
    }

    private String format(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (isGroupStart(i)) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    private boolean isGroupStart(int index) {
        if (index == 0) {
            return false;
        }
        if (phoneNum == 11) {
            return index == 3 || index == 7;
        }
        return index % 4 == 0;
    }

    /**
     * Returns the position just after the digitCount-th digit. It returns 0 for no digits, and the
     * end of the text if the text holds fewer digits than asked.
     */
    private static int cursorAfterDigits(String formatted, int digitCount) {
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
                if (seen == digitCount) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }

    private static String getDigits(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String repeat(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('0');
        }
        return sb.toString();
    }
}
