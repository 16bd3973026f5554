package status;

/**
 * How an account sync ended.
 */
public enum AccountSettings {
    FINISH,
    ERROR
}
