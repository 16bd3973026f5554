package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.data.AccountRepo

suspend fun HomeViewModel.loadMedalRuleInfo() {
    // Delegates entirely to the AccountRepo singleton.
    AccountRepo.getInstance().fetchMedalRuleList()
}
