/*
 * Answers fold-related questions in three ways: by matching Build.MODEL against fixed model lists,
 * by asking OplusFeatureConfigManager for the fold hardware feature, and by finding a second
 * display that shares the default display's name. The remaining helpers classify a Jetpack
 * WindowManager FoldingFeature by its state and orientation. No state is kept between calls.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import androidx.window.layout.FoldingFeature
import com.oplus.content.OplusFeatureConfigManager
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

object FoldingScreenUtil {
    private const val TAG = "FoldingScreenUtil"

    const val FOLDING_MODE_KEY = "oplus_system_folding_mode"

    /**
     * Matched exactly and case-sensitively against Build.MODEL, so a model missing from this list
     * makes isDragonflyModel false.
     */
    private val FOLDING_MODELS = arrayOf("PGT110", "CPH2437", "CPH2519", "PHT110")
    private val WHITESWAN_MODELS = arrayOf("PGU110")

    @JvmStatic
    fun isDragonflyModel(): Boolean {
        return FOLDING_MODELS.contains(Build.MODEL)
    }

    @JvmStatic
    fun isWhiteswanModel(): Boolean {
        return WHITESWAN_MODELS.contains(Build.MODEL)
    }

    @JvmStatic
    fun hasFoldFeature(): Boolean {
        // Any exception from the vendor config manager is logged at info level and treated as
        // having no fold feature.
        return try {
            OplusFeatureConfigManager.getInstance()
                .hasFeature("oplus.hardware.type.fold")
        } catch (e: Exception) {
            LogUtils.info(TAG, "OplusFeatureConfigManager  ${e.message}")
            false
        }
    }

    @JvmStatic
    fun getFoldingDisplay(context: Context):Display? {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Display 0 is the default display. The loop returns the first other display whose name
        // equals the default display's name, or null when none does.
        val display0 = displayManager.getDisplay(0)
        displayManager.displays.forEach {
            if (it.displayId != 0 && it.name == display0.name) {
                LogUtils.debug(TAG, "onFoldingScreenModeChange_ d.state = ${it.state}")
                return it
            }
        }

        return null

    }




    @JvmStatic
    public fun isHalfOpenedHorizontalFold(feature: FoldingFeature?): Boolean {
        // A null feature makes the safe call yield null, which is not HALF_OPENED, so the result
        // is false and the orientation check is skipped. The same holds for the two helpers below.
        return feature?.state == FoldingFeature.State.HALF_OPENED && feature.orientation == FoldingFeature.Orientation.HORIZONTAL

    }

    @JvmStatic
    public fun isHalfOpenedVerticalFold(feature: FoldingFeature?): Boolean {
        return feature?.state == FoldingFeature.State.HALF_OPENED && feature.orientation == FoldingFeature.Orientation.VERTICAL
    }

    @JvmStatic
    public fun isFlatHorizontalFold(feature: FoldingFeature?): Boolean {
        return feature?.state == FoldingFeature.State.FLAT && feature.orientation == FoldingFeature.Orientation.HORIZONTAL
    }



}
