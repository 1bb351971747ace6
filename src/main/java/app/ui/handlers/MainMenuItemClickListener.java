/*
 * Menu item handler that ignores which item was clicked and starts DetailActivity with the ACTION
 * extra set to 6.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.MenuItem;

import com.brilelor.TeluguDictionary.activities.DetailActivity;
import com.brilelor.TeluguDictionary.activities.MainMenu;

/** OnMenuItemClickListener of {@code MainMenu} instance. */
public final class MainMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    /** Target instance of the menu. */
    public final MainMenu menu;

    public MainMenuItemClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainMenu context = this.menu;
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("ACTION", 6));
        // Returning true marks the click as consumed, so the menu does no further handling for it.
        return true;
    }
}
