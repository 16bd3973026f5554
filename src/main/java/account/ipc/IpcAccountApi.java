package account.ipc;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

/**
 * Account lookups over IPC, each keyed by the calling package's name.
 */
public interface IpcAccountApi {
    /**
     * 获取IPC实体
     *
     * @param callerPackage 请求的包名
     */
    IpcAccountEntity ipcEntity(@NonNull String callerPackage);

    /**
     * 判断是否已经登录
     *
     * @param packageName 第三方调用包名
     */
    boolean isLogin(@NonNull String packageName);

    /**
     * 清除缓存数据
     */
    void clearCache();
}
