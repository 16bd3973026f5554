package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.data.MedalRepo

suspend fun HomeViewModel.loadMedalRuleInfo() {
    // Delegates entirely to the MedalRepo singleton.
    MedalRepo.instance.getMedalRuleList()
}
