package app.compat2;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.exception.EponaException;

/**
 * Checks whether a given component provides a given action.
 */
public class ComponentActionChecker {

    private static final String CLASS_NAME = "com.oplus.compat.utils.ActionFinder";
    private static final String RESULT_KEY = "result";

    private ComponentActionChecker() {
    }

    /**
     * Returns whether the given component provides the given action.
     *
     * @param componentName the component's name
     * @param actionName    the action's name
     * @return whether the given component provides the given action
     * @throws EponaException if the OplusOS version is lower than 22
     */
    @SinceVersion
    public static boolean hasAction(String componentName, String actionName) throws EponaException {
        // The version check runs before any request is built, so below version 22 an
        // EponaException is thrown and nothing is sent.
        OplusVersionGuard.requireVersionAtLeast(22);
        n_2 response = f_2.s(
                new Request.b_2()
                        .c(CLASS_NAME)
                        .b("findAction")
                        .F("componentName", componentName)
                        .F("actionName", actionName)
                        .a())
                .execute();
        // When l() is false the method returns false, the same answer as a component without the
        // action.
        if (response.l()) {
            return response.h()
                    .getBoolean(RESULT_KEY);
        }
        return false;
    }
}
