// Stand-in for the OEM confine-mode service: keeps the mode switches and permit lists the app sets.
package com.oplus.confinemode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OplusConfineModeManager {

    private static final OplusConfineModeManager INSTANCE = new OplusConfineModeManager();

    /** Mode -> whether it is on. */
    public final Map<Integer, Boolean> modes = new HashMap<>();
    /** "mode/type/multiApp" -> the permit list last set (empty when cleared). */
    public final Map<String, List<String>> permitLists = new HashMap<>();

    public static OplusConfineModeManager getInstance() {
        return INSTANCE;
    }

    public void setConfineMode(int mode, boolean on) {
        modes.put(mode, on);
    }

    public void setPermitList(int mode, int type, List<String> list, boolean isMultiApp) {
        permitLists.put(mode + "/" + type + "/" + isMultiApp, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }
}
