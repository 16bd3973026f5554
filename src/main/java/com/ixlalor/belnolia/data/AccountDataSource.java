package com.ixlalor.belnolia.data;

import com.ixlalor.belnolia.beans.AccountInfo;
import com.ixlalor.belnolia.beans.Challenge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

@Metadata(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0005\u001a\u00020\u00042\b\b\u0002\u0010\u0003\u001a\u00020\u0002H&J\u0010\u0010\u0006\u001a\u00020\u0004H\u00a6@\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0018\u0010\u000b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\bH&J\u0010\u0010\f\u001a\u00020\u0004H\u00a6@\u00a2\u0006\u0004\b\f\u0010\u0007J\n\u0010\u000e\u001a\u0004\u0018\u00010\rH&J\u001c\u0010\u0011\u001a\u0004\u0018\u00010\u00102\b\b\u0002\u0010\u000f\u001a\u00020\u0002H\u00a6@\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0010\u0010\u0014\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00100\u0013H&J\u0010\u0010\u0015\u001a\u00020\u0004H\u00a6@\u00a2\u0006\u0004\b\u0015\u0010\u0007J\b\u0010\u0016\u001a\u00020\u0002H&\u00a8\u0006\u0017", d2 = {"Lcom/ixlalor/belnolia/data/c;", "", "", "syncAfterAccountInit", "Lkotlin/l2;", "c", "e", "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "", "oldSpaceName", "newSpaceName", "b", "h", "Lcom/ixlalor/belnolia/beans/Challenge;", "a", "loadCache", "Lcom/ixlalor/belnolia/beans/AccountInfo;", "d", "(ZLkotlin/coroutines/d;)Ljava/lang/Object;", "Lkotlinx/coroutines/flow/e0;", "f", "i", "g", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0})
public interface AccountDataSource {
    @Nullable
    Challenge getChallenge();

    void updateSpaceName(@NotNull String oldSpaceName, @NotNull String newSpaceName);

    void syncAccountInfo(boolean syncAfterAccountInit);

    default void syncAccountInfo() {
        DefaultImpls.syncAccountInfoWithDefaults(this, false, 1, null);
    }

    @Nullable
    Object getAccountInfo(boolean loadCache, @NotNull Continuation<? super AccountInfo> continuation);

    @Nullable
    Object syncZenResult(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    StateFlow<AccountInfo> getAccountInfoFlow();

    boolean isAccountReady();

    @Nullable
    Object syncChallenges(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object uploadGeneralSetup(@NotNull Continuation<? super Unit> continuation);

    // Entry points that apply the default argument values of the interface methods.
    @Metadata(k = 3, mv = {1, 9, 0}, xi = 48)
    public static final class DefaultImpls {
        public static void syncAccountInfoWithDefaults(AccountDataSource accountDataSource, boolean syncAfterAccountInit, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncAccountInfo");
            }
            if ((defaultsMask & 1) != 0) {
                syncAfterAccountInit = false;
            }
            accountDataSource.syncAccountInfo(syncAfterAccountInit);
        }

        public static Object getAccountInfoWithDefaults(AccountDataSource accountDataSource, boolean loadCache, Continuation continuation, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountInfo");
            }
            if ((defaultsMask & 1) != 0) {
                loadCache = false;
            }
            return accountDataSource.getAccountInfo(loadCache, continuation);
        }
    }
}
