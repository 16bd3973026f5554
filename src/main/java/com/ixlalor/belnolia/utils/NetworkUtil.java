/*
 * Tracks connectivity for the app and tells registered listeners when a network becomes available.
 * Two sources feed the same logic: a connectivity broadcast receiver registered by init, and a
 * network callback with its own register and unregister methods. On each event that finds an
 * active, available network, every listener is notified. Account info is then re-synced, except on
 * the first such event, which the awaitingNetwork flag shared by both sources marks. The callback
 * path also initializes DomainUtil while no domain message is stored.
 */
package com.ixlalor.belnolia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.text.TextUtils;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.data.AccountRepo;
import com.ixlalor.belnolia.net.util.DomainUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {

    private static volatile NetworkUtil instance;

    private static String LOG_TAG = NetworkUtil.class.getSimpleName();

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop walks its
     * snapshot.
     */
    private final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * True until the first available-network event from either source. That event notifies
     * listeners but skips the account sync; later events do both. Example: connect, lose,
     * reconnect through the receiver gives one sync, on the reconnect.
     */
    private boolean awaitingNetwork = true;

    private NetworkUtil() {
    }

    public static NetworkUtil getInstance() {
        NetworkUtil localInstance = instance;
        if (localInstance == null) {
            synchronized (NetworkUtil.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new NetworkUtil();
                }
            }
        }
        return localInstance;
    }

    /**
     * Reports only whether an active network exists and is marked available. A missing service or
     * no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /** Starts following connectivity changes app-wide through the receiver below (screens add the callback). */
    public void init() {
        BreathApplication.getContext().registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            String domain = BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext());
            // Runs before the availability check, so DomainUtil is initialized on any onAvailable
            // while the stored domain is empty, even if the active network then proves
            // unavailable.
            if(domain.isEmpty()){
                LogUtils2.debug(LOG_TAG,"NetworkCallback onAvailable,init DomainUtil");
                DomainUtil.INSTANCE.init();
            }

            if (isNetworkAvailable(BreathApplication.getContext())) {
                LogUtils2.debug(LOG_TAG, "NetworkCallback network is available");
                for (NetworkListener listener : listeners) {
                    listener.onNetworkAvailable();
                }
                if (!awaitingNetwork) {
                    AccountRepo.Companion.getInstance().syncAccountInfo(false);
                }
                awaitingNetwork = false;
            }
        }

        // These overrides only call the base class, so losing a network notifies no listener and
        // leaves awaitingNetwork unchanged.
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
        }
    };

    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same notify-then-sync steps as onAvailable, but without the domain check.
            if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (isNetworkAvailable(BreathApplication.getContext())) {
                    LogUtils2.debug(LOG_TAG, "receiver network is available");
                    for (NetworkListener listener : listeners) {
                        listener.onNetworkAvailable();
                    }
                    if (!awaitingNetwork) {
                        AccountRepo.Companion.getInstance().syncAccountInfo(false);
                    }
                    awaitingNetwork = false;
                }
            }
        }
    };

    public void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                BreathApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void unregisterNetworkCallback() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    BreathApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Failures, such as unregistering a callback that was never registered, are logged and
            // swallowed.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            LogUtils2.debug(LOG_TAG, "Exception:" + e.getMessage());
        }
    }

    /**
     * Called by both the receiver and the callback, with no arguments, each time an available
     * network is seen.
     */
    public interface NetworkListener {
        void onNetworkAvailable();
    }
}
