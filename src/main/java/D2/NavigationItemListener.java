package D2;

import com.google.android.material.navigation.NavigationView;

public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
