/*
 * Builds the personal-information checklist screen from the entries returned by
 * InformationCollectedProvider.getAllInfo(), placing each as a jump preference under one of four
 * categories declared in the XML resource. Each entry's group is matched against the category
 * keys. Clicking a row opens InformationDetailActivity with that row's key. Once the list is
 * built, deleteOverdueData runs.
 */
package com.ixlalor.belnolia.activity

import android.content.Intent
import android.os.Bundle

import androidx.preference.Preference

import com.garberex.appcompat.preference.COUIJumpPreference
import com.garberex.appcompat.preference.COUIPreferenceCategory
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.provider.InformationCollectedProvider
import com.ixlalor.belnolia.ui.setting.InformationDetailActivity

class InformationListFragment : COUIPreferenceWithAppbarFragment(),
    Preference.OnPreferenceClickListener {
    companion object {
        const val KEY_FEEDBACK_CONTENT_ATTACHMENT = "feedback_content_attachment"
    }

    override fun getTitle(): String {
        return getString(R.string.personal_information_checklis)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.information_preference_list)
        // findPreference returns null if the XML lacks this key; the null-safe checks below then
        // make that category's branch false, so its entries are not shown.
        val basicInfoCategory: COUIPreferenceCategory? = findPreference("user_basic_info")
        val usageInfoCategory: COUIPreferenceCategory? = findPreference("user_usage_info")
        val commInfoCategory: COUIPreferenceCategory? = findPreference("communication_message")
        val attrInfoCategory: COUIPreferenceCategory? = findPreference("device_attribute_info")
        // The entry key becomes the preference key, which onPreferenceClick later passes on to the
        // detail screen.
        InformationCollectedProvider.getAllInfo().forEach {
            val preference = COUIJumpPreference(context)
            preference.key = it.key
            val infoData = it.value
            preference.title = infoData?.title
            preference.onPreferenceClickListener = this
            // The first category whose key equals the entry's group takes the preference. An entry
            // with a null value or an unmatched group is created but never added, so it does not
            // appear.
            when {
                basicInfoCategory?.key?.equals(infoData?.group) == true -> {
                    basicInfoCategory.addPreference(preference)
                }

                usageInfoCategory?.key?.equals(infoData?.group) == true -> {
                    usageInfoCategory.addPreference(preference)
                }

                commInfoCategory?.key?.equals(infoData?.group) == true -> {
                    commInfoCategory.addPreference(preference)
                }

                attrInfoCategory?.key?.equals(infoData?.group) == true -> {
                    attrInfoCategory.addPreference(preference)
                }
            }
        }
        // This runs after getAllInfo has been read, so the rows above reflect the data as it was
        // before the cleanup.
        InformationCollectedProvider.deleteOverdueData(context)

    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val intent = Intent(context, InformationDetailActivity::class.java)
        // The detail screen gets the clicked key under "key_name".
        intent.putExtra("key_name", preference.key)
        startActivity(intent)
        // Returning true marks the click as handled.
        return true
    }
}
