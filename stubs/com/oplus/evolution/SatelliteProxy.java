// Stand-in for the OEM satellite service proxy.
package com.oplus.evolution;

public class SatelliteProxy {

    public boolean isSatelliteEnable() {
        return false;
    }
}
