/*
 * Holds the state of the space add/edit screen in two lazily created beans: the title text and the
 * cover picker. Each getter must run before the other methods, which do nothing while their bean
 * is still null.
 */
package com.ixlalor.belnolia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlalor.belnolia.beans.CoverSelectBean
import com.ixlalor.belnolia.beans.SpaceEditTitleBean
import com.ixlalor.belnolia.data.ZenThemeDataSource

/**
 * 空间添加编辑
 */
class SpaceEditViewModel : ViewModel() {

    private val editTitleData = MutableLiveData<SpaceEditTitleBean>()

    private val coverSelectData = MutableLiveData<CoverSelectBean>()

    fun getEditTitleData(): LiveData<SpaceEditTitleBean> {
        if (editTitleData.value == null) {
            val bean = SpaceEditTitleBean()
            editTitleData.setValue(bean)
        }
        return editTitleData
    }

    fun getCoverSelectData(): LiveData<CoverSelectBean> {
        if (coverSelectData.value == null) {
            val bean = CoverSelectBean()
            val imageIds = bean.imageList
            val arrayList = ZenThemeDataSource.getThemes()
            // 初始进入选择默认封面
            arrayList.first().isSelect = true
            imageIds.addAll(arrayList)
            coverSelectData.setValue(bean)
        }
        return coverSelectData
    }

    /**
     * 更新编辑内容
     */
    fun updateEditContent(content: String) {
        // Changes the bean in place without re-emitting, so observers are not told about typed
        // text.
        editTitleData.value?.editTextContent = content
    }

    fun selectCover(pos: Int) {
        coverSelectData.value?.apply {
            // Example: with selectedCurPos 0 and pos 2, item 0 is cleared, item 2 is set, and the
            // old position becomes 0.
            if (selectedCurPos == pos) return
            // 取消之前的选择
            selectedOldPos = selectedCurPos
            selectedCurPos = pos
            imageList[selectedOldPos].isSelect = false
            // 设置当前的选择
            imageList[selectedCurPos].isSelect = true
            // The same bean is set again so that observers redraw.
            coverSelectData.value = this
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlaying() = coverSelectData.value?.isPlayingMusic == true

    /**
     * 设置播放状态
     */
    fun setPlaying(isPlaying: Boolean) {
        coverSelectData.value?.run {
            // Changes only the flag, with no emission to observers.
            isPlayingMusic = isPlaying
        }
    }
}
