// Stand-in for the OEM satellite service connector: this device has no satellite service, so no connection is made.
package com.oplus.evolution;

import android.content.Context;

public class EvolutionConnector {

    public interface ConnectCallback {
        void onConnected(SatelliteProxy proxy);
    }

    public EvolutionConnector(Context context) {
    }

    /** The callback would run once the service is bound; with no service it never runs. */
    public void connect(ConnectCallback callback) {
    }
}
