/*
 * Sets a view's background tint through ViewCompat, which also handles Android versions older than
 * the framework call.
 */
package app.views;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewTints {
    /**
     * Passes the tint straight through; its null handling is ViewCompat's.
     */
    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
