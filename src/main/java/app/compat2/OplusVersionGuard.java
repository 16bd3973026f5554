package app.compat2;

import com.oplus.os.OplusBuild;

import app.exception.EponaException;

public class OplusVersionGuard {

    private OplusVersionGuard() {
    }

    // Throws if the OplusOS version is lower than targetVersion.
    public static void requireVersionAtLeast(int targetVersion) throws EponaException {
        // Equal versions pass: requireVersionAtLeast(22) accepts 22 and throws for 21.
        if (OplusBuild.getOplusOSVERSION() < targetVersion) {
            throw new EponaException();
        }
    }

    // Throws if the OplusOS version lies in [inclusiveStart, exclusiveEnd).
    public static void rejectVersionRange(int exclusiveEnd, int inclusiveStart) throws EponaException {
        int version = OplusBuild.getOplusOSVERSION();
        // End comes first in the parameters: rejectVersionRange(25, 22) throws for 22, 23 and 24,
        // and nothing throws when end is not above start.
        if (version >= inclusiveStart && version < exclusiveEnd) {
            throw new EponaException();
        }
    }
}
