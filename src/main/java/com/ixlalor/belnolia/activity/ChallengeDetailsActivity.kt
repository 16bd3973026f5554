/*
 * Challenge details screen built on BaseChallengeActivity with a single-value ViewTag enum;
 * onCreate calls initView, which does nothing here, and a detail view model is resolved lazily.
 */
package com.ixlalor.belnolia.activity

import android.os.Bundle
import androidx.activity.viewModels

class ChallengeDetailsActivity : BaseChallengeActivity<ChallengeDetailsActivity.ViewTag>() {

    enum class ViewTag {
        AppIcon
    }

    private val mDetailViewModel: ChallengeDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }


    override fun initView() {
    }


}
