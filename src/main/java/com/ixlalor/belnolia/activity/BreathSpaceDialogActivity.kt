/*
 * Hosts a centered dialog listing light zen types and starts breath mode for the chosen type once
 * permission and event checks pass. onCreate either sends the user to the guide (clearing the
 * task) or inflates the binding and shows the dialog. The public openZenSpace records fromWhere
 * and currZenId, which every later step reads. It then runs: calendar permission (possibly via
 * onRequestPermissionsResult), an optional exact alarm hint, a coroutine that loads events, and
 * finally either an immediate start or a notification dialog. A Binder token is registered with
 * the tile manager in onCreate and cleared in onDestroy, on supported devices only.
 */
package com.ixlalor.belnolia.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.adapter.LightZenAdapter
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.databinding.DialogZenSpaceBinding
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readIntSync
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.guide.GuideActivityNew
import com.ixlalor.belnolia.net.entity.NotificationData
import com.ixlalor.belnolia.service.BreathModeTileService
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.CalendarPermissionHelper
import com.ixlalor.belnolia.utils.DeviceUtils
import com.ixlalor.belnolia.utils.ExactAlarmHelper
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.PermissionUtils
import com.ixlalor.belnolia.viewmodel.BreathEventViewModel
import com.ixlalor.belnolia.viewmodel.BreathSubtitleProvider
import com.oplus.quicksettings.OplusTileManager
import kotlinx.coroutines.launch

class BreathSpaceDialogActivity : AppCompatActivity() {

    private val breathSpaceDialogViewModel: BreathSubtitleProvider by viewModels()
    private val eventViewModel: BreathEventViewModel by viewModels()
    /**
     * One Binder instance kept for the activity's lifetime, so the token registered in
     * setDeathRecipientToken is the same object that onDestroy replaces with null.
     */
    private val mDeathRecipientToken: IBinder = Binder()

    private var dialogHelper: CalendarPermissionHelper? = null
    /**
     * Resolved when the activity is constructed; every use goes through a safe call.
     */
    private var manager: OplusTileManager? = OplusTileManager.getInstance()
    private var binding: DialogZenSpaceBinding? = null
    /**
     * Set by openZenSpace before the permission chain starts and read by checkBreathEvent and
     * showNotificationDialog; while still empty, fromWhere never matches "light_zen", so the exact
     * alarm hint is skipped.
     */
    private var currZenId: Int = 0
    private var fromWhere = ""
    private var alertDialog: AlertDialog? = null

    companion object {
        private const val TAG = "BreathSpaceDialogActivity"
        private const val RESULT_CODE_READ_CALENDAR = 1
    }

    /**
     * Registers only on supported devices; any Throwable is logged and swallowed, and the debug
     * log runs either way.
     */
    private fun setDeathRecipientToken() {
        try {
            if (DeviceUtils.isSupportedDevice()) {
                manager?.setDeathRecipientToken(mDeathRecipientToken, componentTile())
            }
        } catch (e: Throwable) {
            LogUtils2.error(TAG, "setDeathRecipientToken failed ${e.message}")
        }
        LogUtils2.debug(TAG, "setDeathRecipientToken  classname ${BreathModeTileService::class.java.name}")
    }

    @SuppressLint("ResourceType")
    private fun showZenSpaceDialog() {
        // Binding is only assigned on the non-guide path in onCreate, so a null binding ends the
        // method without showing anything.
        val binding = this.binding ?: kotlin.run {
            return
        }

        val recyclerView = binding.zenTypeList

        // The observer is bound to this activity's lifecycle; each emission builds a fresh layout
        // manager and an adapter over a copied ArrayList.
        breathSpaceDialogViewModel.getZenTypeData(this).observe(this) { list: List<LightZen>? ->
            LogUtils2.debug("BreathSpaceDialogActivity", "showBreathSpaceDialog list: $list")
            // A null list leaves the recycler view without an adapter
            val adapter = list?.let { LightZenAdapter(this, ArrayList(it)) }
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }

        val dialogToolbar = binding.dialogToolbar
        dialogToolbar.setTitle(R.string.dialog_zen_space_title)
        dialogToolbar.setNavigationIcon(R.drawable.ic_dialog_cancel)

        val alertDialogBuilder =
            COUIAlertDialogBuilder(this, com.support.appcompat.R.style.COUIAlertDialog_Center)
        alertDialogBuilder.setView(binding.root)
        alertDialog = alertDialogBuilder.show()
        dialogToolbar.setNavigationOnClickListener {
            closeDialog()
        }
        // Any dismissal, including the toolbar cancel icon via closeDialog, ends the activity.
        alertDialog?.setOnDismissListener {
            finish()
        }
        val contentPanel = alertDialog?.findViewById<View>(R.id.contentPanel)
        val parentPanel = alertDialog?.findViewById<View>(R.id.parentPanel)
        // Move the content panel to the end of the dialog's first container
        (parentPanel as? ViewGroup)?.getChildAt(0)?.let {
            (it as? ViewGroup)?.let { viewGroup ->
                viewGroup.removeView(contentPanel)
                // The view must be removed before being re-added, because adding a view that
                // already has a parent throws.
                viewGroup.addView(contentPanel)
            }

        }
        // Paints the custom panel with the card surface color resolved from the current theme
        // attribute.
        val customPanel = alertDialog?.findViewById<View>(R.id.customPanel)
        customPanel?.setBackgroundColor(
            COUIContextUtil.getAttrColor(
                this,
                com.support.appcompat.R.attr.couiColorSurfaceWithCard
            )
        )
    }

