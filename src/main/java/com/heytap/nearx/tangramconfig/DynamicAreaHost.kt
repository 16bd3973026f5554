/*
 * Supplies an AreaHost that takes its update URL from an inner CloudConfigInnerHost. On attach it
 * first adds a country-code annotation parser and an area-host entity adapter to the controller,
 * then attaches the inner host. The companion object holds system property keys and match-state
 * codes.
 */
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.api.AreaHost
import com.heytap.nearx.tangramconfig.impl.AreaHostAdapter
import com.heytap.nearx.tangramconfig.impl.CountryCodeHandler

class DynamicAreaHost : AreaHost {

    private val innerHost: CloudConfigInnerHost = CloudConfigInnerHost()

    override fun getConfigUpdateUrl(): String {
        return innerHost.getConfigUpdateUrl()
    }

    /**
     * The parser and adapter are registered before innerHost.onAttach, so both are already on the
     * controller when the inner host attaches.
     */
    override fun onAttach(cloudConfig: TangramConfigCtrl) {
        cloudConfig.registerAnnotationParser(CountryCodeHandler.DEFAULT_PARSER)
        cloudConfig.appendEntityAdapter(0, AreaHostAdapter.FACTORY)
        innerHost.onAttach(cloudConfig)
    }

    companion object {
        const val TAG = "DynamicAreaHost"
        /**
         * The bytes supply the shared middle segment of the two property keys below.
         */
        private val WHO_IS_YOUR_LOWER = byteArrayOf(
            'o'.toByte(), 'p'.toByte(), 'p'.toByte(), 'o'.toByte()
        )
        /**
         * These keys are built by string concatenation when the class initializes, so they must be
         * val rather than const.
         */
        internal val USER_REGION = "persist.sys." + String(WHO_IS_YOUR_LOWER) + ".region"
        internal val TRACK_REGION = "ro." + String(WHO_IS_YOUR_LOWER) + ".regionmark"

        /**
         * Match states run from 0 to 2.
         */
        const val STATE_UNMATCHED = 0
        const val STATE_MATCHED = 1
        const val STATE_SPLICE = 2

        internal const val TRACK_OP_REGION = "ro.vendor.oplus.regionmark"
        internal const val TRACK_BOOT_REGION = "ro.boot.regionmark"

        internal const val USER_PI_REGION = "ro.oplus.pipeline.region"
        internal const val USER_OPLUS_REGION = "persist.sys.oplus.region"
        internal const val USER_OPPO_REGION = "persist.sys.oppo.region"
    }
}
