/*
 * Wraps the default store instance as a plain Object; callers cast realm back to Realm.
 */
package viewmodel;

import io.realm.Realm;

/** Holds the app's open store. */
public final class DataSource {
    public final Object realm;

    public DataSource(Object realm) {
        this.realm = realm;
    }

    /** The app's data source: the open store. */
    public static DataSource open() {
        // Each call gets a default instance and wraps it in a new DataSource.
        return new DataSource(Realm.getDefaultInstance());
    }
}
