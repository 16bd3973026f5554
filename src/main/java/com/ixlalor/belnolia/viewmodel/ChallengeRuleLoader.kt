/*
 * Builds the challenge medal by passing the challenge and the repository's cached medal rules to
 * MedalUtil, then hands the result to the view model.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.beans.Challenge
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.utils.MedalUtil
import kotlinx.coroutines.CoroutineScope

internal class ChallengeRuleLoader(private val viewModel: HomeViewModel, private val challenge: Challenge) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val rules = MedalRepo.instance.getCachedMedalRuleList()
        viewModel.updateChallengeMedal(MedalUtil.getChallengeMedal(challenge, rules))
    }
}
