package app.network

import android.content.Context
import android.net.ConnectivityManager
import java.util.Locale
import kotlin.jvm.JvmStatic

object NetworkUtils {
    /**
     * Check if the network connection is available
     *
     * @param context exec context
     * @return boolean
     */
    @JvmStatic
    fun isNetworkAvailable(
            context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = manager.activeNetworkInfo
        return activeNetInfo != null && activeNetInfo.isAvailable && activeNetInfo.isConnected
    }

    /**
     * 判断当前网络状态
     * 1:WIFI; 2:CMWAP; 3:3GWAP; 4:uniwap; 5:ctwap; 6:未知;
     */
    /**
     * Get the type of the current network
     *
     * @param ctx exec context
     * @return net types
     */
    @JvmStatic
    fun getNetworkType(
            ctx: Context): Int {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetworkInfo == null) {
            return 6
        }
        // Network is present
        var netType = 6
        // Read again after the check above; a null here still gives 6.
        val networkInfo = manager.activeNetworkInfo ?: return 6
        // A mobile network whose extraInfo matches none of the four names below stays at 6.
        if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            // Lowercased so the match ignores case, e.g. "CMWAP" gives 2; null extraInfo matches
            // nothing.
            val extraInfo =
                networkInfo.extraInfo?.lowercase(Locale.getDefault())
            if (extraInfo == "3gwap") {
                return 3
            } else if (extraInfo == "cmwap") {
                netType = 2
            } else if (extraInfo == "uniwap") {
                netType = 4
            } else if (extraInfo == "ctwap") {
                netType = 5
            }
        } else if (ConnectivityManager.TYPE_WIFI == networkInfo.type) {
            netType = 1
        } else {
            // Types other than mobile and wifi, such as ethernet, also give 6.
            return 6
        }
        return netType
    }
}
