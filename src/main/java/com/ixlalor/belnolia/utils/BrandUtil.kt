/*
 * Reads the vendor brand system property through FeatureOptionUtils and maps it to one of three
 * upper-case labels. A failed read or an unknown value falls back to the OPPO label. The is*
 * checks compare against those labels, while isRemoveMode looks at the raw property value instead.
 */
package com.ixlalor.belnolia.utils

object BrandUtil {
    private const val TAG = "BrandUtil"


    private const val PRODUCT_BRAND_PROP = "ro.product.vendor.brand"

    private const val BRAND_OPPO = "OPPO"
    private const val BRAND_ONEPLUS = "OnePlus"
    private const val BRAND_REALME = "realme"

    private const val OPPO_LABEL = "OPPO"
    private const val ONEPLUS_LABEL = "ONEPLUS"
    private const val REALME_LABEL = "REALME"

   @JvmStatic
   fun normalizeBrand(brand:String):String{
       // The match is exact and case-sensitive: "OnePlus" gives "ONEPLUS", but "oneplus" or any
       // other value falls to the else branch and gives "OPPO".
       return when(brand){
           BRAND_OPPO ->{ OPPO_LABEL}
           BRAND_REALME ->{ REALME_LABEL}
           BRAND_ONEPLUS ->{ ONEPLUS_LABEL}

           else ->{ OPPO_LABEL}
       }

    }

    @JvmStatic
    fun getBrand():String{
        // A thrown exception is logged and replaced by BRAND_OPPO, so normalizeBrand then returns
        // the OPPO label.
        val result:String= runCatching {
            FeatureOptionUtils.getFeatureProperty(
                PRODUCT_BRAND_PROP,
                BRAND_OPPO
            )
        }.onFailure {
            LogUtils2.error(TAG, "getBrand err = $it")
        }.getOrDefault(BRAND_OPPO)

        LogUtils2.debug(TAG,"getBrand brand = $result")

        return normalizeBrand(result)
    }

    /**
     * A device of none of the known brands shows the policy texts without the maker's name and
     * address (the *_rm strings).
     */
    @JvmStatic
    fun isRemoveMode(): Boolean {
        val brand = runCatching {
            FeatureOptionUtils.getFeatureProperty(PRODUCT_BRAND_PROP, BRAND_OPPO)
        }.getOrDefault(BRAND_OPPO)
        // This checks the raw value rather than getBrand(), because normalizeBrand turns unknown
        // brands into the OPPO label and would hide them. A failed read counts as OPPO, so it is
        // not remove mode.
        return brand != BRAND_OPPO && brand != BRAND_ONEPLUS && brand != BRAND_REALME
    }

    @JvmStatic
    fun isOnePlus(): Boolean {
      return  getBrand().equals(ONEPLUS_LABEL, true)
    }

    @JvmStatic
    fun isOppo(): Boolean {

        // Unknown brands normalize to the OPPO label, so this is also true for them.
        return getBrand().equals(OPPO_LABEL, true)

    }

    @JvmStatic
    fun isRealme(): Boolean {
       return getBrand().equals(REALME_LABEL, true)
    }

}
