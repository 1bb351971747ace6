/*
 * Carries one untyped value with an int kind; readers cast value to the type they expect.
 */
package databinding;

import android.content.Context;

/** Holds one value: a bound view, or the preferences the rate prompt counts in. */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Opens the private "apprater" preferences with kind 0; AppRater later casts value back to
     * SharedPreferences.
     */
    public ValueHolder(Context context) {
        this(context.getSharedPreferences("apprater", Context.MODE_PRIVATE), 0);
    }
}
