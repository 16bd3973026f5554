/*
 * Builds a preference screen for one kind of collected information, named by the KEY_NAME
 * argument. Two rows show its purpose and scene from InformationCollectedProvider, and a category
 * lists each record from the last 365 days. The two rows are built at once; the records are read
 * on the IO dispatcher and added to the category when the query returns.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.garberex.appcompat.preference.COUIPreference
import com.garberex.appcompat.preference.COUIPreferenceCategory
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.provider.InformationCollectedProvider
import com.ixlalor.belnolia.utils.TimeUtils
import com.ixlalor.belnolia.utils.safeGetCollectionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 收集的个人信息详情：用途、场景与一年内记录的内容和时间
 */
class InformationDetailFragment : COUIPreferenceWithAppbarFragment() {

    /**
     * Read from the arguments on each access. When the argument is missing it is null, which
     * leaves the title empty and the summaries blank.
     */
    private val keyName: String? get() = arguments?.getString(InformationDetailActivity.KEY_NAME)

    override fun getTitle(): String =
        keyName?.let { InformationCollectedProvider.getOrCreateInfo(it)?.title } ?: ""

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val ctx = requireContext()
        val screen = preferenceManager.createPreferenceScreen(ctx)
        preferenceScreen = screen
        val info = keyName?.let { InformationCollectedProvider.getOrCreateInfo(it) }
        screen.addPreference(COUIPreference(ctx).apply {
            setTitle(R.string.information_purpose)
            summary = info?.purpose
        })
        screen.addPreference(COUIPreference(ctx).apply {
            setTitle(R.string.information_scene)
            summary = info?.scene
        })
        // Created empty and added to the screen now, so the records can be appended to it after
        // the query.
        val records: PreferenceCategory = COUIPreferenceCategory(ctx).apply { setTitle(R.string.information_collected) }
        screen.addPreference(records)
        // This uses the fragment's lifecycle scope, so the query is cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launch {
            val range = InformationCollectedProvider.getTimeRange(365)
            // Up to the end of today, so what was recorded today is listed too.
            val list = withContext(Dispatchers.IO) {
                // A null keyName is passed to the query as it is.
                safeGetCollectionStatus(AppDatabase.getInstance(ctx).collectionDao(), keyName,
                    range.first, TimeUtils.getEndOfDayMillis())
            }
            // A null list adds no rows, and the category is left with only its title.
            list?.forEach {
                records.addPreference(Preference(ctx).apply {
                    title = it.collectedData
                    // A missing time is formatted as 0, the start of the epoch.
                    summary = InformationCollectedProvider.formatTime(it.collectedTime ?: 0L)
                })
            }
        }
    }
}
