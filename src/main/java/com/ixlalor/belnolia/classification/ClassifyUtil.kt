/*
 * Looks up a numeric category for a package name. It first fills PackageTypeMap with types for
 * installed packages the map lacks, taken from the system, whitelist and asset-based lists, and
 * then reads the entry for that name.
 */
package com.ixlalor.belnolia.classification

import com.ixlalor.belnolia.application.BreathApplication

object ClassifyUtil {
    // Adds types for installed packages that are not yet in the map, from the system, whitelist and asset lists
    @JvmStatic
    private fun buildCategoryMap(): PackageTypeMap {
        PackageTypeMap.run {
            val installTypeList =
                InstalledPackages.getPackages(BreathApplication.getContext())
                    .filterNot {
                        // Only packages with no key in the map are classified, so existing entries
                        // get no put here.
                        all.keys.contains(it)
                    }

            val systemMap = SystemAppTypes.typeMap()
            val whitelistApps = WhitelistApps.list()
            // This asset-based map stays empty until TopThirdAppType.loadPresetAppType has run.
            val thirdAppType = TopThirdAppType.appTypeMap()

            installTypeList.forEach {
                if (systemMap.containsKey(it)) {
                    systemMap[it]?.also { type ->
                        put(it, type)
                    }
                }
                if (whitelistApps.contains(it)) {
                    // The checks run in the order system, whitelist, asset list, so for a package
                    // found in several sources the put from the latest matching source is the last
                    // one made.
                    put(it, 8)
                }
                if (thirdAppType.containsKey(it)) {
                    thirdAppType[it]?.also { type ->
                        put(it, type)
                    }
                }
            }
            return this
        }
    }

    @JvmStatic
    fun getCategory(packName: String): Int? {
        // Runs the whole build on every call, so each lookup reads the installed package list
        // again.
        return buildCategoryMap()[packName]
    }
}
