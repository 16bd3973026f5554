package com.ixlalor.belnolia.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.adapter.LightZenAdapter
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.utils.LogUtils2

class BreathSpaceDialogActivity : BaseBreathSpaceActivity() {
    private val mDetailViewModel: BreathSpaceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, or its findViewById finds no recycler view.
        super.setContentView(R.layout.dialog_activity_zens)

        initView()
    }

    override fun initView() {
        val recyclerView: COUIPercentWidthRecyclerView =
            findViewById(R.id.rv_recycler_view)
        mDetailViewModel.currentCustomBreathSpace.observe(this) { list: ArrayList<LightZen>? ->
            LogUtils2.debug("BreathSpaceDialogActivity", "showBreathSpaceDialog list: $list")
            // A null list leaves the recycler view without an adapter
            val adapter = list?.let { LightZenAdapter(this, it) }
            // Every emission replaces both layout manager and adapter, so only the latest list is
            // shown.
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }

    }


}
