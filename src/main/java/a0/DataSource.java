package a0;

/** Holds the app's open store. */
public final class DataSource {
    public final Object realm;

    public DataSource(Object realm) {
        this.realm = realm;
    }
}
