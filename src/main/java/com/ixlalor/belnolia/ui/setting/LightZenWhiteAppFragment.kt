/*
 * Shows a searchable list of apps, each with a checkbox for its white-list state, grouped by
 * category chips. The ViewModel is scoped to the host activity, so its loaded apps and selected
 * category are shared beyond this fragment's view. onCreateView wires the list and the search box,
 * starts observing the loading status, and then asks the ViewModel to load the apps. When a status
 * arrives, LoadingStatusObserver calls back into updateEmptyState and searchFor. Both of these
 * replace shownApps, the one list the adapter reads, and then refresh the whole adapter.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g_2
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.AppInfo
import com.ixlalor.belnolia.databinding.FragmentChipChoiceBinding
import com.ixlalor.belnolia.databinding.ItemChipBinding
import com.ixlalor.belnolia.databinding.LightZenWhiteAppBinding
import com.ixlalor.belnolia.ui.setting.viewmodel.WhiteAppViewModel
import com.ixlalor.belnolia.utils.BreathModeUtil
import kotlin.jvm.internal.FunctionAdapter

class LightZenWhiteAppFragment : Fragment() {

    /**
     * Assigned in onCreateView; LoadingStatusObserver reads it too, so touching it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LightZenWhiteAppBinding

    /**
     * The store, extras and factory all come from requireActivity(), so every fragment of the same
     * activity gets the same WhiteAppViewModel instance. The producer is null, so the activity's
     * default extras are always used.
     */
    val viewModel: WhiteAppViewModel by createViewModelLazy(
        WhiteAppViewModel::class,
        ActivityViewModelStoreProvider(this),
        FragmentCreationExtrasProvider(null, this),
        FragmentViewModelFactoryProvider(this)
    )

    private val sideIndex = g_2()
    /**
     * The snapshot the adapter binds from; it starts empty, so the list shows no rows until
     * loading finishes.
     */
    private var shownApps: List<AppInfo> = emptyList()

    // One row per app: its name and whether it is on the space's white list.
    private val appAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The holder caches nothing, so each bind looks up the title and checkbox by id again.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_white_app, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val appInfo = shownApps[position]
            holder.itemView.requireViewById<TextView>(R.id.title).text = appInfo.appName
            val checkBox = holder.itemView.requireViewById<CheckBox>(R.id.checkbox)
            // Clearing the listener before setting isChecked keeps a recycled row's old listener
            // from firing and calling updateWhiteApp for the app that previously used this row.
            checkBox.setOnCheckedChangeListener(null)
            // A null isSelect counts as unchecked.
            checkBox.isChecked = appInfo.isSelect == true
            checkBox.setOnCheckedChangeListener { box, isChecked ->
                // A refused check (the list is full) is undone on the box.
                if (!viewModel.updateWhiteApp(box.context, appInfo, isChecked)) {
                    // Setting the box to false fires this listener again with isChecked false, so
                    // updateWhiteApp is also called with false. If that call is refused too, the
                    // box is already false, so no further callback follows.
                    box.isChecked = false
                }
            }
        }

        override fun getItemCount(): Int = shownApps.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LightZenWhiteAppBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = appAdapter
        // Scrolling passes the topmost row's first letter on to sideIndex.
        binding.recyclerView.addOnScrollListener(RecyclerScrollListener(sideIndex))
        // If getSearchView() returns null, no query listener is attached and typing does not
        // filter the list.
        binding.searchView.getSearchView()?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes empty, which searchFor treats as showing the full
                // getItems() list.
                searchFor(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The list is filtered again on every keystroke, not only on submit.
                searchFor(newText ?: "")
                return true
            }
        })
        // The observation is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each status value is handed unchanged to LoadingStatusObserver.invoke.
        @Suppress("UNCHECKED_CAST")
        viewModel.loadingStatus.observe(
            viewLifecycleOwner,
            FunctionObserverWrapper(LoadingStatusObserver(this) as Function1<Any?, Unit>)
        )
        // The observer is registered before loading starts. With no arguments, null is passed.
        // With arguments that lack ZEN_ID, getInt returns 0.
        viewModel.loadApp(arguments?.getInt(ZEN_ID))
        return binding.root
    }

    /**
     * Rebuilds the chips and then shows the unfiltered getItems() list, ignoring any typed query.
     * The empty-state view is visible only when that list is empty.
     */
    fun updateEmptyState() {
        showCategoryChips()
        shownApps = viewModel.getItems()
        binding.includedLayout.emptyContainer.visibility =
            if (shownApps.isEmpty()) View.VISIBLE else View.GONE
        appAdapter.notifyDataSetChanged()
    }

    // One chip for each category that has apps; choosing one lists that category.
    private fun showCategoryChips() {
        // Old chip groups are removed first, so repeated calls do not stack one group on top of
        // another.
        binding.flContent.removeAllViews()
        val chips = FragmentChipChoiceBinding.inflate(layoutInflater, binding.flContent, true).chipGroup
        // A null map yields no chips, and categories with no apps are skipped. For example, with
        // {"A": [x], "B": []} only chip "A" is added.
        viewModel.appTypeMap?.filterValues { it.isNotEmpty() }?.keys?.forEach { key ->
            ItemChipBinding.inflate(layoutInflater, chips, true).root.apply {
                setText(key)
                isChecked = key == viewModel.currSelectKey
                setOnClickListener {
                    // The selection is stored before searchFor("") rereads getItems(). The search
                    // box text is left as it is.
                    viewModel.currSelectKey = key
                    searchFor("")
                }
            }
        }
    }

    /**
     * An empty query shows getItems(); any other query shows searchApps(query).
     */
    fun searchFor(query: String) {
        shownApps = if (query.isEmpty()) viewModel.getItems() else viewModel.searchApps(query)
        appAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Argument key whose Int value is passed to loadApp.
         */
        const val ZEN_ID = "zen_id"
    }

    // Keeps the side index in sync with the first letter of the topmost visible item.
    public class RecyclerScrollListener
    constructor(private val sideIndex: g_2) :
        RecyclerView.OnScrollListener() {
        // Every state change calls h0(true). The scroll bar stays enabled only while the state is
        // not 0 (idle).
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            this.sideIndex.h0(true)
            recyclerView.setVerticalScrollBarEnabled(newState != 0)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // An empty list has no child to inspect, so nothing is passed on.
            if (recyclerView.getChildCount() > 0) {
                // Takes the row under the point that dpToPx(0) gives on both axes, which is the
                // row covering the list's top-left area.
                val childView: View? =
                    recyclerView.findChildViewUnder(BreathModeUtil.dpToPx(0).toFloat(), BreathModeUtil.dpToPx(0).toFloat())
                val titleView: TextView? = childView?.findViewById<TextView?>(R.id.title)
                val text: CharSequence? = titleView?.getText()
                // Only a non-empty title is used. For example, "Maps" passes "M" to j0.
                if (!(text == null || text.length == 0)) {
                    this.sideIndex.j0(text.subSequence(0, 1).toString())
                }
            }
        }
    }


    // Adapts a function to a LiveData observer.
    class FunctionObserverWrapper(private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
        /**
         * Both equals and hashCode go through this delegate.
         */
        public override fun getFunctionDelegate(): Function<*> = function


        public override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        public override fun equals(other: Any?): Boolean {
            // Two wrappers are equal when they wrap equal functions, and hashCode follows the same
            // delegate, which keeps the two consistent.
            return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        }


        public override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }


    /**
     * Each provider below resolves against requireActivity() at call time, so it throws if the
     * fragment is detached.
     */
    class ActivityViewModelStoreProvider public constructor(private val fragment: Fragment) :
        Function0<ViewModelStore> {
        public override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }


    class FragmentCreationExtrasProvider public constructor(
        private val extrasProducer: Function0<CreationExtras>?,
        private val fragment: Fragment
    ) :
        Function0<CreationExtras> {
        public override fun invoke(): CreationExtras {
            // Extras from the producer win; the activity's default extras are used only when there
            // is no producer.
            return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }


    class FragmentViewModelFactoryProvider public constructor(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
        public override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }


    class FragmentViewModelStoreProvider public constructor(private val fragment: Fragment) :
        Function0<ViewModelStore> {
        public override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }


    class FragmentCreationExtrasFallback public constructor(
        private val extrasProducer: Function0<CreationExtras>?,
        private val fragment: Fragment
    ) :
        Function0<CreationExtras> {
        public override fun invoke(): CreationExtras {
            return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }


    class FragmentFactoryProvider public constructor(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
        public override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }


}
