/*
 * Enumerates the three log control levels that LogController.logControl returns.
 */
package app.log;

public enum LogControlMode {
    LOG_ALL,
    LOG_CLEARTEXT_PART,
    NONE
}
