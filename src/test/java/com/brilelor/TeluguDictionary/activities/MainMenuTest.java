/*
 * Covers MainMenu's behaviour across launches. It tests drawer navigation with its back stack, the
 * exit prompt, search suggestions, the floating action menu, the site item, the rate prompt kept
 * in the apprater preferences, the word-of-the-day alarm and notification, the notification
 * permission request, and the home cards. Each start() builds a fresh MainMenu through setup and
 * drains the main looper, so tests that start several times exercise launch-counting behaviour.
 * setUp opens the rater preferences so tests can seed the launch count and read the flags the
 * prompt writes.
 */
package com.brilelor.TeluguDictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import com.brilelor.TeluguDictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.notifications.NotificationReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences rater;

    @Before
    public void setUp() {
        // This is the preference file behind the rate prompt; NUMBER_OF_LAUNCHES, ALREADY_RATED
        // and NEVER_SHOW_AGAIN are read and written through it.
        rater = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    private MainMenu start(Intent intent) {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class, intent).setup();
        idle();
        return controller.get();
    }

    private MainMenu start() {
        return start(new Intent(app, MainMenu.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(MainMenu menu, int item) {
        // Calls the navigation listener directly with the drawer menu's item instead of tapping
        // the drawer, then drains the looper so the screen switch completes.
        menu.onNavigationItemSelected(menu.binding.navigationView.getMenu().findItem(item));
        idle();
    }

    private static Intent next(MainMenu menu) {
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String shownTitle(MainMenu menu) {
        // Joins the title and the checked drawer item with "|", so the screen and its highlighted
        // entry are checked together.
        return menu.getTitle() + "|" + menu.binding.navigationView.getCheckedItem().getItemId();
    }

    @Test
    public void drawerSwitchesScreensAndBackReturnsThroughThem() {
        MainMenu menu = start();
        // The first screen is the explore list, with all_words checked.
        assertEquals(menu.getString(R.string.title_explore) + "|" + R.id.all_words, shownTitle(menu));
        assertTrue(menu.allWordsFragment.isVisible());

        select(menu, R.id.favourites);
        select(menu, R.id.history);
        select(menu, R.id.notes);
        // Four switches push four entries onto the stack; once home replaces notes, the notes
        // fragment is no longer added.
        select(menu, R.id.home);
        assertEquals(menu.getString(R.string.title_home) + "|" + R.id.home, shownTitle(menu));
        assertTrue(menu.homeFragment.isVisible());
        assertFalse(menu.notesFragment.isAdded());

        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        // With the drawer open, back must close the drawer and stay on home instead of popping the
        // stack.
        drawer.openDrawer(GravityCompat.START, false);
        menu.onBackPressed();
        // Advancing one second runs the drawer's close animation, so isDrawerOpen reads false
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll(); // the close animation's last step (nothing draws here)
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(menu.homeFragment.isVisible());

        // Back now pops to the previous screen, notes.
        menu.onBackPressed();
        idle();
        assertEquals(menu.getString(R.string.title_notes) + "|" + R.id.notes, shownTitle(menu));
        assertTrue(menu.notesFragment.isVisible());
        // Three more backs pass history and favourites and land on the first screen; the stack
        // keeps that single entry and the activity stays open.
        menu.onBackPressed();
        menu.onBackPressed();
        menu.onBackPressed();
        idle();
        assertEquals(menu.getString(R.string.title_explore) + "|" + R.id.all_words, shownTitle(menu));
        assertEquals(1, menu.navigationStack.size());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backOnTheFirstScreenAsksToExit() {
        MainMenu menu = start();
        // Back with one stack entry asks before exiting; the negative button dismisses the dialog
        // and keeps the activity running.
        menu.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.confirm_exit), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the exit and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void searchSuggestsWordsAndOpensThePickedOrSubmittedOne() {
        MainMenu menu = start();
        assertTrue(menu.searchView != null);
        // Suggestions match the prefix whatever its case: "Ca" yields only cat, read from column 1
        // of the cursor, while "zzz" yields nothing.
        menu.searchView.setQuery("Ca", false);
        assertEquals(1, menu.suggestionsAdapter.getCount());
        menu.searchView.getSuggestionsAdapter().getCursor().moveToFirst();
        assertEquals("cat", menu.suggestionsAdapter.getCursor().getString(1));
        menu.searchView.setQuery("zzz", false);
        assertEquals(0, menu.suggestionsAdapter.getCount());

        menu.searchView.setQuery("ca", false);
        // The suggestion click is driven through a MainMenuHolder built on the menu; picking row 0
        // of "ca" must open cat.
        new app.ui.handlers.MainMenuHolder(menu).onSuggestionClick(0);
        assertEquals("cat", next(menu).getStringExtra("WORD"));
        // Submitting the query (second argument true) opens the typed word directly.
        menu.searchView.setQuery("door", true);
        Intent opened = next(menu);
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("door", opened.getStringExtra("WORD"));
    }

    @Test
    public void fabMenuOpensClosesAndOpensTheForms() {
        MainMenu menu = start();
        // Opening the fab menu reveals the secondary buttons and their labels.
        menu.mainFab.performClick();
        assertTrue(menu.isFabMenuOpen);
        assertEquals(View.VISIBLE, menu.secondaryFabTwo.getVisibility());
        assertEquals(View.VISIBLE, menu.labelThree.getVisibility());

        int[] actions = new int[3];
        // The buttons are clicked in the order two, three, one, so the ACTION extras read 5, 4, 3;
        // each click starts DetailActivity.
        View[] fabs = {menu.secondaryFabTwo, menu.secondaryFabThree, menu.secondaryFabOne};
        for (int i = 0; i < 3; i++) {
            fabs[i].performClick();
            Intent form = next(menu);
            assertEquals(DetailActivity.class.getName(), form.getComponent().getClassName());
            actions[i] = form.getIntExtra("ACTION", -1);
        }
        assertEquals("5 4 3", actions[0] + " " + actions[1] + " " + actions[2]);

        menu.mainFab.performClick();
        assertFalse(menu.isFabMenuOpen);
        assertEquals(View.GONE, menu.secondaryFabOne.getVisibility());
        assertEquals(View.GONE, menu.labelOne.getVisibility());
    }

    @Test
    public void siteItemOpensThePageAfterTheProgressBar() {
        MainMenu menu = start();
        // The toolbar item dotd starts DetailActivity with ACTION 6, which loads the site page.
        menu.binding.appBar.toolbar.getMenu().performIdentifierAction(R.id.dotd, 0);
        Intent site = next(menu);
        assertEquals(6, site.getIntExtra("ACTION", -1));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, site).setup().get();
        assertEquals("https://dictionary-site.example/", shadowOf(detail.webView).getLastLoadedUrl());
        // Until the page finishes, the progress bar shows and the web view stays INVISIBLE;
        // onPageFinished swaps the two.
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, detail.webView.getVisibility());
        shadowOf(detail.webView).getWebViewClient().onPageFinished(detail.webView, "https://dictionary-site.example/");
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals(View.VISIBLE, detail.webView.getVisibility());
    }

    @Test
    public void ratePromptComesOnTheThirdLaunchAndRateOpensTheStore() {
        // The first two launches raise no prompt; the third does.
        start();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainMenu third = start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        // no store app: the market link cannot be opened, so the web page is
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(web.getData(), next(third).getData());
        // Rating sets ALREADY_RATED, and no later launch prompts again.
        assertTrue(rater.getBoolean("ALREADY_RATED", false));
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterPutsThePromptOffUntilTheFortiethLaunch() {
        // Seeding 2 makes this start the third launch, so it prompts.
        rater.edit().putInt("NUMBER_OF_LAUNCHES", 2).commit();
        start();
        // The neutral button defers the prompt. After the count is seeded to 38, the 39th launch
        // stays quiet and the 40th prompts again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        rater.edit().putInt("NUMBER_OF_LAUNCHES", 38).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        // The negative button sets NEVER_SHOW_AGAIN.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(rater.getBoolean("NEVER_SHOW_AGAIN", false));
    }

    @Test
    public void wordOfTheDayIsScheduledOnceAndItsNotificationOpensTheWord() {
        start();
        // Two launches still leave just one scheduled alarm, so scheduling does not add
        // duplicates.
        start();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // Delivers the alarm's saved intent to NotificationReceiver by hand, as the alarm firing
        // would.
        new NotificationReceiver().onReceive(app, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The notification's tap intent targets MainMenu and carries the word in WORD_OF_THE_DAY.
        String word = tap.getStringExtra("WORD_OF_THE_DAY");
        assertEquals(MainMenu.class.getName(), tap.getComponent().getClassName());

        // Launching MainMenu with that intent forwards to WordDetailActivity with the same word in
        // WORD.
        Intent opened = next(start(tap));
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(word, opened.getStringExtra("WORD"));
        // Three builds leave the count at 2, so not every build counts as a launch.
        assertEquals(2, rater.getInt("NUMBER_OF_LAUNCHES", 0));
    }

    @Test
    public void notificationPermissionIsAskedWhenNotificationsAreOff() {
        // While notifications are enabled, nothing is requested; once they are disabled, the next
        // launch requests POST_NOTIFICATIONS.
        assertNull(shadowOf(start()).getLastRequestedPermission());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void homeCardsOpenTheirSections() {
        MainMenu menu = start();
        select(menu, R.id.home);
        // Home is reselected before each card, so every click starts from the home screen.
        menu.homeFragment.getView().findViewById(R.id.card_favourites).performClick();
        idle();
        assertTrue(menu.favouritesFragment.isVisible());
        select(menu, R.id.home);
        menu.homeFragment.getView().findViewById(R.id.card_all_words).performClick();
        idle();
        assertTrue(menu.allWordsFragment.isVisible());
        select(menu, R.id.home);
        // The rate card starts the market link itself, with no web fallback involved.
        menu.homeFragment.getView().findViewById(R.id.card_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next(menu).getData().toString());
    }
}
