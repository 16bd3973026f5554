/*
 * Packs the screen state into a four-bit int: orientation, multi-window, foldable and fold-open.
 * computeStatus reads each part from the context and a global folding-mode setting, ORs their bits
 * together, and caches the parts in the private fields. Callers compare the result with the named
 * constants, map it with getOrientation, or test single bits with the has* and isNot* helpers. The
 * no-argument helpers reread the setting through the application context and do not use a computed
 * status.
 */
package app.belnolia.fold

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.utils.FoldingScreenUtil
import kotlin.Pair

object ScreenStatus {
    /**
     * foldable_open | foldable | in_multi_window | orientation
     */

    private const val INIT: Int = 0b0000
    /**
     * PORTRAIT equals INIT, so portrait means the orientation bit is clear, and it looks the same
     * as a status where nothing was set.
     */
    private const val PORTRAIT: Int = 0b0000
    private const val LANDSCAPE: Int = 0b0001
    private const val IN_MULTI_WINDOW: Int = 0b0010
    private const val IS_FOLDABLE: Int = 0b0100
    private const val IS_FOLDABLE_OPEN: Int = 0b1000

    /**
     * Each mask equals its flag, so every check below isolates one bit and compares it with that
     * flag.
     */
    private const val ORIENTATION_MASK: Int = 0b0001
    private const val IN_MULTI_WINDOW_MASK: Int = 0b0010
    private const val IS_FOLDABLE_MASK: Int = 0b0100
    private const val FOLDABLE_STATUS_OPEN_MASK: Int = 0b1000

    const val PHONE_PORTRAIT: Int = PORTRAIT
    const val PHONE_LANDSCAPE: Int = LANDSCAPE
    const val PHONE_MULTI_WINDOW_PORTRAIT: Int = PORTRAIT or IN_MULTI_WINDOW
    const val PHONE_MULTI_WINDOW_LANDSCAPE: Int = LANDSCAPE or IN_MULTI_WINDOW

    const val FOLDABLE_OPEN: Int = IS_FOLDABLE or IS_FOLDABLE_OPEN
    const val FOLDABLE_OPEN_MULTI_WINDOW_PORTRAIT: Int = FOLDABLE_OPEN or IN_MULTI_WINDOW
    const val FOLDABLE_OPEN_MULTI_WINDOW_LANDSCAPE: Int = FOLDABLE_OPEN or IN_MULTI_WINDOW or LANDSCAPE

    const val FOLDABLE_CLOSE_PORTRAIT: Int = IS_FOLDABLE or INIT
    const val FOLDABLE_CLOSE_LANDSCAPE: Int = LANDSCAPE or IS_FOLDABLE
    const val FOLDABLE_CLOSE_MULTI_WINDOW_PORTRAIT: Int = IS_FOLDABLE or IN_MULTI_WINDOW
    const val FOLDABLE_CLOSE_MULTI_WINDOW_LANDSCAPE: Int = IS_FOLDABLE or IN_MULTI_WINDOW or LANDSCAPE

    /**
     * These are the folding-mode setting values: 1 means open and 0 means closed, while
     * NOT_FOLDABLE (-1) is also the default when the setting is absent.
     */
    const val FOLDABLE_STATUS_OPEN: Int = 1
    const val FOLDABLE_STATUS_CLOSE: Int = 0

    const val SMALL: Int = 0
    const val MEDIUM: Int = 1
    const val LARGE: Int = 2

    const val NOT_FOLDABLE: Int = -1

    private var mStatus = 0
    private var mOrientationStatus = 0
    private var mMultiWindowStatus = 0
    private var mIsFoldableStatus = 0
    private var mIsFoldableOpenStatus = 0

    /**
     * Returns SMALL, MEDIUM or LARGE for the given status.
     */
    @JvmStatic
    fun getOrientation(status: Int) : Int {
        // The match is on the whole status, so unlisted combinations fall to MEDIUM. For example,
        // foldable open in landscape without multi-window is 0b1101.
        return when(status) {
            PHONE_PORTRAIT -> LARGE
            PHONE_LANDSCAPE, FOLDABLE_CLOSE_LANDSCAPE, FOLDABLE_OPEN_MULTI_WINDOW_LANDSCAPE -> SMALL
            else -> MEDIUM
        }
    }

    @JvmStatic
    fun computeStatus(context: Context) : Int {
        mStatus = 0
        mOrientationStatus = 0
        mMultiWindowStatus = 0
        mIsFoldableStatus = 0
        mIsFoldableOpenStatus = 0

        mOrientationStatus = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) PORTRAIT else LANDSCAPE
        // Multi-window is detected only when the context is an Activity, and any other context
        // counts as not in multi-window.
        mMultiWindowStatus = if (context is Activity && context.isInMultiWindowMode) IN_MULTI_WINDOW else 0
        val foldingMode = Settings.Global.getInt(context.contentResolver, "oplus_system_folding_mode", -1)
        mIsFoldableStatus = if (foldingMode != NOT_FOLDABLE) IS_FOLDABLE else 0
        // A setting value other than -1, 0 or 1 sets the foldable bit without the open bit.
        // Example: landscape with setting 0 gives 0b0001 or 0b0100, which is
        // FOLDABLE_CLOSE_LANDSCAPE, and getOrientation maps that to SMALL.
        mIsFoldableOpenStatus = if (foldingMode == FOLDABLE_STATUS_OPEN) IS_FOLDABLE_OPEN else 0
        mStatus = mOrientationStatus or mMultiWindowStatus or mIsFoldableStatus or mIsFoldableOpenStatus
        return mStatus
    }

    @JvmStatic
    fun getScreenSize() : Pair<Int, Int> {
        return if(isFoldableOpen()) {
            Pair(1920, 1792)
        } else {
            Pair(1080, 2400)
        }
    }

    @JvmStatic
    fun isFoldableDevice(): Boolean {
        return Settings.Global.getInt(BreathApplication.getContext().contentResolver, "oplus_system_folding_mode", -1) != -1
    }

    @JvmStatic
    fun isFoldableClosed(): Boolean {
        return Settings.Global.getInt(BreathApplication.getContext().contentResolver, "oplus_system_folding_mode", -1) == 0
    }

    @JvmStatic
    fun isFoldableOpen(): Boolean {
        // When FoldingScreenUtil.isDragonflyModel() is true, this returns false without reading
        // the setting, so it can disagree with computeStatus on the same device.
        return if (FoldingScreenUtil.isDragonflyModel()) false else {
            Settings.Global.getInt(
                BreathApplication.getContext().contentResolver,
                "oplus_system_folding_mode",
                -1
            ) == 1
        }
    }

    @JvmStatic
    fun hasFoldableStatusOpenMask(status: Int): Boolean {
        return (status and FOLDABLE_STATUS_OPEN_MASK) == IS_FOLDABLE_OPEN
    }

    @JvmStatic
    fun hasIsFoldableMask(status: Int) : Boolean {
        return status and IS_FOLDABLE_MASK == IS_FOLDABLE;
    }

    @JvmStatic
    fun hasInMultiWindowMask(status: Int) : Boolean {
        return status and IN_MULTI_WINDOW_MASK == IN_MULTI_WINDOW;
    }

    @JvmStatic
    fun isNotPortraitMask(status: Int): Boolean {
        return status and ORIENTATION_MASK == LANDSCAPE;
    }
}
