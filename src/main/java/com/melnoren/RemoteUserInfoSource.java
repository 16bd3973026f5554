/*
 * Fetches a BasicUserInfo over the network by wrapping an auth token in AccountBasicParam and
 * passing it to the injected service's b method, inside an anonymous e_2 whose LiveData is
 * returned.
 */
package com.melnoren;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.http.AccountBasicParam;
import com.heytap.usercenter.accountsdk.http.b_2;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.e_2;

/**
 * Data source class that handles remote data
 */
class RemoteUserInfoSource {

	/**
	 * The service is supplied by the caller and held for every fetch.
	 */
	private final b_2 accountService;

	RemoteUserInfoSource(@NonNull b_2 accountService) {
		this.accountService = accountService;
	}

	public LiveData<CoreResponse<BasicUserInfo>> fetchUserInfo(String authToken) {
		return new e_2<BasicUserInfo>() {

			@NonNull
			@Override
			protected LiveData<com.platform.usercenter.basic.core.mvvm.b_2<CoreResponse<BasicUserInfo>>> createCall() {
				// A new parameter object is built each time createCall runs, from the token
				// captured when fetchUserInfo was called.
				AccountBasicParam accountBasicParam = new AccountBasicParam(authToken);
				return accountService.b(accountBasicParam);
			}
		}.asLiveData();
	}
}
