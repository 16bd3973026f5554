/*
 * Builds a list of RequestData from a JSON object on the main thread and hands it to a listener.
 * dispatchRequests posts a FeedbackRequestCallback through MainThreadRunner. When it runs, each
 * key with a non-empty string value is converted by RequestData.fromString, null results are
 * dropped, and onRequestMade is called once.
 */
package app.network

import android.text.TextUtils
import com.customer.feedback.sdk.feedbacka
import com.customer.feedback.sdk.model.RequestData
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object FeedbackRequests {
    /**
     * @param jsonObject json data request set
     */
    @JvmStatic
    fun dispatchRequests(jsonObject: JSONObject) {
        MainThreadRunner.runOnMain(FeedbackRequestCallback(jsonObject), this)
    }

    private class FeedbackRequestCallback internal constructor(private val jsonObject: JSONObject) :
        (FeedbackRequests) -> Unit {
        override fun invoke(feedbackRequests: FeedbackRequests) {
            // Read when the posted block runs, not when dispatchRequests is called; if it is null,
            // the JSON is ignored.
            val callback = feedbacka.f
            if (callback != null) {
                val map = ArrayList<RequestData>()
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = jsonObject.optString(key)
                    // Keys with empty values are skipped, so {"a":"","b":"x"} yields at most one
                    // entry.
                    if (!TextUtils.isEmpty(value)) {
                        val requestDataObj = RequestData.fromString(key, value)
                        if (requestDataObj != null) {
                            map.add(requestDataObj)
                        }
                    }
                }
                callback.onRequestMade(map)
            }
        }
    }
}
