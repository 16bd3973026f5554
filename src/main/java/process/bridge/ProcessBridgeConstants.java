/*
 * Collects the string constants of a cross-process bridge. There are key strings for the target,
 * method id, arguments, extras, parameters, results, exceptions and interceptor replies, plus
 * provider, method, package, service and action names. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it when that class is compiled.
 */
package process.bridge;

public class ProcessBridgeConstants {

    /**
     * The text keeps its literal ${...} form, because Java does no substitution inside string
     * literals.
     */
    public static final String applicationIdPlaceholder = "${applicationId}";

    public static final String callingPackageKey = "callingPackage";

    public static final String targetClassKey = "targetClass";

    public static final String targetIdentifyKey = "targetIdentify";
    public static final String targetIdentifyV2Key = "targetIdentifyV2";

    public static final String methodIdKey = "methodId";
    public static final String argsKey = "args";
    public static final String argsBinderKey = "args_i_binder";

    public static final String extrasKey = "extras";

    /**
     * paramsCountKey and paramsKey are two separate keys, so a count and its list are stored under
     * different names.
     */
    public static final String paramsCountKey = "paramsCount";
    public static final String paramsKey = "params";

    public static final String resultCodeKey = "resultCode";
    public static final String resultDataKey = "resultData";
    public static final String resultMsgKey = "resultMsg";

    public static final String resultExceptionKey = "resultException";

    public static final String interceptorCodeKey = "interceptorCode";
    public static final String interceptorMsgKey = "interceptorMsg";

    public static final String providerName = "ProcessBridgeProvider";
    public static final String dispatchMethodName = "dispatch";

    public static final String bridgePackageName = "com.ixtavio.process.bridge";
    public static final String bridgeServerPackageName = "com.ixtavio.process.bridge.server";
    public static final String serviceName = "ProcessBridgeService";

    public static final String actionPrefix = ".action.";
    /**
     * This is still a compile-time constant because it joins two constants: bridgePackageName
     * followed by ".dispatch".
     */
    public static final String dispatchActionName = bridgePackageName + ".dispatch";

}
