/*
 * Abstract RecyclerView adapter over WrapData rows, where a row with a value is a content item and
 * a row with a null value is a native ad slot. setData wraps DocFile entries and, in grid mode,
 * inserts ad rows near multiples of adInterval. Each ad row carries its slot index in AdsType, and
 * adStates keeps one NativeAdState per slot, filled later through setAdState. onBindViewHolder
 * hands content rows to the subclass's bindItem and ad rows to bindAdView. refreshRows and
 * setItems replace the rows without adding any ad slots.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adstate.AdStatus as AdState
import app.adstate.AdResource as NativeAdState
import app.databinding.NativeLoadingBinding
import app.nativead.NativeAdBinder
import prefs.FileNameUtils as PrefsHelper
import app.ui.DocFileAdapter
import views.ViewUtils
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class DocListAdapter @JvmOverloads constructor(@JvmField val items: MutableList<WrapData> = ArrayList(), private val hasPlaceholders: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var grid = false
    @JvmField var layoutRes: Int? = null
    private var recyclerView: RecyclerView? = null
    var lastPosition = 0
    @JvmField val adInterval = 16
    @JvmField val columns = 3
    /**
     * Holds one entry per ad slot, indexed by the slot number stored in each ad row's AdsType;
     * setData clears it and refills it with nulls.
     */
    private val adStates = ArrayList<NativeAdState?>()
    private var adPositions: List<Int> = emptyList()

    @JvmField var adLoader: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> }
    /**
     * Holds a copy of the last list given to setData, so refreshVipState can rebuild the rows
     * without the caller passing them again.
     */
    @JvmField var dataSnapshot = ArrayList<DocFile>()

    open fun bindAdView(position: Int, context: Context, binding: NativeLoadingBinding, adState: NativeAdState?) {
        // Nothing is bound until a subclass sets layoutRes and the slot has a state.
        val layoutRes = this.layoutRes ?: return
        val defaultHolder = NativeAdBinder.defaultHolder
        if (adState == null) return

        val container = binding.view as FrameLayout
        container.removeAllViews()

        val isVip = PrefsHelper.getBoolean("preference_file_key", 0, "vip", false)
        // For VIP users or failed loads the whole container is hidden, so the slot takes no space.
        if (isVip || adState.status == AdState.ERROR) {
            ViewUtils.gone(container)
            return
        }

        ViewUtils.visible(container)

        when (adState.status) {
            AdState.LOADED -> {
                val inflated = LayoutInflater.from(context).inflate(layoutRes, container, false)
                val adView = inflated as NativeAdView
                container.addView(adView)

                // If a LOADED state holds no NativeAd, the empty NativeAdView stays in the
                // container.
                val nativeAd = adState.value as NativeAd? ?: return
                NativeAdBinder.populateNativeAd(nativeAd, adView)
            }
            else -> {
                // Any status other than LOADED or ERROR shows the loading layout as a placeholder.
                NativeLoadingBinding.inflate(LayoutInflater.from(context), container)
            }
        }
    }

    fun updateItem(item: DocFile) {
        val list = items
        try {
            // Rows are matched by equality of their wrapped value; any exception from the lookup
            // or the notify is caught and ignored.
            val target = list.find { it.value == item }
            val position = list.indexOf(target)

            notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    fun removeAt(pos: Int) {
        items.removeAt(pos)
        notifyItemRemoved(pos)
        // Rows after pos shift up by one, so they are rebound to pick up their new positions,
        // which ItemClickAction captures at bind time.
        notifyItemRangeChanged(pos, itemCount - pos)
    }

    fun removeItem(item: DocFile) {
        val list = items
        try {
            val target = list.find { it.value == item }
            val position = list.indexOf(target)
            // With no match, removeAt(-1) throws and the catch leaves both the list and the
            // adapter unchanged.
            list.removeAt(list.indexOf(target))
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
        } catch (e: Exception) {
        }
    }

    fun replaceItem(old: DocFile, new: DocFile) {
        val list = items
        val target = list.find { it.value == old }
        val index = list.indexOf(target)

        if (index != -1) {
            list[index] = WrapData(new, null, 2)
            notifyItemChanged(index)
        } else {
            // When old is not found, this refreshes the row that already holds new, if there is
            // one.
            updateItem(new)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(index: Int): Int {
        // View type 0 marks content rows and 1 marks ad rows, which carry a null value.
        return if (items[index].value != null) {
            0
        } else {
            1
        }
    }

    fun setData(dataList: ArrayList<DocFile>, grid: Boolean = this.grid) {
        this.grid = grid
        // Untyped rows: LanguageActivity and the settings screens feed LanguageContent / SettingContent rows too.
        val copy: List<Any?> = ArrayList(dataList)
        this.dataSnapshot = ArrayList(dataList)
        adStates.clear()

        val wrappedList = ArrayList<WrapData>()
        copy.forEach { docFile ->
            wrappedList.add(WrapData(docFile, null, 2))
        }

        if (this.grid && wrappedList.isNotEmpty()) {
            val dataCount = dataList.size
            var step = adInterval
            // A step of 0 would make the stepped range below throw, so it is forced to at least 1.
            if (step <= 0) step = 1

            val adIndices = ArrayList<Int>()
            // With adInterval 16 and columns 3 this gives 32, so candidate slots are 0, 16 and 32.
            val lastPosition = step * (columns - 1)
            for (i in 0..lastPosition step step) {
                // A slot is kept only if the data reaches it: with 20 files, 0 and 16 are kept and
                // 32 is dropped.
                if (dataCount >= i) adIndices.add(i)
            }

            // toSet drops duplicates while keeping their order, and adStates gets exactly one null
            // per remaining slot.
            adPositions = adIndices.toSet().toList()
            for (k in adPositions.indices) adStates.add(null)

            // Inserts run in ascending order, so earlier ads shift later ones. With 20 files, the
            // ad at 0 comes first and the ad at 16 then sits after 15 files.
            adPositions.forEachIndexed { index, insEvent ->
                if (index % 2 == 0) {
                    if (insEvent + 0 <= wrappedList.size) {
                        wrappedList.add(insEvent + 0, WrapData(null, AdsType(index), 1))
                    }
                } else {
                    wrappedList.add(insEvent, WrapData(null, AdsType(index), 1))
                }
            }
        }

        items.clear()
        items.addAll(wrappedList)
        notifyDataSetChanged()
    }

    /**
     * Shows the given rows (menu options, hidden folders, files...) one WrapData each, with no ad
     * slots; dataSnapshot and adStates stay as they were.
     */
    fun refreshRows(rows: List<*>) {
        val wrappedList = ArrayList<WrapData>()
        ArrayList(rows).forEach { row -> wrappedList.add(WrapData(row, null, 2)) }

        items.clear()
        items.addAll(wrappedList)
        notifyDataSetChanged()
    }

    fun setItems(profiles: List<DocFile>) {
        val copy: List<Any?> = ArrayList(profiles)
        val wrappedList = ArrayList<WrapData>()
        copy.forEach { profile -> wrappedList.add(WrapData(profile, null, 2)) }

        items.clear()
        items.addAll(wrappedList)
        notifyDataSetChanged()
    }

    fun setAdState(position: Int, adState: NativeAdState) {
        val safePos = position >= 0 && position < items.size
        if (!safePos) return

        // The row position maps to a slot by integer division: with 20 files the second ad row is
        // at 16, so 16 / 16 gives slot 1.
        val adIndex = position / adInterval
        if (adIndex < 0 || adIndex >= adStates.size) return

        adStates[adIndex] = adState

        // The notify is posted to the RecyclerView so it runs outside any layout pass in progress.
        // It is skipped when the adapter is not attached.
        recyclerView?.post {
            notifyItemChanged(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val itemHolder = holder as BindingViewHolder
            // The non-null assertion holds because view type 0 is only given to rows with a value.
            val item = items[position].value!!

            val context = holder.itemView.context
            bindItem(itemHolder.binding, item, position, context)

            if (hasPlaceholders) {
                val root = itemHolder.binding.root
                ViewUtils.setOnClick(root, ItemClickAction(this, position, holder))
            }
        } else {
            val adHolder = holder as FrameViewHolder
            val type = items[position].type
            // The slot number comes from the row's AdsType, and 0 is used when the row has none.
            val adIndex = type?.value ?: 0
            val adContext = holder.itemView.context
            val state = adStates[adIndex]

            bindAdView(position, adContext, adHolder.binding, state)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Content rows wrap the subclass's binding, and ad rows inflate item_ads into a
            // FrameLayout holder.
            val binding = createAdViewHolder(parent)
            BindingViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
                ?: throw NullPointerException("rootView")
            val binding = NativeLoadingBinding(1, view as FrameLayout)
            FrameViewHolder(binding)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    abstract fun bindItem(binding: ViewBinding, item: Any, position: Int, context: Context)
    abstract fun createAdViewHolder(parent: ViewGroup): ViewBinding

    companion object {
        /** Java callers' form of the top-level refreshCurrent. */
        @JvmStatic
        fun refreshCurrent(adapter: DocListAdapter, rows: List<*>) = adapter.refreshRows(rows)

        @JvmStatic
        fun refreshVipState(adapter: DocFileAdapter) {
            val isVip = PrefsHelper.getBoolean("preference_file_key", 0, "vip", false)
            // Rebuilds only when grid already equals isVip (isVip false and grid false gives true
            // != false). It passes isVip as the new grid, so rows and ad slots are rebuilt from
            // dataSnapshot with grid unchanged.
            if (!isVip != adapter.grid) {
                adapter.setData(adapter.dataSnapshot, isVip)
            }
        }
    }
}

/** Puts rows into a list adapter (OptionBottomDialog's options, ...): DocListAdapter.refreshRows. */
fun refreshCurrent(adapter: DocListAdapter, rows: List<*>) = adapter.refreshRows(rows)
