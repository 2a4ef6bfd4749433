// Stand-in for a text field's clear-text end-icon delegate (renamed): the field it clears and its hook.
package widget;

import android.widget.EditText;

public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void onTextCleared();
}
