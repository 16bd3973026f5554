/*
 * Decides whether a new zen count marks a milestone, calling onZenFinished when it does, then
 * saves the count.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

internal class ZenTimesFinishChecker(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(zenTimes: Int) {
        // A first finished session triggers only for logged-out users; logged-in users fall
        // through to the third-session check.
        if (viewModel.zenTimesCount == 0 && zenTimes == 1 && !AccountManager2.isLoggedIn()) {
            LogUtils.debug("HomeViewModel", "finish zen 1 times")
            viewModel.onZenFinished()
            //完成专注1/3次
        } else {
            if (viewModel.zenTimesCount < 3 && zenTimes == 3) {
                LogUtils.debug("HomeViewModel", "finish zen 3 times")
                viewModel.onZenFinished()
            }
        }

        viewModel.saveZenTimes(zenTimes)
    }
}
