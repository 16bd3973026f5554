/*
 * Hosts SuperZenFragment inside a panel: initView adds a container with a generated id to the
 * panel's view and places the child fragment there.
 */
package com.ixlalor.belnolia.ui.setting

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garberex.appcompat.panel.COUIPanelFragment

/**
 * 首页深度禅定卡片的设置面板：面板中显示 SuperZenFragment，参数原样传入
 */
class SuperZenSettingFragment : COUIPanelFragment() {

    override fun initView(view: View) {
        super.initView(view)
        // The generated id gives replace a container it can look up inside this panel's view.
        val content = FrameLayout(requireContext()).apply { id = View.generateViewId() }
        (view as ViewGroup).addView(content)
        // The child fragment manager ties SuperZenFragment's lifecycle to this panel.
        childFragmentManager.beginTransaction()
            .replace(content.id, SuperZenFragment().apply { arguments = this@SuperZenSettingFragment.arguments })
            .commit()
    }
}
