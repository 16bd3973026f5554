package com.ixlalor.belnolia.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.adapter.NotificationAdapter
import com.ixlalor.belnolia.net.entity.NotificationData

/**
 * The dialogs around the calendar permission before a session: a hint, the list of upcoming
 * events that the session would cover, and the hint to allow a blocked permission in settings.
 * The token is handed back to the positive listener.
 */
class CalendarPermissionHelper(private val activity: Activity, private val token: String?) {

    interface OnPositiveClickListener {
        fun onClick(token: String?)
    }

    private val builder = COUIAlertDialogBuilder(activity)
    private var dialog: AlertDialog? = null
    private var notificationList: List<NotificationData> = emptyList()
    private var listView: RecyclerView? = null

    fun setMessage(messageId: Int) {
        builder.setMessage(messageId)
    }

    fun setPositiveButton(textId: Int, positiveClick: OnPositiveClickListener) {
        builder.setPositiveButton(textId) { _, _ -> positiveClick.onClick(token) }
    }

    fun setNegativeButton(textId: Int, negativeClick: (DialogInterface, Int) -> Unit) {
        builder.setNegativeButton(textId, negativeClick)
    }

    fun setNotificationList(list: List<NotificationData>) {
        notificationList = list
    }

    fun show() {
        dialog = builder.show()
    }

    /** Shows the upcoming events that fall in the session. */
    fun showNotifications() {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = NotificationAdapter(activity, notificationList)
        listView = recyclerView
        builder.setTitle(R.string.zen_event_dialog_title)
        builder.setView(recyclerView)
        show()
    }

    /** The permission was refused for good: point the user to the app's settings page. */
    fun showCalendarBlockDialog(shareScene: Boolean) {
        LogUtils2.debug("CalendarPermissionHelper", "showCalendarBlockDialog shareScene = $shareScene")
        builder.setMessage(R.string.calendar_permission_block_desc)
        builder.setPositiveButton(R.string.notification_permission_setting) { _, _ ->
            PermissionUtils.openAppSettings(activity)
        }
        builder.setNegativeButton(R.string.text_cancel, null)
        show()
    }

    fun updateLayout() {
        listView?.requestLayout()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
