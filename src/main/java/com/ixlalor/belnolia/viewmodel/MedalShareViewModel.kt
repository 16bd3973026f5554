/*
 * Supplies medal share text. Each getShareWords call starts a new repository fetch and returns the
 * same LiveData, which gets the text later.
 */
package com.ixlalor.belnolia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.data.ChallengeDetailsRepo
import kotlinx.coroutines.launch

class MedalShareViewModel : ViewModel() {
    private val shareWords = MutableLiveData<String>()

    fun getShareWords() : LiveData<String> {
       viewModelScope.launch {
           // viewModelScope runs on the main thread, so setting value directly is allowed here.
           shareWords.value = ChallengeDetailsRepo.instance.getClassification()
       }
        return shareWords
    }
}
