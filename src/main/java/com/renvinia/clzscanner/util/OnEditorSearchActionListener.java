/*
 * Base editor listener that runs onEditorSearch when the user submits a text field with non-empty
 * text, through either the IME search action or an Enter key press.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class OnEditorSearchActionListener implements TextView.OnEditorActionListener {
    public abstract void onEditorSearch(TextView v);

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the Enter key-down event qualifies, so the matching key-up returns false and does
        // not trigger a second search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            CharSequence content = v.getText();
            if (content != null && !TextUtils.isEmpty(content.toString())) {
                onEditorSearch(v);
            }
            // The action is consumed even when the text is empty, so the field's default handling
            // is skipped without a search.
            return true;
        }
        return false;
    }
}
