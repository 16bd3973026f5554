/*
 * Holds integer result codes as compile-time constants: zero for success, then three numbered
 * groups, 1010xx, 1020xx and 1030xx.
 */
package process.bridge;

public class BridgeResultCodes {

    public static final int SUCCESS = 0;

    /**
     * Each constant is named after its own value, so the name tells nothing more than the number.
     * The 101 group runs from 101000 to 101010 with no gaps.
     */
    public static final int CODE_101000 = 101000;

    public static final int CODE_101001 = 101001;

    public static final int CODE_101002 = 101002;

    public static final int CODE_101003 = 101003;

    public static final int CODE_101004 = 101004;

    public static final int CODE_101005 = 101005;

    public static final int CODE_101006 = 101006;

    public static final int CODE_101007 = 101007;

    public static final int CODE_101008 = 101008;

    public static final int CODE_101009 = 101009;

    public static final int CODE_101010 = 101010;

    /**
     * The 102 group stops at 102004, and the 103 group has a single entry.
     */
    public static final int CODE_102000 = 102000;

    public static final int CODE_102001 = 102001;

    public static final int CODE_102002 = 102002;

    public static final int CODE_102003 = 102003;

    public static final int CODE_102004 = 102004;

    public static final int CODE_103000 = 103000;

}
