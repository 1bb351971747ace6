/*
 * Sets up the store once per process, fills it from assets/words.json when the WordEntry query's
 * d() result is null, and then starts the ads SDK. loadWords reads the whole file as UTF-8 JSON
 * and adds one WordEntry per array element, between realm.b() and realm.m(). Any read or parse
 * error aborts start-up with IllegalStateException.
 */
package us.com.realm;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import adinit.MobileAds;
import app.ui.handlers.EmptyCallback;
import io.realm.Realm;
import model.WordEntry;

/** Opens the store, fills it from assets/words.json on the first run, and starts the ads SDK. */
public class App extends Application {
    /** Page changes in the word pager, counted for the interstitial. */
    public static int interstitialCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getDefaultInstance, which depends on the initialized store.
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        // The import runs only when d() returns null, so later starts skip it.
        if (realm.where(WordEntry.class).d() == null) {
            loadWords(realm);
        }
        // Called after the store is ready, with EmptyCallback as its listener.
        MobileAds.initialize(this, new EmptyCallback());
    }

    private void loadWords(Realm realm) {
        try (InputStream in = getAssets().open("words.json")) {
            // Reads the entire asset into memory at once and decodes it as UTF-8.
            JSONArray words = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            realm.b();
            for (int i = 0; i < words.length(); i++) {
                JSONObject json = words.getJSONObject(i);
                WordEntry entry = new WordEntry();
                entry.word = json.getString("word");
                // getString throws JSONException when "word" or "sentences" is missing, which ends
                // the load.
                entry.sentences = json.getString("sentences");
                // optString does not throw when the key is absent, so an entry without a phonetic
                // is still added.
                entry.phonetic = json.optString("phonetic");
                realm.G(entry);
            }
            realm.m();
        } catch (IOException | JSONException e) {
            // Wraps the cause so the failure surfaces from onCreate.
            throw new IllegalStateException("Cannot load the word data", e);
        }
    }
}
