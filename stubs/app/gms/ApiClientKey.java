// Stand-in for the Google Play services client library (the service host is absent here): API client key.
package app.gms;

public class ApiClientKey {
    public final int id;

    public ApiClientKey(int id) {
        this.id = id;
    }
}
