/*
 * Shows the rate prompt and records the user's choice as boolean flags in the preferences held by
 * prefsHolder. Both activity and prefsHolder must be assigned before showRateDialog is called.
 * Rate marks the app as rated and then asks MainMenu to open the rating flow. Later sets a
 * reminder flag and resets the launch count. Never sets a flag to stop the prompt.
 */
package com.brilelor.TeluguDictionary;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.brilelor.TeluguDictionary.activities.MainMenu;

import databinding.ValueHolder;

/** The app's rate prompt: rate, remind me later, or never. */
public final class AppRater {
    /**
     * Fixed at construction and never read here.
     */
    public final int kind;
    /** The activity that shows the prompt. */
    public MainMenu activity;
    /** The preferences the answer is kept in. */
    public ValueHolder prefsHolder;

    public AppRater(int kind) {
        this.kind = kind;
    }

    public final void showRateDialog() {
        // The holder's value must be a SharedPreferences, as the ValueHolder(Context) constructor
        // supplies; a null prefsHolder or another value type throws here, before any dialog is
        // built.
        final SharedPreferences prefs = (SharedPreferences) prefsHolder.value;
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this dictionary, please take a moment to rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    // commit writes synchronously, so the flag is saved before rateApp runs and
                    // possibly leaves the app.
                    prefs.edit().putBoolean("ALREADY_RATED", true).commit();
                    // Runs only after the flag is stored; if rateApp fails, the prompt still stays
                    // marked as rated.
                    activity.rateApp();
                })
                .setNeutralButton("Later", (dialog, which) ->
                        // counted again from here: the prompt comes back on the 40th launch
                        prefs.edit().putBoolean("REMIND_ME_LATER", true).putInt("NUMBER_OF_LAUNCHES", 0).commit())
                .setNegativeButton("Never", (dialog, which) ->
                        prefs.edit().putBoolean("NEVER_SHOW_AGAIN", true).commit())
                .show();
    }
}
