/*
 * Runs the dictionary's main screen: a navigation drawer, a toolbar with a search box, a floating
 * button menu and one content container whose fragment is swapped among home, all words,
 * favourites, history and notes. onCreate builds the view binding, creates the five fragments
 * once, opens the data source on the shared view model and shows the all-words list. It then
 * either opens a word passed in the launching intent or counts the launch for the rating prompt.
 * Each show method pushes a screen onto navigationStack when it replaces the container, and
 * onBackPressed pops that stack to go back, or asks to exit when one screen or none remains.
 * Clicks on the buttons, menu items and search box go to listener objects that are given this
 * activity.
 */
package com.brilelor.TeluguDictionary.activities;

import app.ui.handlers.IndexedClickListener;
import databinding.MainMenuBinding;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.appcompat.app.AlertDialog;

import app.ui.handlers.DismissDialogClickListener;
import app.ui.handlers.ExitDialogClickListener;
import app.ui.handlers.MainMenuCardClickListener;
import app.ui.handlers.MainMenuHolder;
import app.ui.handlers.MainMenuItemClickListener;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import app.notifications.NotificationScheduler;

import app.ui.words.HomeFragment;
import app.ui.words.WordListCallbacks;
import app.ui.words.WordListFragment;

import databinding.ViewBindings;

import model.Screen;
import model.WordListType;

import viewmodel.DataSource;
import viewmodel.MainViewModel;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.brilelor.TeluguDictionary.AppRater;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.brilelor.TeluguDictionary.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import databinding.AppBarBinding;
import databinding.ValueHolder;

import java.util.ArrayList;
import java.util.Stack;

public class MainMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, WordListCallbacks {

    /**
     * Assigned only in onCreateOptionsMenu, so it is null throughout onCreate and until the
     * options menu has been built.
     */
    public SearchView searchView = null;
    public static final int INITIAL_MODE = 0;
    public MainViewModel viewModel;
    /**
     * Created in onCreate with no cursor and later handed to searchView in onCreateOptionsMenu.
     */
    public SimpleCursorAdapter suggestionsAdapter;
    /**
     * The activity's support fragment manager; each show method compares a fragment's own manager
     * against it before showing that fragment.
     */
    public FragmentManager fragmentManager;

    // Fragments
    public WordListFragment allWordsFragment;
    /**
     * Each list fragment is created once in onCreate, and the show methods reuse the same instance
     * on every visit.
     */
    public WordListFragment favouritesFragment;
    public WordListFragment historyFragment;
    public WordListFragment notesFragment;
    public HomeFragment homeFragment;

    // main view
    public MainMenuBinding binding;

    /**
     * Looked up by id after setContentView; the secondary buttons each get a listener with its own
     * index.
     */
    public FloatingActionButton mainFab, secondaryFabTwo, secondaryFabOne, secondaryFabThree;
    public TextView labelOne, labelTwo, labelThree;
    public Animation fabShowAnim, fabHideAnim, labelShowAnim, labelHideAnim;

    // floating action button menu is open or not
    public boolean isFabMenuOpen = false;

    // back navigation stack of the screens shown; can be: home, all words, favourites, history, notes.
    public final Stack<Screen> navigationStack = new Stack<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestNotificationPermission is where super.onCreate runs, so onCreate depends on it
        // being the first call, ahead of inflation, setContentView and the fragment manager
        // lookup.
        requestNotificationPermission(savedInstanceState);

