/*
 * Bundles MainMenu's views: the root drawer, the drawer layout, the nested app bar binding and the
 * navigation drawer. All fields are final and set only by the constructor.
 */
package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/** The views of MainMenu's layout. */
public final class MainMenuBinding {
    /**
     * root and drawerLayout are separate fields of the same type; nothing here requires them to be
     * different objects.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final AppBarBinding appBar;
    public final NavigationView navigationView;

    public MainMenuBinding(DrawerLayout root, DrawerLayout drawerLayout, AppBarBinding appBar, NavigationView navigationView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.appBar = appBar;
        this.navigationView = navigationView;
    }
}
