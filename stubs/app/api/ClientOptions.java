// Stand-in for the Google Play services client library (the service host is absent here): API options marker.
package app.api;

public interface ClientOptions {
}