    private fun checkBreathEvent(isCalendarPermission: Boolean) {
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed; the
        // result goes straight to showNotificationDialog in the same coroutine.
        lifecycleScope.launch {
            val notificationDataList = eventViewModel.loadEvent(
                fromWhere, currZenId, this@BreathSpaceDialogActivity,
                isCalendarPermission
            )
            showNotificationDialog(notificationDataList)
        }
    }

    private fun checkExactAlarmPermission(isCalendarPermission: Boolean) {
        // Only the "light_zen" source can see the exact alarm hint; every other path goes straight
        // to the event check.
        if (fromWhere == "light_zen") {
            val exactAlarmRequestNumKey = dataStore.readIntSync(
                BelnoLiaPreferenceKeys.exactAlarmDialogShowNumber, 0
            )
            // The exact alarm hint is shown at most three times
            if (exactAlarmRequestNumKey < 3 && !ExactAlarmHelper.hasExactAlarmPermission(this)) {
                // The hint sets only a cancel button, and that button is the one that dismisses
                // the hint and continues to the event check.
                val helper = CalendarPermissionHelper(this, null)
                helper.setMessage(R.string.exact_alarm_permission_desc_with_rest_reminder)
                helper.setNegativeButton(R.string.text_cancel, negativeClick = { _, _ ->
                    helper.dismiss()
                    checkBreathEvent(isCalendarPermission)
                })
                helper.show()
                // The counter is bumped after showing, by re-reading the stored value: for
                // example, 2 becomes 3, and the hint is never shown again.
                dataStore.saveData(BelnoLiaPreferenceKeys.exactAlarmDialogShowNumber,
                    dataStore.readIntSync(
                        BelnoLiaPreferenceKeys.exactAlarmDialogShowNumber,
                        0
                    ) + 1)
            } else {
                checkBreathEvent(isCalendarPermission)
            }
        } else {
            checkBreathEvent(isCalendarPermission)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
        // On the guide path the task is cleared and binding stays null, but setDeathRecipientToken
        // still runs below.
        if (BelnoLiaPreferences.isShowGuide(this)) {
            val guideIntent = Intent(this, GuideActivityNew::class.java)
            guideIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            startActivity(guideIntent)
            finish()
        } else {
            binding = DialogZenSpaceBinding.inflate(LayoutInflater.from(this))
            showZenSpaceDialog()
        }
        setDeathRecipientToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.debug(TAG, "onDestroy")
        try {
            // Unsupported devices return early; supported ones unregister by passing a null token.
            if (!DeviceUtils.isSupportedDevice()) {
                return
            } else {
                manager?.setDeathRecipientToken(null, componentTile())
            }
        } catch (e: Throwable) {
            LogUtils2.error(TAG, "onDestroy setDeathRecipientToken failed ${e.message}")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array would make grantResults[0] throw, so it is ignored. Only the first
        // entry is checked because a single permission is requested.
        if (grantResults.isEmpty()){
            return
        }
        if (requestCode == RESULT_CODE_READ_CALENDAR) {
            val isCalendarPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            // A denial does not stop the flow; the chain continues with isCalendarPermission
            // false.
            checkExactAlarmPermission(isCalendarPermission)
        }
    }

    fun closeDialog() {
        alertDialog?.dismiss()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * fromWhere and id are stored first because the asynchronous permission result path reads them
     * later.
     */
    fun openZenSpace(fromWhere: String, id: Int) {
        this.fromWhere = fromWhere
        currZenId = id
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED){
            checkExactAlarmPermission(true)
        } else {
            // The answer arrives in onRequestPermissionsResult under RESULT_CODE_READ_CALENDAR.
            PermissionUtils.checkPermission(this, Manifest.permission.READ_CALENDAR, RESULT_CODE_READ_CALENDAR, false)
        }
    }

    private fun componentTile(): ComponentName {
        return ComponentName(this.packageName, BreathModeTileService::class.java.name)
    }

    private fun showNotificationDialog(notificationDataList: List<NotificationData>) {
        // With no events, breath mode starts at once. Otherwise the user must press continue to
        // start it; cancel closes without starting.
        if (notificationDataList.isEmpty()) {
            BreathModeUtil.startBreathMode(this, fromWhere, currZenId, 0, false)
            closeDialog()
        } else {
            val helper = CalendarPermissionHelper(this, null)
            helper.setPositiveButton(R.string.room_dialog_continue, object :
                CalendarPermissionHelper.OnPositiveClickListener {
                override fun onClick(token: String?) {
                    BreathModeUtil.startBreathMode(this@BreathSpaceDialogActivity, fromWhere, currZenId, 0, false)
                    closeDialog()
                }
            })

            helper.setNegativeButton(R.string.text_cancel, negativeClick = { _, _ ->
                closeDialog()
            })

            helper.setNotificationList(notificationDataList)
            // Kept so onConfigurationChanged can re-lay out this notification dialog.
            dialogHelper = helper
            helper.showNotifications()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // closeDialog also dismisses the alert dialog and suppresses the exit transition after the
        // default back handling.
        closeDialog()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialogHelper?.updateLayout()
    }
}
