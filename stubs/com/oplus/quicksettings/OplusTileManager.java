// Stand-in for the OEM quick-settings tile service: keeps the death-recipient token set for each tile.
package com.oplus.quicksettings;

import android.content.ComponentName;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class OplusTileManager {

    private static final OplusTileManager INSTANCE = new OplusTileManager();

    /** Tile -> token; a tile whose token was cleared (null) is removed. */
    public final Map<ComponentName, IBinder> tokens = new HashMap<>();

    public static OplusTileManager getInstance() {
        return INSTANCE;
    }

    public void setDeathRecipientToken(IBinder token, ComponentName tile) {
        if (token == null) {
            tokens.remove(tile);
        } else {
            tokens.put(tile, token);
        }
    }
}
