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
        MainMenu m = menu;
        m.isFabMenuOpen = !m.isFabMenuOpen;
        int visibility = m.isFabMenuOpen ? View.VISIBLE : View.GONE;
        for (View fab : new View[]{m.secondaryFabOne, m.secondaryFabTwo, m.secondaryFabThree}) {
            fab.setVisibility(visibility);
            fab.startAnimation(m.isFabMenuOpen ? m.fabShowAnim : m.fabHideAnim);
        }
        for (View label : new View[]{m.labelOne, m.labelTwo, m.labelThree}) {
            label.setVisibility(visibility);
            label.startAnimation(m.isFabMenuOpen ? m.labelShowAnim : m.labelHideAnim);
        }
    }
}
