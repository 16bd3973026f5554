package app.network

import android.content.Context
import android.widget.Toast
import kotlin.jvm.JvmStatic

object ToastHelper {
    /**
     * Last toast made by showMessage; cancel() leaves it set, so a repeat cancel hits the same
     * toast.
     */
    @JvmField
    var currentToast: Toast? = null

    /**
     * Cancel current Toast
     */
    @JvmStatic
    fun cancel() {
        if (currentToast != null) {
            currentToast!!.cancel()
        }
    }

    /**
     * Show a Toast with message
     *
     * @param context   context
     * @param messageID message id which in string.xml
     */
    @JvmStatic
    fun showToast(context: Context, messageID: Int) {
        showMessage(context.applicationContext, context.applicationContext.getString(messageID))
    }

    /**
     * Show a Toast with message
     *
     * @param context context
     * @param message need show tex
     */
    @JvmStatic
    fun showMessage(
            context: Context, message: String?) {
        // Cancelling the previous toast lets only the newest message show.
        if (currentToast != null) {
            currentToast!!.cancel()
        }
        // The application context keeps the toast from holding the caller's Activity.
        currentToast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        if (currentToast != null) {
            currentToast!!.show()
        }
    }
}
