/*
 * Reports a LogControlMode and decides tracing from a map of string arguments.
 */
package app.log;

import androidx.annotation.NonNull;

import java.util.Map;

public interface LogController {
    LogControlMode logControl();

    boolean traceControl(@NonNull Map<String, String> arguments ) ;
}
