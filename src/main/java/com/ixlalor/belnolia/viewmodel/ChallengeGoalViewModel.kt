/*
 * Holds the goal text for a challenge, checks a proposed name and uploads the goal. validateName
 * returns a localized error message, or null when the name passes. saveGoal wraps the current
 * goalString in a ChallengeGoalBean and returns the repository's upload result, so goalString must
 * be set before it is called.
 */
package com.ixlalor.belnolia.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.ChallengeGoalBean
import com.ixlalor.belnolia.data.ChallengeDetailsRepo

class ChallengeGoalViewModel : ViewModel() {
    var goalString: String = ""

    fun validateName(name: String): String? {
        val app = BreathApplication.getContext()
        // The blank check runs first, so a whitespace-only name gets the empty-name message rather
        // than the special-symbols one.
        if (name.isBlank()) return app.getString(R.string.name_invalid_empty)
        // The leading and trailing .* make this match any name that contains at least one
        // character from the bracketed set, which includes whitespace and many ASCII and
        // full-width symbols.
        if (".*[\\s`~!@#\$%^&*()+=|{}\\[\\]':;'\",.<>/?~\uff01@\uff03\uffe5%\u2026\u2026&\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u300e\u300f=\u300a\u300b_\uff0a\uff05\uff5e\u3008\u3009\u3014\u3015\uff3b\uff3d\u2022\u02c7\uff40\u00b7\uff5b\uff5d\u02c9\u00a8\uff0e\uff5c\u3003\u2016\u3005\u300c\u300d\u3016\u3017\u2236\uff07\uff02\uff0f\uff04\ufe3f\uff3f\uff0b\uff0d\uff1d\uff1c\\- \u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\\\\]+.*".toRegex()
                .matches(name)
        )
            return app.getString(R.string.name_invalid_special_symbols)

        return null
    }

    suspend fun saveGoal(): Boolean {
        val dataBean = ChallengeGoalBean(goalString)
        return ChallengeDetailsRepo.instance.uploadChallengeGoal(dataBean)
    }
}
