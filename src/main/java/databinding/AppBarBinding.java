/*
 * Pairs the app bar's content holder with its toolbar. The content is a ValueHolder, so a caller
 * reads the bound view from its value and casts it.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;

/** The views of the main screen's app bar: the content and the toolbar. */
public final class AppBarBinding {
    public final ValueHolder content;
    public final int kind;
    public final Toolbar toolbar;

    public AppBarBinding(ValueHolder content, int kind, Toolbar toolbar) {
        this.content = content;
        this.kind = kind;
        this.toolbar = toolbar;
    }
}
