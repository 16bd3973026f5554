/*
 * Reads and writes a BasicUserInfo cached on disk through AccountPrefUtils, keyed by the account's
 * ssoid or, failing that, its accountName. Saving stamps the entry with an expiry time, which
 * callers can compare against the current clock.
 */
package com.melnoren;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.core.mvvm.i_2;

import app.context.AppContext;
import support.log.Logger3;

/**
 * Data source class that handles disk data
 */
class LocalUserInfoDataSource {

	/**
	 * Wraps the lookup in an anonymous i_2 whose compute override does the work, and returns that
	 * object's getLiveData().
	 */
	public LiveData<BasicUserInfo> loadUserInfo(IpcAccountEntity account) {
		return new i_2<BasicUserInfo>() {
			@Override
			protected BasicUserInfo compute() {
				if (account == null) {
					return null;
				} else {
					// The ssoid check runs second so that it overrides accountName when both are
					// set. For example, accountName "a" with ssoid "s" gives the key "s", while an
					// empty ssoid leaves "a".
					String cacheKey = null;
					if (!TextUtils.isEmpty(account.accountName)) {
						cacheKey = account.accountName;
					}
					if (!TextUtils.isEmpty(account.ssoid)) {
						cacheKey = account.ssoid;
					}
					// With neither field set there is no key to read, so the result is null, the
					// same as for a null account.
					if (TextUtils.isEmpty(cacheKey)) {
						Logger3.o("LocalUserInfoDataSourcecacheKey is null");
						return null;
					}
					return AccountPrefUtils.getUserInfo(AppContext.appContext, cacheKey);
				}
			}
		}.getLiveData();
	}

	/**
	 * The key is chosen the same way as in loadUserInfo, so a saved entry can be read back for the
	 * same account.
	 */
	public void saveUserInfo(@NonNull final IpcAccountEntity entity,
	                         BasicUserInfo userInfo) {
		// A null userInfo is ignored and nothing is written.
		if (null == userInfo) {
			return;
		}
		String cacheKey = null;
		if (!TextUtils.isEmpty(entity.accountName)) {
			cacheKey = entity.accountName;
		}
		if (!TextUtils.isEmpty(entity.ssoid)) {
			cacheKey = entity.ssoid;
		}
		if (TextUtils.isEmpty(cacheKey)) {
			Logger3.o("LocalUserInfoDataSourcecacheKey is null");
			return;
		}
		Logger3.o("LocalUserInfoDataSourcesave data success");
		// cached info stays valid for ten minutes
		userInfo.validTime = System.currentTimeMillis() + 600000L;
		AccountPrefUtils.saveUserInfo(AppContext.appContext, cacheKey, userInfo);
	}
}
