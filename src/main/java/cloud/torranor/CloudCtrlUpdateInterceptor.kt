/*
 * OkHttp interceptor that builds a product-version string for each outgoing request and reads the
 * TAP-APP-CONF-VER header of each response. The outgoing string merges every registered appId's
 * stored versions as "id:version,id:version". handleGatewayUpdate parses that same format from the
 * response, storing versions for ids prefixed "compass_" and scheduling a randomly delayed update
 * for every other id.
 */
package cloud.torranor

import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.content.CommonContent
import com.oplus.nearx.track.internal.upload.TrackUploadManager2
import com.oplus.nearx.track.internal.utils.ContextHolder
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import kotlin.random.Random

internal class CloudCtrlUpdateInterceptor : Interceptor {

    private fun buildProductVersions(): String {

        val keyValues = mutableMapOf<String, String>()

        // The map is keyed by product id only, so a later appId overwrites an earlier one for the
        // same id.
        CommonContent.getAppIds()?.forEach { appId ->

            TrackSdk.getInstance(appId).getProductVersionStore().getProductVersions().forEach { productVersion ->

                ContextHolder.getLogger().debug(TAG, "appId=[$appId] productVersion=$productVersion")

                keyValues[productVersion.first] = productVersion.second.toString()
            }
        }

        // {"a" to "3", "b" to "5"} gives "a:3,b:5". The string is empty when there are no appIds.
        return keyValues.map { "${it.key}:${it.value}" }.joinToString(separator = ",")
    }


    internal fun handleGatewayUpdate(value: String) {
        ContextHolder.getLogger().debug("GatewayUpdate", "gateway exists update, result=[$value]")

        val productVersion = value.split(",")

        productVersion.forEach {

            val keyValue = it.split(":")

            // Entries without a colon are skipped, and a non-numeric version becomes 0, so "x:abc"
            // updates x to version 0.
            if (keyValue.size >= 2) {

                val productId = keyValue.first()

                val version = keyValue[1].toIntOrNull() ?: 0

                if (productId.startsWith("compass_")) {

                    // A throw in one app stops the remaining appIds for this entry only, and the
                    // error is logged.
                    try {
                        CommonContent.getAppIds()?.forEach { appId ->
                            TrackSdk.getInstance(appId).getProductVersionStore().updateProductVersion(productId, version)
                        }
                    } catch (error: Throwable) {
                        ContextHolder.getLogger().error(TAG, "Throwable error=[$error]")
                    }
                } else {
                    TrackSdk.getAppInstance()?.let { api ->

                        val uploadManager = api.getUploadManager() as TrackUploadManager2

                        // The delay is drawn from 0 up to, but excluding, ten minutes.
                        val delayMs = Random.nextLong(0, MAX_HASH_TIME)
                        // Product id "50351" is posted with 50351 as the first argument, and every
                        // other id with 1281.
                        if (productId == "50351") {
                            uploadManager.getUpdateHandler().postUpdate(50351, delayMs, productId, version)
                        } else {
                            uploadManager.getUpdateHandler().postUpdate(1281, delayMs, productId, version)
                        }

                    } ?: ContextHolder.getLogger().warn(TAG, "trackApi for app is null")
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val productVersion = buildProductVersions()

        var request = chain.request()

        request = request.newBuilder()
            .n(CLOUD_CONFIG_VER, productVersion)
            .build()

        val response = chain.proceed(request)

        // Updates run only when the response carries the header.
        response.header(CLOUD_CONFIG_VER)?.let {
            handleGatewayUpdate(it)
        }

        return response
    }

    companion object {
        private const val TAG = "CloudCtrlUpdateInterceptor"

        private const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER"

        /**
         * 10 * 60 * 1000 = 600000 ms.
         */
        private const val MAX_HASH_TIME = 10 * 60 * 1000L
    }
}
