// Stand-in for the Google Play services client library (the service host is absent here): client settings.
package app.internal;

public class ClientConfig {
    public final String packageName;

    public ClientConfig(String packageName) {
        this.packageName = packageName;
    }
}
