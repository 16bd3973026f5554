/*
 * Acts as a pass-through launcher: it clears the settings message entry when started from that
 * entry, then opens MainControlActivity and closes itself.
 */
package com.ixlalor.belnolia.activity

import android.content.Intent
import android.os.Bundle
import com.ixlalor.belnolia.utils.SettingTopMessageUtil

class SettingTopCommandActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if ("message_entry_source_settings" == intent.identifier) {
            SettingTopMessageUtil.deleteMessageEntry(this.applicationContext)
        }
        val intent = Intent(this, MainControlActivity::class.java)
        startActivity(intent)
        // Finishing keeps this screen off the back stack.
        finish()
    }
}
