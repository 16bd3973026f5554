/*
 * Builds the settings screen for one light-zen space as three rows stacked in a vertical layout: a
 * name field, an allowed-apps row with its count, and a delete row. loadZen runs before any row
 * reads viewModel.zen, so the name and count come from whatever value zen holds right after that
 * call. Opening the app list sets isEditingApps, seeds WhiteAppViewModel with the space's current
 * list and swaps in LightZenWhiteAppFragment on the back stack. When this fragment resumes with
 * the flag set, the selected apps replace the space's list, are saved, and the count is refreshed.
 * A rename is saved only when the name has changed and validateName returns no error.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.LightZenAppPreferenceBinding
import com.ixlalor.belnolia.databinding.LightZenDeleteSpacePreferenceBinding
import com.ixlalor.belnolia.databinding.SettingInputPreferenceBinding
import com.ixlalor.belnolia.ui.setting.viewmodel.LightZenSettingViewModel
import com.ixlalor.belnolia.ui.setting.viewmodel.WhiteAppViewModel

/**
 * 轻禅空间设置：重命名、可用应用、删除空间
 */
class LightZenFragment : Fragment() {
    /**
     * Both view models are scoped to the activity, so the selection made in
     * LightZenWhiteAppFragment is still in whiteAppViewModel when this fragment resumes.
     */
    private val viewModel: LightZenSettingViewModel by activityViewModels()
    private val whiteAppViewModel: WhiteAppViewModel by activityViewModels()
    /**
     * Set only by openWhiteApps, so the first onResume after creation writes nothing back.
     */
    private var isEditingApps = false
    /**
     * Kept so showAppCount can rewrite the count from onResume; it stays null until onCreateView
     * inflates the row.
     */
    private var appBinding: LightZenAppPreferenceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is null only when the fragment has no arguments; arguments without the key yield 0.
        val themeId = arguments?.getInt(LightZenActivity.THEME_ID)
        viewModel.loadZen(themeId)
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

        val nameBinding = SettingInputPreferenceBinding.inflate(inflater, root, true)
        val nameInput = nameBinding.settingInputView.editText
        nameInput.setText(viewModel.zen.value?.spaceName)
        // Any editor action renames with the trimmed text; returning false leaves the action
        // unconsumed, so the default handling still runs.
        nameInput.setOnEditorActionListener { view, _, _ ->
            rename(view.text.toString().trim())
            false
        }

        appBinding = LightZenAppPreferenceBinding.inflate(inflater, root, true).apply {
            title.setText(R.string.light_zen_allowed_apps)
            preference.setOnClickListener { openWhiteApps(themeId) }
        }
        // Called after appBinding is assigned, because before that the count has nowhere to go.
        showAppCount()

        LightZenDeleteSpacePreferenceBinding.inflate(inflater, root, true).apply {
            title.setText(R.string.light_zen_delete_space)
            preference.setOnClickListener {
                // The activity is finished right after the delete, so this screen never shows a
                // deleted space.
                viewModel.deleteZen()
                activity?.finish()
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Back from the app list: the chosen apps become the space's white list.
        if (isEditingApps) {
            isEditingApps = false
            viewModel.zen.value?.let { lightZen ->
                lightZen.appWhiteReqVOList = whiteAppViewModel.getSelectedWhiteApps().toMutableList()
                // saveLightZen receives the same object whose list was just replaced.
                viewModel.saveLightZen(lightZen)
            }
            showAppCount()
        }
    }

    /**
     * Nothing is saved when no space is loaded or the name is unchanged. A rejected name shows
     * validateName's message as a toast and leaves the stored name as it was.
     */
    private fun rename(name: String) {
        val lightZen = viewModel.zen.value ?: return
        if (name == lightZen.spaceName) return
        val error = viewModel.validateName(name)
        if (error != null) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            return
        }
        lightZen.spaceName = name
        // Marks the name as chosen by the user (value 1).
        lightZen.isUserSetCustomName = 1
        viewModel.saveLightZen(lightZen)
    }

    private fun openWhiteApps(themeId: Int?) {
        isEditingApps = true
        // Seeds the selection from the saved list, or from an empty list when there is none, so
        // the picker opens with the space's current apps.
        whiteAppViewModel.replaceWhiteAppList(viewModel.zen.value?.appWhiteReqVOList ?: emptyList())
        // Replacing into this fragment's own container id and adding to the back stack means Back
        // returns here, and that return triggers onResume.
        parentFragmentManager.beginTransaction()
            .replace(id, LightZenWhiteAppFragment().apply {
                // ZEN_ID is put only when a theme id exists; otherwise the list fragment gets an
                // empty Bundle.
                arguments = Bundle().apply { themeId?.let { putInt(LightZenWhiteAppFragment.ZEN_ID, it) } }
            })
            .addToBackStack(null)
            .commit()
    }

    private fun showAppCount() {
        val count = viewModel.zen.value?.appWhiteReqVOList?.size ?: 0
        // The count is 0 when there is no space or no list. It both picks the plural form and
        // fills the number, so a count of 3 selects the form for 3 and shows 3.
        appBinding?.assignment?.text = resources.getQuantityString(R.plurals.light_zen_app_count, count, count)
    }
}
