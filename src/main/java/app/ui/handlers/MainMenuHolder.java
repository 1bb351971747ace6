package app.ui.handlers;

import com.brilelor.TeluguDictionary.activities.MainMenu;

import popup.PopupCallback;
import popup.PopupListener;

/** Popup callbacks bound to a {@code MainMenu} instance. */
public final class MainMenuHolder implements PopupCallback, PopupListener {

    /** Target instance of the menu. */
    public final MainMenu menu;

    /**
     * Only stores the menu; this class declares no callback bodies.
     */
    public MainMenuHolder(MainMenu menu) {
        this.menu = menu;
    }
}
