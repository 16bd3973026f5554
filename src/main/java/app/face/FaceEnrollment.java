/*
 * Asks the face manager, through a remote request, whether any face templates are enrolled, and
 * returns the answer as a boolean.
 */
package app.face;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class FaceEnrollment {
    private static final String faceManagerClassName = "android.hardware.face.FaceManager";

    private static final String hasEnrolledTemplatesMethod = "hasEnrolledTemplates";
    private static final String hasEnrolledTemplatesKey = "has_enrolled_templates";

    private FaceEnrollment() {}

    @SinceVersion
    public static boolean hasEnrolledFaces() throws EponaException {

        OplusVersionGuard.requireVersionAtLeast(22);

        Request request = new Request.b_2()
                .c(faceManagerClassName)
                .b(hasEnrolledTemplatesMethod)
                .a();

        n_2 response = f_2.s(request).execute();
        // False is returned in three cases: when no templates are enrolled, when l() fails, and
        // when the bundle lacks the key.
        if (response.l()) {
            return response.h().getBoolean(hasEnrolledTemplatesKey);
        }

        return false;
    }

}
