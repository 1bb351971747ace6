// Stand-in for the Google Play services client library (the service host is absent here): connection callbacks.
package app.api;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle hint);

    void onConnectionSuspended(int cause);
}
