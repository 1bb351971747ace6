// Stand-in for the Google Play services client library (the service host is absent here): connection failure listener.
package app.api;

public interface FailureListener {
    void onConnectionFailed(int errorCode);
}
