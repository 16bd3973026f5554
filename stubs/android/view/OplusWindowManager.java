// Stand-in for the OEM class absent from android-all: no floating window is visible and no long-shot layer exists.
package android.view;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class OplusWindowManager {

    /** The windows reported as visible; empty by default. */
    public static final List<WindowInfo> VISIBLE_WINDOWS = new ArrayList<>();

    public List<WindowInfo> getAllVisibleWindowInfo() throws RemoteException {
        return new ArrayList<>(VISIBLE_WINDOWS);
    }

    /** The layer a long screenshot captures; none here. */
    public SurfaceControl getLongshotWindowByTypeForR(int type) throws RemoteException {
        return null;
    }

    public static class WindowInfo {
        public String packageName;
        public int type;
        public int windowingMode;
    }
}
