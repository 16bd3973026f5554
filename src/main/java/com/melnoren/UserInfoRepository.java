/*
 * Serves a BasicUserInfo for an account by building a NetworkBoundResource over the local disk
 * cache and the remote source, then routing the resulting LiveData through ipcCaller under the
 * name "queryUserInfo". shouldFetch compares the cached info with the IpcAccountEntity. A null
 * cache, a background request whose ssoid differs, or any mismatch among the three compared fields
 * forces a network fetch. When all three match, only a foreground request whose cache has expired
 * fetches again. The remote call is keyed by the auth token, while the local cache is keyed by
 * ssoid or accountName.
 */
package com.melnoren;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.http.UCProviderRepository;
import com.heytap.usercenter.accountsdk.http.b_2;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.h_2;
import com.platform.usercenter.basic.core.mvvm.y_2;
import com.platform.usercenter.basic.core.mvvm.z_2;

import annotation.NonNull2;
import annotation.Nullable2;
import support.log.Logger3;

/**
 * Repository that handles BasicUserInfo objects.
 */
public class UserInfoRepository {

	/**
	 * Created on the first getInstance call and returned unchanged afterwards.
	 */
	private static UserInfoRepository instance;

	private final LocalUserInfoDataSource localDataSource;
	private final RemoteUserInfoSource remoteDataSource;
	private final y_2 ipcCaller;

	public static UserInfoRepository getInstance() {
		if (instance == null) {
			instance = new UserInfoRepository(
					new LocalUserInfoDataSource(),
					new RemoteUserInfoSource(UCProviderRepository.provideAccountService(b_2.class)));
		}
		return instance;
	}

	private UserInfoRepository(@NonNull LocalUserInfoDataSource localDataSource,
	                           @NonNull RemoteUserInfoSource remoteDataSource) {
		this.localDataSource = localDataSource;
		this.remoteDataSource = remoteDataSource;
		this.ipcCaller = new y_2();
	}

	public LiveData<z_2<BasicUserInfo>> getUserInfo(
			final boolean foreground, @NonNull final IpcAccountEntity entity) {
		// Each call builds a new resource bound to this entity and foreground flag, so no fetch
		// state is shared between calls.
		final LiveData userInfoLD = new h_2<>(new NetworkBoundResource<BasicUserInfo, BasicUserInfo>() {

			@Override
			protected boolean shouldFetch(@Nullable2 BasicUserInfo basicUserinfo) {
				boolean fetch = false;
				Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch start foreground = " + foreground);
				Logger3.t("userCenterIpc", "UserInfoRepositoryshouldFetch start foreground = " + foreground);
				// With nothing cached there is nothing to show, so a fetch is always requested.
				if (null == basicUserinfo) {
					Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end basicUserinfo == null ");
					Logger3.t("userCenterIpc", "UserInfoRepositoryshouldFetch end basicUserinfo == null ");
					return true;
				}

				// This check applies only in the background and only when both ssoids are
				// non-empty and differ. An empty ssoid on either side falls through to the field
				// comparison instead.
				if (!foreground
						&& !TextUtils.isEmpty(basicUserinfo.ssoid)
						&& !TextUtils.isEmpty(entity.ssoid)
						&& !TextUtils.equals(basicUserinfo.ssoid, entity.ssoid)) {
					fetch = true;
					return true;
				} else {
					// The fields are paired across names: the cache's userName against the
					// entity's accountName, its accountName against showUserName, and its
					// avatarUrl against avatar.
					boolean userNameEquals = TextUtils.equals(basicUserinfo.userName, entity.accountName);
					boolean accountNameEquals = TextUtils.equals(basicUserinfo.accountName, entity.showUserName);
					boolean avatarUrlEquals = TextUtils.equals(basicUserinfo.avatarUrl, entity.avatar);

					if (userNameEquals
							&& accountNameEquals
							&& avatarUrlEquals) {
						if (foreground) {
							// validTime is set by saveUserInfo to save time plus 600000 ms. Saved
							// at T and queried in the foreground at T+700000, it is in the past,
							// so a fetch is requested.
							if (basicUserinfo.validTime < System.currentTimeMillis()) {
								fetch = true;
							} else {
								fetch = false;
							}
						} else {
							// In the background, matching fields are enough, whether or not the
							// cache has expired.
							fetch = false;
						}
						Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end fetch = " + fetch);
						Logger3.t("userCenterIpc", "UserInfoRepositoryshouldFetch end fetch = " + fetch);
						return fetch;
					} else {
						Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end fieldEqual not equal"
								+ " userNameEquals = " + userNameEquals
								+ ", accountNameEquals = " + accountNameEquals
								+ ", avatarUrlEquals = " + avatarUrlEquals);
						Logger3.t("userCenterIpc", "UserInfoRepositoryshouldFetch end fieldEqual not equal"
								+ " userNameEquals = " + userNameEquals
								+ ", accountNameEquals = " + accountNameEquals
								+ ", avatarUrlEquals = " + avatarUrlEquals);
						return true;
					}
				}
			}

			@Override
			protected String getCacheKey() {
				// The auth token becomes the cacheKey that NetworkBoundResource passes to
				// createCall; it is not the key used by the local cache.
				return entity.authToken;
			}

			@NonNull
			@Override
			protected LiveData<BasicUserInfo> loadFromDb() {
				return localDataSource.loadUserInfo(entity);
			}

			@NonNull
			@Override
			protected LiveData<CoreResponse<BasicUserInfo>> createCall(String authToken) {
				return remoteDataSource.fetchUserInfo(authToken);
			}

			@Override
			protected void saveCallResult(@NonNull2 BasicUserInfo item) {
				// The entity is passed so the result is stored under the same ssoid or accountName
				// key that loadFromDb reads.
				localDataSource.saveUserInfo(entity, item);
			}
		}).a();

		return ipcCaller.c("queryUserInfo", userInfoLD);
	}
}
