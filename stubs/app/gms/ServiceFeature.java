// Stand-in for the Google Play services client library (the service host is absent here): service feature (name, version).
package app.gms;

public class ServiceFeature {
    public final String name;
    public final long version;

    public ServiceFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
