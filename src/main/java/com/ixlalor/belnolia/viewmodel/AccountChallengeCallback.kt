/*
 * Sets the view model's challenge medal from account info, clearing it with null when there is no
 * challenge, then refreshes medals.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.beans.AccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountChallengeCallback(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(accountInfo: AccountInfo?) {
        val challenge = accountInfo?.challengeRespVO
        if (challenge != null) {
            withContext(Dispatchers.Default) {
                ChallengeRuleLoader(viewModel, challenge).invoke(this)
            }
            // Runs after withContext returns, so the refresh sees the medal just computed.
            viewModel.refreshMedals()
        } else {
            viewModel.updateChallengeMedal(null)
            viewModel.refreshMedals()
        }
    }
}
