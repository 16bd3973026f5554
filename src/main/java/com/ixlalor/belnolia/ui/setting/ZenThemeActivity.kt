/*
 * Shows the zen themes in a horizontal list, marks the one matching the repository's current
 * theme, and saves the chosen theme's type when the save button is pressed, then closes. The
 * adapter and the activity share themes and selectedIndex. A tap updates the index, rebinds the
 * rows so only one frame is marked, and refreshes the large preview. binding must be set before
 * selectTheme or showSelectedTheme runs, since both read it.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.activity.BaseActivityNew
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.data.ZenThemeDataSource
import com.ixlalor.belnolia.databinding.ItemSuperZenThemeBinding
import com.ixlalor.belnolia.databinding.SuperZenThemeActivityBinding
import kotlin.jvm.internal.FunctionAdapter

/**
 * 深度禅定主题：选择一个氛围并保存
 */
class ZenThemeActivity : BaseActivityNew() {
    private lateinit var binding: SuperZenThemeActivityBinding
    private val themes = ZenThemeDataSource.getThemes()
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuperZenThemeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val currentType = ZenListRepo.getInstance().getCurrentTheme().themeType
        // If no theme matches, indexOfFirst gives -1 and coerceAtLeast turns it into 0, so the
        // first theme is preselected.
        selectedIndex = themes.indexOfFirst { it.themeType == currentType }.coerceAtLeast(0)
        binding.rvSuper.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSuper.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemSuperZenThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The item binding is kept in the view's tag so onBindViewHolder can reach its
                // views without a dedicated ViewHolder class.
                return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = holder.itemView.tag as ItemSuperZenThemeBinding
                val theme = themes[position]
                item.themeImage.setImageResource(theme.themeThumb)
                item.themeName.text = theme.themeDisplayName
                item.themeFrame.isSelected = position == selectedIndex
                // The click uses the position captured at bind time.
                item.root.setOnClickListener { selectTheme(position) }
            }

            override fun getItemCount(): Int = themes.size
        }
        showSelectedTheme()
        binding.btnSave.setOnClickListener {
            // The saved value is the theme type, not the list index.
            ZenListRepo.getInstance().saveSuperZenTheme(themes[selectedIndex].themeType)
            finish()
        }
    }

    private fun selectTheme(position: Int) {
        selectedIndex = position
        // A full rebind is needed so the old row loses its highlight as well as the new row
        // gaining it.
        binding.rvSuper.adapter?.notifyDataSetChanged()
        showSelectedTheme()
    }

    private fun showSelectedTheme() {
        // getOrNull leaves the preview unchanged when the index is outside the list.
        themes.getOrNull(selectedIndex)?.let { binding.themeThumb.setImageResource(it.themeThumb) }
    }

    // Observer that forwards each value to the wrapped function
    private class FunctionObserver<T> internal constructor(private val function: kotlin.jvm.functions.Function1<in T, Unit>) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two observers are equal when they wrap the same function, so wrapping one lambda twice
         * gives equal observers.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        /**
         * The hash comes from the same delegate as equals, keeping the two consistent.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(t: T) {
            function.invoke(t)
        }
    }
}
