package com.ixlalor.belnolia.activity

import android.os.Bundle
import com.ixlalor.belnolia.databinding.ActivityHomeBinding

class HomeActivity : BaseActivityNew() {
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
    }
}
