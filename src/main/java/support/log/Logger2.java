/*
 * Declares a logging contract covering plain trace, debug and info messages, coded warnings and
 * errors, and metrics for timings, ratios and counts.
 */
package support.log;

/**
 * 日志设计接口
 */
public interface Logger2 {

    void trace(String msg);

    void debug(String msg);

    void info(String msg);

    /**
     * The numeric code here is an int, while errorCode takes a long.
     */
    void warnCode(String code, int httpOrBizCode);

    void warn(String code, String msg);

    void errorCode(String code, long httpOrBizCode);

    void error(String code, String msg);

    void measure(String code, float costTime);

    void ratio(String code, double ratio);

    void count(String code, int count);

    void notice(String code, String msg);

    /**
     * The throwable is passed as a String, not as a Throwable object.
     */
    void wtf(String code, String throwable);
}
