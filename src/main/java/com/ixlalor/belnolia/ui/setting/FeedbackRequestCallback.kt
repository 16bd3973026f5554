/*
 * Records the items a feedback SDK reports in InformationCollectedProvider, each under a fixed
 * key. Model and OS items are stored as given. Contact items are stored only if they look like a
 * phone number or an email, and only after desensitizing.
 */
package com.ixlalor.belnolia.ui.setting

import com.customer.feedback.sdk.FeedbackHelper
import com.customer.feedback.sdk.model.RequestData
import com.ixlalor.belnolia.provider.InformationCollectedProvider
import com.ixlalor.belnolia.utils.ContextUtils
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

class FeedbackRequestCallback: FeedbackHelper.RequestMadeCallback {
    override fun onRequestMade(list: List<RequestData>) {
        list.forEach { item ->
            when (item) {
                is RequestData.Model -> {
                    LogUtils.debug(TAG, "feedback collect Model des = ${item.des} content = ${item.content}")
                    InformationCollectedProvider.insertCollectionInfo("device_model", item.content)
                }
                is RequestData.Os -> {
                    LogUtils.debug(TAG, "feedback collect Os des = ${item.des} content = ${item.content}")
                    InformationCollectedProvider.insertCollectionInfo("os_version", item.content)
                }
                is RequestData.Contact -> {
                    LogUtils.debug(TAG, "feedback collect Contact des = ${item.des} content = ${item.content}")
                    val content = item.content
                    // Contact text that is empty or matches neither pattern is not recorded.
                    if (content.isNotEmpty()){
                        // Eleven digits: a 1, then a digit from 3 to 9, then nine more, e.g.
                        // 13812345678. The pattern is anchored, so extra text fails.
                        val phonePattern = Regex("^1[3-9]\\d{9}$")
                        val emailPattern = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
                        when{
                            content.matches(phonePattern) -> InformationCollectedProvider.insertCollectionInfo("phone_number",
                                ContextUtils.desensitizeKeep(content, 3, 1))
                            content.matches(emailPattern) -> InformationCollectedProvider.insertCollectionInfo("email",
                                ContextUtils.desensitize(content))
                        }
                    }
                }
            }
        }
        // Logged once per callback, even when the list is empty.
        LogUtils.debug(TAG, "feedback collect end ============================")
    }
    companion object {
        private const val TAG = "SettingsViewModel"
    }
}
