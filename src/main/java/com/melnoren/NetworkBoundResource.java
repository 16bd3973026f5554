/*
 * Combines a cached value with a network call into a single MediatorLiveData of z_2 status
 * wrappers. handle() posts an initial z_2.g(null), then attaches loadFromDb(). The first cached
 * value goes to shouldFetch: if it returns false, that source is re-attached and every value is
 * emitted with code 2000; if it returns true, fetchFromNetwork shows the cached data through z_2.g
 * while createCall runs. On a response with data, saveCallResult runs via appExecutors.a(), then a
 * fresh loadFromDb() is attached via appExecutors.c(). Otherwise the old source is re-attached
 * with the error's code and message.
 */
package com.melnoren;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.c_2;
import com.platform.usercenter.basic.core.mvvm.protocol.y_2;
import com.platform.usercenter.basic.core.mvvm.x_2;
import com.platform.usercenter.basic.core.mvvm.z_2;

/**
 * A generic class that can provide a resource backed by both a local source and the network.
 */
public abstract class NetworkBoundResource<ResultType, RequestType>
		implements y_2<ResultType> {

	/**
	 * Provides the two executors used for saving and reloading.
	 */
	private final c_2 appExecutors;

	/**
	 * This is the only stream callers see. The database and network sources are added to and
	 * removed from it as the state changes.
	 */
	private final MediatorLiveData<z_2<ResultType>> result = new MediatorLiveData<>();

	/**
	 * Tracks the database source currently attached to result, so load can detach it before
	 * attaching a new one.
	 */
	private LiveData<ResultType> dbSource;

	@MainThread
	protected NetworkBoundResource() {
		appExecutors = c_2.b();
	}

	private void load() {
		if (null != dbSource) {
			result.removeSource(dbSource);
		}
		final LiveData<ResultType> source = loadFromDb();

		result.addSource(source, new Observer<ResultType>() {
			@Override
			public void onChanged(@Nullable ResultType data) {
				// The first source is detached right away because only its first value is needed
				// to choose between fetching and using the cache.
				result.removeSource(source);
				if (shouldFetch(data)) {
					fetchFromNetwork(source);
				} else {
					dbSource = source;
					result.addSource(source, new Observer<ResultType>() {
						@Override
						public void onChanged(@Nullable ResultType data) {
							setValue(z_2.b(Integer.parseInt("2000"),
									StatusCodeUtil.matchResultMsg("2000"), data));
						}
					});
				}
			}
		});
	}

	@MainThread
	private void setValue(z_2<ResultType> newValue) {
		// The current value from result.f() and newValue are passed to x_2.a, and result.r is
		// called only when that returns false.
		if (!x_2.a(result.f(), newValue)) {
			result.r(newValue);
		}
	}

	// Called to save the result of the API response into the local source
	@WorkerThread
	protected abstract void saveCallResult(@NonNull RequestType item);

	/**
	 * The dbSource parameter shadows the field. It is the source whose value triggered the fetch
	 * and is reused if the call fails.
	 */
	private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
		final LiveData<CoreResponse<RequestType>> apiResponse = createCall(getCacheKey());

		// we re-attach dbSource as a new source, it will dispatch its latest value quickly
		result.addSource(dbSource, new Observer<ResultType>() {
			@Override
			public void onChanged(@Nullable ResultType newData) {
				setValue(z_2.g(newData));
			}
		});

		result.addSource(apiResponse, new Observer<CoreResponse<RequestType>>() {
			@Override
			public void onChanged(@Nullable final CoreResponse<RequestType> response) {
				// Both sources are detached before either branch, so the loading observer stops
				// and no stale emission follows the response.
				result.removeSource(apiResponse);
				result.removeSource(dbSource);
				if (null != response.getData()) {
					appExecutors.a().execute(new Runnable() {
						@Override
						public void run() {
							saveCallResult(processResponse(response));
							// The reload is queued only after saveCallResult returns, so
							// loadFromDb reads what was just written.
							appExecutors.c().execute(new Runnable() {
								@Override
								public void run() {
									NetworkBoundResource.this.dbSource = loadFromDb();
									result.addSource(NetworkBoundResource.this.dbSource, new Observer<ResultType>() {
										@Override
										public void onChanged(@Nullable ResultType newData) {
											setValue(z_2.i(newData));
										}
									});
								}
							});
						}
					});
				} else {
					onFetchFailed();
					// The cached source becomes the tracked one again, so a later load can detach
					// it.
					NetworkBoundResource.this.dbSource = dbSource;
					result.addSource(NetworkBoundResource.this.dbSource, new Observer<ResultType>() {
						@Override
						public void onChanged(@Nullable ResultType newData) {
							// A non-null error object takes priority; otherwise the response's own
							// code and message are used.
							if (null != response.getError()) {
								setValue(z_2.b(response.getError().code,
										response.getError().message, newData));
							} else {
								setValue(z_2.b(response.getCode(),
										response.message, newData));
							}
						}
					});
				}
			}
		});
	}

	@WorkerThread
	protected RequestType processResponse(CoreResponse<RequestType> response) {
		return response.getData();
	}

	@WorkerThread
	protected abstract String getCacheKey();

	@MainThread
	protected abstract boolean shouldFetch(@Nullable ResultType data);

	/**
	 * An empty hook, called before the old source is re-attached on a response without data.
	 */
	protected void onFetchFailed() {
	}

	@Override
	public void handle() {
		// The initial value is published before load attaches any source, so observers get
		// z_2.g(null) first.
		setValue(z_2.g(null));
		load();
	}

	@MainThread
	@NonNull
	protected abstract LiveData<ResultType> loadFromDb();

	// Called to create the API call.
	@MainThread
	@NonNull
	protected abstract LiveData<CoreResponse<RequestType>> createCall(String cacheKey);

	@Override
	public LiveData<z_2<ResultType>> asLiveData() {
		return result;
	}
}