        // inflate the layout and bind its views, failing on any missing required view
        View rootView = getLayoutInflater().inflate(2131492894, null, false);
        // The inflated root is itself the drawer layout, and each lookup below searches inside a
        // parent already found, so a missing parent is reported before any of its children are
        // searched.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        View appBarView = ViewBindings.f(rootView, 2131296514);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131296514)));
        }
        View contentView = ViewBindings.f(appBarView, 2131296408);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(2131296408)));
        }
        // missingId stays 0 while every required child is found; the first failed lookup records
        // its id and skips the rest, so the error names only that view. Example: if fab1 exists
        // but fab2_one does not, missingId becomes R.id.fab2_one and the later checks never run.
        int missingId = 0;
        if ((FloatingActionButton) ViewBindings.f(contentView, R.id.fab1) == null) {
            missingId = R.id.fab1;
        } else if ((FloatingActionButton) ViewBindings.f(contentView, R.id.fab2_one) == null) {
            missingId = R.id.fab2_one;
        } else if ((FloatingActionButton) ViewBindings.f(contentView, R.id.fab2_two) == null) {
            missingId = R.id.fab2_two;
        } else if ((FloatingActionButton) ViewBindings.f(contentView, R.id.fab2_three) == null) {
            missingId = R.id.fab2_three;
        } else if ((LinearLayout) ViewBindings.f(contentView, 2131296496) == null) {
            missingId = 2131296496;
        } else if ((LinearLayout) ViewBindings.f(contentView, 2131296551) == null) {
            missingId = 2131296551;
        } else if ((LinearLayout) ViewBindings.f(contentView, 2131296552) == null) {
            missingId = 2131296552;
        }
        // contentRoot is set only after the buttons and containers are all found, and the label
        // checks run only in that case, so a null contentRoot always leads to the exception below
        // before it could reach the ValueHolder.
        LinearLayout contentRoot = null;
        if (missingId == 0) {
            contentRoot = (LinearLayout) contentView;
            if ((TextView) ViewBindings.f(contentView, R.id.fab_label_one) == null) {
                missingId = R.id.fab_label_one;
            } else if ((TextView) ViewBindings.f(contentView, R.id.fab_label_two) == null) {
                missingId = R.id.fab_label_two;
            } else if ((TextView) ViewBindings.f(contentView, R.id.fab_label_three) == null) {
                missingId = R.id.fab_label_three;
            }
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(missingId)));
        }
        ValueHolder contentBinding = new ValueHolder(contentRoot, 28);
        // fab1 is checked a second time from the app bar view, so the button must be reachable
        // from both the content view and its parent.
        if ((FloatingActionButton) ViewBindings.f(appBarView, R.id.fab1) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.fab1)));
        }
        Toolbar toolbarView = (Toolbar) ViewBindings.f(appBarView, 2131296822);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(2131296822)));
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarView;
        AppBarBinding appBarBinding = new AppBarBinding(contentBinding, 7, toolbarView);
        // The navigation view is searched from the drawer root, not from the app bar.
        NavigationView navigationView = (NavigationView) ViewBindings.f(rootView, 2131296635);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131296635)));
        }
        // drawerLayout is passed twice, as the binding's root and as its drawer, because the root
        // view is the drawer itself.
        binding = new MainMenuBinding(drawerLayout, drawerLayout, appBarBinding, navigationView);
        setContentView(drawerLayout);

        // create a toolbar from the layout and set it as the activity's main toolbar
        Toolbar toolbar = (Toolbar) ((AppBarBinding) binding.appBar).toolbar;
        // Makes this toolbar the action bar, so the items inflated in onCreateOptionsMenu appear
        // on it.
        setSupportActionBar(toolbar);

        // create the various screens with initial search and display mode
        fragmentManager = getSupportFragmentManager();
        // The same five instances are kept in fields for the life of this activity object; none of
        // the show methods builds a new one.
        allWordsFragment = WordListFragment.newInstance(WordListType.ALL);
        favouritesFragment = WordListFragment.newInstance(WordListType.FAV);
        historyFragment = WordListFragment.newInstance(WordListType.HISTORY);
        notesFragment = WordListFragment.newInstance(WordListType.NOTE);
        homeFragment = new HomeFragment();

        // attach the drawer toggle to the toolbar and sync its state
        MainMenuBinding mainBinding = binding;
        DrawerLayout toggleDrawerLayout = (DrawerLayout) mainBinding.drawerLayout;
        Toolbar toggleToolbar = (Toolbar) ((AppBarBinding) mainBinding.appBar).toolbar;
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer when
        // tapped; syncState makes the icon match whether the drawer is currently open.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, toggleDrawerLayout, toggleToolbar,
                R.string.drawer_open, R.string.drawer_close);
        ((DrawerLayout) binding.drawerLayout).addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // initialize the navigation view item selection listener on this class
        ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(this);

        // adapter to display entries in the suggestions box
        String from[] = {"text"};
        int to[] = {android.R.id.text1};
        // Maps the cursor column "text" to android.R.id.text1 in each suggestion row; with a null
        // cursor the dropdown is empty until one is supplied, and flag 2 is
        // FLAG_REGISTER_CONTENT_OBSERVER.
        suggestionsAdapter = new SimpleCursorAdapter(this, R.layout.item_suggestion, null, from, to, 2);

        // get view model from provider and hand it its data source
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // ViewModelProvider returns the same MainViewModel for this activity across configuration
        // changes, yet dataSource is assigned again on every onCreate.
        viewModel.dataSource = DataSource.open();
        // initial screen
        showAllWords();

        // open the word passed in the intent, if any
        if (getIntent().hasExtra("WORD_OF_THE_DAY")) {
            // A launch carrying this extra opens that word's detail screen at once and skips both
            // the launch count and the rating prompt below.
            openWordDetail(getIntent().getStringExtra("WORD_OF_THE_DAY"));

        } else {
            // The prompt helper gets this activity and a holder whose value is read as
            // SharedPreferences; those same preferences hold the launch count and the three rating
            // flags.
            AppRater promptUtils = new AppRater(7);
            promptUtils.activity = this;
            ValueHolder prefsHolder = new ValueHolder(this);
            promptUtils.prefsHolder = prefsHolder;
            // count this launch
            int launches = ((SharedPreferences) prefsHolder.value).getInt("NUMBER_OF_LAUNCHES", 0) + 1;
            // Example: a stored count of 2 becomes 3 and is written back; the condition below
            // rereads 3 and shows the dialog if neither ALREADY_RATED nor NEVER_SHOW_AGAIN is set,
            // while with REMIND_ME_LATER set the same launch needs a count of 40.
            SharedPreferences.Editor launchEditor = ((SharedPreferences) prefsHolder.value).edit();
            launchEditor.putInt("NUMBER_OF_LAUNCHES", launches);
            // commit updates the preferences in memory and on disk before returning, so the
            // rereads in the condition below see the new count.
            launchEditor.commit();
            // only prompt if app is used frequently:
            // after 3 launches, or after 40 if the user asked to be reminded later
            if (!((SharedPreferences) prefsHolder.value).getBoolean("ALREADY_RATED", false)
                    && !((SharedPreferences) prefsHolder.value).getBoolean("NEVER_SHOW_AGAIN", false)
                    && (((SharedPreferences) prefsHolder.value).getBoolean("REMIND_ME_LATER", false)
                            ? ((SharedPreferences) prefsHolder.value).getInt("NUMBER_OF_LAUNCHES", 0) >= 40
                            : ((SharedPreferences) prefsHolder.value).getInt("NUMBER_OF_LAUNCHES", 0) >= 3)) {
                // Nothing here resets the count, so once past the threshold this dialog comes up
                // on each counted launch until ALREADY_RATED or NEVER_SHOW_AGAIN reads true.
                promptUtils.showRateDialog();
            }
        }

        // These ids were all checked to exist while building the binding, and the lookups run
        // after setContentView, so they search the view tree just attached.
        mainFab = (FloatingActionButton) findViewById(R.id.fab1);
        secondaryFabThree = (FloatingActionButton) findViewById(R.id.fab2_three);
        secondaryFabOne = (FloatingActionButton) findViewById(R.id.fab2_one);
        secondaryFabTwo = (FloatingActionButton) findViewById(R.id.fab2_two);
        labelOne = (TextView) findViewById(R.id.fab_label_one);
        labelThree = (TextView) findViewById(R.id.fab_label_three);
        labelTwo = (TextView) findViewById(R.id.fab_label_two);

        // The four animations are loaded once here and kept in fields next to isFabMenuOpen.
        fabShowAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_show);
        fabHideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_hide);
        labelShowAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.labels_show);
        labelHideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.labels_hide);

        // The main button gets IndexedClickListener with index 1; the secondary buttons' indexes
        // do not follow their names: fab two gets 0, three gets 1 and one gets 2.
        mainFab.setOnClickListener(new IndexedClickListener(this, 1));

        secondaryFabTwo.setOnClickListener(new MainMenuCardClickListener(this, 0));
        secondaryFabThree.setOnClickListener(new MainMenuCardClickListener(this, 1));
        secondaryFabOne.setOnClickListener(new MainMenuCardClickListener(this, 2));

        // if the notification has not been set yet, schedule it once
        SharedPreferences prefs = getSharedPreferences("default_preference", Context.MODE_PRIVATE);
        // The flag lives in the "default_preference" file, so scheduling runs on the first launch
        // and on no later one while that flag stays true.
        if (!prefs.getBoolean("notification_set", false)) {
            NotificationScheduler.schedule(this);
            // save the app status
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("notification_set", true);
            editor.commit();
        }
    }

    /**
     * Also performs the activity's super onCreate, which is why onCreate calls it first. The
     * permission is requested only when notifications are currently off and the device is on API
     * 33 or later (SDK_INT above 32), where posting notifications needs a runtime permission. Any
     * exception from the request is swallowed, so the activity goes on with notifications off.
     */
    public final void requestNotificationPermission(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && Build.VERSION.SDK_INT > 32) {
            try {
                // 2524 is the request code that the framework hands back with the permission
                // result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2524);
            }  catch (Exception ignore) { }
        }
    }

    /**
     * Show the screen picked in the drawer, then close the drawer
     */

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Ids that match none of the five screens still close the drawer, and returning true marks
        // the tapped item as selected.
        int id = item.getItemId();
        if (id == R.id.home) {
            showHome();
        } else if (id == R.id.all_words) {
            showAllWords();
        } else if (id == R.id.favourites) {
            showFavourites();
        } else if (id == R.id.history) {
            showHistory();
        } else if (id == R.id.notes) {
            showNotes();
        }
        ((DrawerLayout) binding.drawerLayout).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Open the section at the given position
     */

    public final void openSection(int pos) {
        // Positions 0 and 1 switch screens and check the drawer item again, 2 opens the store
        // page, and any other value, negatives included, starts DetailActivity with the position
        // as its int extra "ACTION". Example: openSection(5) starts DetailActivity with ACTION =
        // 5.
        switch (pos) {
            case 0:
                showAllWords();
                ((NavigationView) binding.navigationView).setCheckedItem(R.id.all_words);
                break;
            case 1:
                showFavourites();
                ((NavigationView) binding.navigationView).setCheckedItem(R.id.favourites);
                break;
            case 2:
                rateApp();
                break;
            default:
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("ACTION", pos);
                startActivity(intent);
                break;
        }
    }

    /**
     * Open the All Words screen
     */

    public final void showAllWords() {
        ((NavigationView) binding.navigationView).setCheckedItem(R.id.all_words);
        // The title and the checked drawer item change before the early returns below, so they
        // update even when no transaction follows.
        setTitle(getString(R.string.title_explore));
        // Three outcomes follow from o() and r(): both true returns at once, o() alone shows the
        // existing instance without touching the stack, and o() false replaces the container and
        // pushes a screen.
        if (allWordsFragment.o() && allWordsFragment.r()) {
            // don't replace if already shown
            return;
        } else if (allWordsFragment.o()) {
            // show the existing instance
            FragmentManager manager = fragmentManager;
            Fragment fragment = allWordsFragment;
            FragmentManager attachedManager = fragment.getFragmentManager();
            // Fails before any transaction starts if the fragment is already attached to a manager
            // other than this activity's.
            if (attachedManager != null && attachedManager != manager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            manager.beginTransaction().show(fragment).commit();
            return;
        }

        // update the stack
        navigationStack.push(Screen.EXPLORE);

        // switch to the fragment with slide animations
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, popEnter and popExit: a new screen slides in from
        // the right while the old one leaves to the left.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // replace puts the fragment into the same container id the binding checked as a
        // LinearLayout, removing whatever fragment occupied it.
        transaction.replace(2131296496, allWordsFragment);
        transaction.commit();
    }

    /**
     * Open the Favourites screen
     */

    public final void showFavourites() {
        ((NavigationView) binding.navigationView).setCheckedItem(R.id.favourites);
        setTitle(getString(R.string.title_fav));
        // Same three-way choice as showAllWords, applied to favouritesFragment and
        // Screen.FAVOURITE.
        if (favouritesFragment.o() && favouritesFragment.r()) {
            // don't replace if already shown
            return;
        } else if (favouritesFragment.o()) {
            // show the existing instance
            FragmentManager manager = fragmentManager;
            Fragment fragment = favouritesFragment;
            FragmentManager attachedManager = fragment.getFragmentManager();
            if (attachedManager != null && attachedManager != manager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            // Showing an existing instance pushes nothing onto navigationStack; only the replace
            // path below adds to the back history.
            manager.beginTransaction().show(fragment).commit();
            return;
        }

        // update the stack
        navigationStack.push(Screen.FAVOURITE);

        // switch to the fragment with slide animations
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // commit is asynchronous: the fragment enters the container when the manager next runs its
        // pending transactions, not before this method returns.
        transaction.replace(2131296496, favouritesFragment);
        transaction.commit();
    }

    /**
     * Open the History Screen
     */

    public final void showHistory() {
        ((NavigationView) binding.navigationView).setCheckedItem(R.id.history);
        setTitle(getString(R.string.title_history));
        // Same three-way choice as showAllWords, applied to historyFragment and Screen.HISTORY.
        if (historyFragment.o() && historyFragment.r()) {
            // don't replace if already shown
            return;
        } else if (historyFragment.o()) {
            // show the existing instance
            FragmentManager manager = fragmentManager;
            Fragment fragment = historyFragment;
            FragmentManager attachedManager = fragment.getFragmentManager();
            if (attachedManager != null && attachedManager != manager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            manager.beginTransaction().show(fragment).commit();
            return;
        }

        // update the stack
        navigationStack.push(Screen.HISTORY);

        // switch to the fragment with slide animations
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Example: on All Words with the stack at [EXPLORE], opening History through this path
        // leaves [EXPLORE, HISTORY], which onBackPressed later unwinds.
        transaction.replace(2131296496, historyFragment);
        transaction.commit();
    }

    /**
     * Open the Home screen
     */

    public final void showHome() {
        // Sets the title before checking the drawer item, the reverse of the other show methods;
        // both still happen ahead of the early returns.
        setTitle(getString(R.string.title_home));
        ((NavigationView) binding.navigationView).setCheckedItem(R.id.home);
        // Same three-way choice as showAllWords, applied to homeFragment and Screen.HOME.
        if (homeFragment.o() && homeFragment.r()) {
            // don't replace if already shown
            return;
        } else if (homeFragment.o()) {
            // show the existing instance
            FragmentManager manager = fragmentManager;
            Fragment fragment = homeFragment;
            FragmentManager attachedManager = fragment.getFragmentManager();
            if (attachedManager != null && attachedManager != manager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            manager.beginTransaction().show(fragment).commit();
            return;
        }

        // update the stack
        navigationStack.push(Screen.HOME);

        // switch to the fragment with slide animations
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Home goes into the same container as the word lists, so showing it removes whichever
        // list was there.
        transaction.replace(2131296496, homeFragment);
        transaction.commit();
    }

    /**
     * Open the Notes Screen
     */

    public final void showNotes() {
        ((NavigationView) binding.navigationView).setCheckedItem(R.id.notes);
        setTitle(getString(R.string.title_notes));
        // Same three-way choice as showAllWords, applied to notesFragment and Screen.NOTES.
        if (notesFragment.o() && notesFragment.r()) {
            // don't replace if already shown
            return;
        } else if (notesFragment.o()) {
            // show the existing instance
            FragmentManager manager = fragmentManager;
            Fragment fragment = notesFragment;
            FragmentManager attachedManager = fragment.getFragmentManager();
            if (attachedManager != null && attachedManager != manager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            manager.beginTransaction().show(fragment).commit();
            return;
        }

        // update the stack
        navigationStack.push(Screen.NOTES);

        // switch to the fragment with slide animations
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Uses the same slide animations and container as the other screens, so every switch looks
        // alike regardless of direction.
        transaction.replace(2131296496, notesFragment);
        transaction.commit();
    }

    /**
     * Open the detail screen and show the appropriate word
     */

    public final void openWordDetail(String word) {
        // searchView is still null when this runs from onCreate, since the options menu is built
        // later, and the catch lets the detail screen open anyway; otherwise focus moves from the
        // search box to the content layout.
        try {
            searchView.clearFocus();
            ((LinearLayout) ((ValueHolder) ((AppBarBinding) binding.appBar).content).value).requestFocus();
        } catch (Exception ignore) { }

        // start the detail activity for the word
        WordDetailActivity.start(this, word);
    }


    /**
     * Rate the app via google play
     */

    public final void rateApp() {
        // The market scheme targets an installed store app; if no activity handles it,
        // startActivity throws and the catch retries with the store's web page for this package.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Close the drawer, go back to the previous screen, or ask to exit
     */

    @Override
    public final void onBackPressed() {
        // close the drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is looked up by R.id.drawer_layout rather than through the binding, and an
        // open drawer takes the back press with no other effect.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else if (navigationStack.size() > 1) {
            // back navigate to the previous fragment
            // pop the last item (if we pop only once, we are back at the current fragment)
            Screen lastScreen = navigationStack.pop();
            // get the previous screen
            lastScreen = navigationStack.pop();

            // check what kind of screen this is and handle cases
            if (lastScreen == Screen.HOME) {
                // Both the current and the previous entry were popped, and the show call pushes
                // the previous screen again on its replace path. Example: [HOME, EXPLORE,
                // FAVOURITE] pops FAVOURITE and EXPLORE, then showAllWords pushes EXPLORE, leaving
                // [HOME, EXPLORE].
                showHome();
            } else if (lastScreen == Screen.EXPLORE) {
                showAllWords();
            } else if (lastScreen == Screen.FAVOURITE) {
                showFavourites();
            } else if (lastScreen == Screen.HISTORY) {
                showHistory();
            } else if (lastScreen == Screen.NOTES) {
                showNotes();
            }

        } else {
            // exit
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, 2131951618);
            // Reached when the stack holds one screen or none; OK goes to ExitDialogClickListener
            // and Cancel to DismissDialogClickListener.
            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
            alertDialogBuilder.setMessage(getString(R.string.confirm_exit));
            String positiveText = getString(R.string.ok);
            ExitDialogClickListener exitListener = new ExitDialogClickListener(this);
            alertDialogBuilder.setPositiveButton(positiveText, exitListener);
            String negativeText = getString(R.string.cancel);
            DismissDialogClickListener dismissListener = new DismissDialogClickListener();
            alertDialogBuilder.setNegativeButton(negativeText, dismissListener);
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Inflates the menu, adds items to action bar if it is present
     */

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu resource file
        getMenuInflater().inflate(R.menu.action_bar, menu);

        // opening the date activity on click
        MenuItem menuItem = menu.findItem(R.id.dotd);
        // The action_bar menu must contain this item, as its listener is set without a null check.
        menuItem.setOnMenuItemClickListener(new MainMenuItemClickListener(this));

        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // This is the only place searchView is assigned, so every other use of it in this class
        // either checks for null or catches the exception.
        if (searchMenuItem != null)
            searchView = (SearchView) searchMenuItem.getActionView();

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconified(true);
            AutoCompleteTextView searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            // A threshold of 1 requests suggestions after the first typed character instead of
            // AutoCompleteTextView's default of two.
            searchTextView.setThreshold(1);
            // The dropdown shows the adapter built in onCreate; suggestion and query events each
            // get their own MainMenuHolder bound to this activity.
            searchView.setSuggestionsAdapter(suggestionsAdapter);

            // set suggestion listener
            searchView.setOnSuggestionListener(new MainMenuHolder(this));
            // set query listener
            searchView.setOnQueryTextListener(new MainMenuHolder(this));
        }
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Decides what happens when he app bar items are clicked
     */

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle items clicked
        switch (item.getItemId()) {
            // The switch has only a default, so every item goes to the superclass handler.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once the menu exists, focus leaves the search box each time this activity resumes, for
        // example on return from a word's detail screen.
        if (searchView != null)
            searchView.clearFocus();
    }
}
