/*
 * Logs the light zen list size as a stat event, then hands the list to the view model.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.extensions.context
import com.ixlalor.belnolia.utils.StatEventUtils

internal class LightZenListCallback(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(lightZenList: List<LightZen>) {
        // An empty list is still logged, with a count of 0.
        StatEventUtils.trackIntEvent(viewModel.context, "event_light_zen", "space_num", lightZenList.size)
        viewModel.updateLightZenList(lightZenList)
    }
}
