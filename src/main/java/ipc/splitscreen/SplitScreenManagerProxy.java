/*
 * Asks the split-screen manager to split the top app. It builds a Request with the manager class,
 * the method name splitScreenForTopApp and the type argument, then returns the boolean stored
 * under the result key, or false when response.l() is false.
 */
package ipc.splitscreen;

import app.annotation.SinceVersion;
import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

/**
 * 分屏管理服务的代理
 */
public class SplitScreenManagerProxy {
    private static final String splitScreenManagerClass = "com.oplus.splitscreen.OplusSplitScreenManager";

    private SplitScreenManagerProxy() {
    }

    private static final String resultKey = "result";

    /**
     * 把Top App分屏处理
     *
     * @param type 分屏方式
     * @return 返回是否分屏成功，调用失败时为false
     * @throws EponaException
     */
    @Deprecated
    @SinceVersion(deprecated = 26)
    public static boolean requestSplitScreenForTopApp(int type) throws EponaException {
        // The guard with bounds 22 and 26 runs first, so if it throws, no request is built or
        // sent.
        OplusVersionGuard.rejectVersionRange(22, 26);
        Request request = new Request.b_2()
                .c(splitScreenManagerClass)
                .b("splitScreenForTopApp")
                .s("type", type)
                .a();
        n_2 response = f_2.s(request).execute();
        if (response.l()) {
            return response.h().getBoolean(resultKey);
        }
        return false;
    }

}
