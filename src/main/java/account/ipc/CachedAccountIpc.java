/*
 * Fetches an account entity from a user-center agent over IPC, keeps it for up to three minutes,
 * and answers login checks from it. The single instance from getInstance shares the entity, its
 * expiry time and the version code. ipcEntity, and isLogin from version 300 up, read through
 * fetchEntity, which on a stale cache calls clearCache, builds an agent with createAgent and
 * stores only a non-null result. isLogin reads the version first and below 300 asks the pre-300
 * agent directly, skipping the cache.
 */
package account.ipc;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.agent.AccountAgentBefore300;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV300;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV320;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV331;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV420;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV574;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV70300Adapter;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV80100;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV81400Adapter;
import com.heytap.usercenter.accountsdk.helper.AccountHelper;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

import com.ixlalor.belnolia.application.BreathApplication;

public class CachedAccountIpc implements IpcAccountApi {
    private static CachedAccountIpc instance;
    /**
     * 0 means not read yet; createAgent and isLogin fill it lazily and clearCache puts it back to
     * 0.
     */
    private int versionCode;
    private volatile IpcAccountEntity entity;
    /**
     * -1 marks no valid cache; otherwise a wall-clock time in milliseconds after which the entity
     * is stale.
     */
    private volatile long cacheExpireTime = -1;

    private IpcAccountEntity fetchEntity(@NonNull String pkgName) {
        // Example: with version 420 and a fetch at time t, expiry is t + 180000, so a call at t +
        // 100000 returns the cached entity, while a version below 300 always refetches.
        if (versionCode < 300 || entity == null || cacheExpireTime == -1
                || System.currentTimeMillis() > cacheExpireTime) {
            Log.i("userCenterIpc", "get ipc remote data");
            clearCache();
            final IpcAccountEntity newEntity = createAgent().ipcEntity(pkgName);
            // A null result is not stored and expiry stays -1, so the next call tries the remote
            // again.
            if (newEntity != null) {
                cacheExpireTime = System.currentTimeMillis() + 3 * 60 * 1000;
                entity = newEntity;
            }
            return newEntity;
        } else {
            Log.i("userCenterIpc", "ipc data cache");
            return entity;
        }
    }

    public static synchronized IpcAccountApi getInstance() {
        if (instance == null) {
            instance = new CachedAccountIpc();
        }
        return instance;
    }

    private IpcAccountApi createAgent() {
        IpcAccountApi agent;
        if (AccountHelper.isNewAccountPackage(BreathApplication.getContext()) || AccountHelper.isOPSAccountPackage(BreathApplication.getContext())) {
            // 新账号组件和OPS账号组件
            agent = new AccountAgentAdapter();
        } else {
            // 旧账号组件
            if (versionCode == 0) {
                versionCode = AccountHelper.getUserCenterVersionCode(BreathApplication.getContext());
            }
            int versionCode = this.versionCode;
            Log.i("userCenterIpc", "uc version is " + versionCode);
            // Thresholds run from highest down and the first match wins: 80500 picks V80100, 574
            // picks V574, 299 falls through to Before300.
            if (versionCode >= 81400) {
                agent = new AccountAgentV81400Adapter();
            } else if (versionCode >= 80100) {
                agent = new AccountAgentV80100();
            } else if (versionCode >= 70300) {
                agent = new AccountAgentV70300Adapter();
            } else if (versionCode >= 574) {
                agent = new AccountAgentV574();
            } else if (versionCode >= 420) {
                agent = new AccountAgentV420();
            } else if (versionCode >= 331) {
                agent = new AccountAgentV331();
            } else if (versionCode >= 320) {
                agent = new AccountAgentV320();
            } else if (versionCode >= 300) {
                agent = new AccountAgentV300();
            } else {
                agent = new AccountAgentBefore300();
            }
        }
        return agent;
    }

    @Override
    public void clearCache() {
        versionCode = 0;
        cacheExpireTime = -1;
        entity = null;
        Log.i("userCenterIpc", "clean cache success");
    }

    @Override
    public IpcAccountEntity ipcEntity(@NonNull String callerPackage) {
        return fetchEntity(callerPackage);
    }

    @Override
    public boolean isLogin(@NonNull String packageName) {
        if (versionCode == 0) {
            versionCode = AccountHelper.getUserCenterVersionCode(BreathApplication.getContext());
        }
        if (versionCode < 300) {
            return new AccountAgentBefore300().isLogin(packageName);
        } else {
            IpcAccountEntity entity = fetchEntity(packageName);
            // TextUtils.isEmpty treats null and empty alike, so both account name and token must
            // be present.
            return entity != null && !TextUtils.isEmpty(entity.accountName)
                    && !TextUtils.isEmpty(entity.authToken);
        }
    }
}
