/*
 * Toggles MainMenu's isFabMenuOpen and makes the three secondary FABs and their labels match the
 * new state.
 */
package app.ui.handlers;

import android.view.View;

import com.brilelor.TeluguDictionary.activities.MainMenu;

/** The main FAB: opens the FAB menu when it is closed and closes it when it is open. */
public final class IndexedClickListener implements View.OnClickListener {
    public final MainMenu menu;
    public final int index;

    public IndexedClickListener(MainMenu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The flag flips first, so the new state picks the visibility and animations. Example:
        // when the menu is open, a tap sets GONE and plays the hide animations.
        menu.isFabMenuOpen = !menu.isFabMenuOpen;
        int visibility = menu.isFabMenuOpen ? View.VISIBLE : View.GONE;
        for (View fab : new View[]{menu.secondaryFabOne, menu.secondaryFabTwo, menu.secondaryFabThree}) {
            fab.setVisibility(visibility);
            fab.startAnimation(menu.isFabMenuOpen ? menu.fabShowAnim : menu.fabHideAnim);
        }
        for (View label : new View[]{menu.labelOne, menu.labelTwo, menu.labelThree}) {
            label.setVisibility(visibility);
            label.startAnimation(menu.isFabMenuOpen ? menu.labelShowAnim : menu.labelHideAnim);
        }
    }
}
