/*
 * First step of creating a light zen space, where the user names it and picks a cover. The name
 * lives in AddLightZenViewModel.lightSpaceData and is copied to SpaceEditViewModel, both scoped to
 * the activity. The covers show in a horizontal list; notifyThemeSelected records the choice in
 * SpaceEditViewModel and redraws the list.
 */
package com.ixlalor.belnolia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.databinding.FragmentSpaceNameBinding
import com.ixlalor.belnolia.databinding.ItemCoverImageBinding
import com.ixlalor.belnolia.holder.ZenThemeHolder
import com.ixlalor.belnolia.viewmodel.AddLightZenViewModel
import com.ixlalor.belnolia.viewmodel.SpaceEditViewModel

/**
 * 新建轻禅空间的第一步：空间名称与封面（氛围）
 */
class ZenFragment : Fragment() {
    private val viewModel: AddLightZenViewModel by activityViewModels()
    private val spaceEditViewModel: SpaceEditViewModel by activityViewModels()
    /**
     * Read once in onCreateView from the current cover value. Later changes are not seen until the
     * view is created again.
     */
    private var covers: List<ZenThemeBean> = emptyList()
    private var coverList: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSpaceNameBinding.inflate(inflater, container, false)
        val nameInput = binding.singleInput.editText
        // The saved name is set before the listener is added, so filling the field does not fire
        // it.
        nameInput.setText(viewModel.lightSpaceData.spaceName)
        nameInput.doAfterTextChanged {
            viewModel.lightSpaceData.spaceName = it?.toString() ?: ""
            spaceEditViewModel.updateEditContent(viewModel.lightSpaceData.spaceName)
            // The button is enabled only when the name has a non-blank character, so "   "
            // disables it.
            viewModel.buttonIsEnabled.value = viewModel.lightSpaceData.spaceName.isNotBlank()
        }
        spaceEditViewModel.getEditTitleData()
        // If the cover data has no value yet, the list shows no items.
        covers = spaceEditViewModel.getCoverSelectData().value?.imageList ?: emptyList()
        coverList = binding.coverList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<ZenThemeHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ZenThemeHolder(
                    ItemCoverImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

                // The holder gets both the cover and its position, the same index
                // notifyThemeSelected later receives.
                override fun onBindViewHolder(holder: ZenThemeHolder, position: Int) =
                    holder.bind(covers[position], position)

                override fun getItemCount(): Int = covers.size
            }
        }
        return binding.root
    }

    fun notifyThemeSelected(position: Int) {
        spaceEditViewModel.selectCover(position)
        // Every item is redrawn, so both the old and the new selection update.
        coverList?.adapter?.notifyDataSetChanged()
    }
}
