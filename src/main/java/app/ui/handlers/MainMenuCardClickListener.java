/*
 * Click handler for MainMenu cards that maps its construction index to a section: 0 opens section
 * 5, 1 opens section 4, and any other index opens section 3.
 */
package app.ui.handlers;

import android.view.View;

import com.brilelor.TeluguDictionary.activities.MainMenu;

/** CardClickListeners for {@code MainMenu} instance. */
public final class MainMenuCardClickListener implements View.OnClickListener {

    /** Index of the host card. */
    public final int index;

    /** Target instance of the menu. */
    public final MainMenu menu;

    public MainMenuCardClickListener(MainMenu menu, int index) {
        this.index = index;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        MainMenu ref = this.menu;
        switch(index) {
            case 0:
                ref.openSection(5);
                return;
            case 1:
                ref.openSection(4);
                return;
            // Any index other than 0 or 1, including negatives, lands here.
            default:
                ref.openSection(3);
        }
    }
}
