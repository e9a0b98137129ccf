/*
 * Shows a bottom sheet that lets the user pick a Filter's sort key (name, time or favorite time)
 * and direction (ascending or descending) with radio buttons. initView reads the filter and a flag
 * that decides whether the favorite option is visible. Each radio click writes one field of filter
 * and then calls updateRadioButtons so the checks follow the object. Sort hands the filter to the
 * FilterListener found in onAttach and dismisses; Cancel dismisses without notifying, though
 * fields already changed on filter stay changed.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.PopupSortBinding
import app.ui2.BaseBottomSheet
import views.hide
import views.show
import com.zalvifen.fileviewer.reader.data.model.Filter
import com.documentreader.documentviewer.office.R

class SortDialogFragment : BaseBottomSheet<PopupSortBinding>() {

    @JvmField
    var listener: FilterListener? = null

    @JvmField
    val cancelable: Boolean = true

    lateinit var filter: Filter

    override fun createBinding(): PopupSortBinding {
        val view = layoutInflater.inflate(R.layout.popup_sort_file, null, false)
        // id names the view being looked up, so a null lookup reports exactly that view's resource
        // name in the exception.
        var id = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            id = R.id.btn_sort
            val btnSort = ViewBindings.findChildViewById<TextView>(view, R.id.btn_sort)
            if (btnSort != null) {
                id = R.id.rad_asc
                val radAsc = ViewBindings.findChildViewById<RadioButton>(view, R.id.rad_asc)
                if (radAsc != null) {
                    id = R.id.rad_desc
                    val radDesc = ViewBindings.findChildViewById<RadioButton>(view, R.id.rad_desc)
                    if (radDesc != null) {
                        id = R.id.rad_favorite
                        val radFavorite = ViewBindings.findChildViewById<RadioButton>(view, R.id.rad_favorite)
                        if (radFavorite != null) {
                            id = R.id.rad_name
                            val radName = ViewBindings.findChildViewById<RadioButton>(view, R.id.rad_name)
                            if (radName != null) {
                                id = R.id.rad_time
                                val radTime = ViewBindings.findChildViewById<RadioButton>(view, R.id.rad_time)
                                if (radTime != null) {
                                    // The root must be a FrameLayout, or the cast throws.
                                    return PopupSortBinding(
                                        view as FrameLayout, btnCancel, btnSort, radAsc, radDesc,
                                        radFavorite, radName, radTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isFullscreen(): Boolean = cancelable

    override fun initView(savedInstanceState: Bundle?) {
        val args = arguments
        // Throws if arguments or "filter_bundle" is missing.
        filter = args?.getParcelable<Filter>("filter_bundle")!!
        // getBoolean gives false for an absent key, so the favorite option is hidden by default.
        // The !! only fails when there are no arguments at all.
        val fav = args?.getBoolean("is_fav_bundle")!!
        if (fav) {
            binding.radFavorite.show()
        } else {
            binding.radFavorite.hide()
        }
        // Checks the buttons to match the incoming filter before any click.
        updateRadioButtons()
    }

    override fun setupObservers() {
        binding.btnCancel.setOnClickListener { dismiss() }
        // Every radio handler changes one field and then re-derives all checks from filter. For
        // example, clicking Name while type is TIME sets FILE_NAME, so radName becomes checked and
        // radTime unchecked, while the sort buttons stay as they were.
        binding.radFavorite.setOnClickListener {
            filter.type = Filter.Type.FAVORITE_TIME
            updateRadioButtons()
        }
        binding.radName.setOnClickListener {
            filter.type = Filter.Type.FILE_NAME
            updateRadioButtons()
        }
        binding.radTime.setOnClickListener {
            filter.type = Filter.Type.TIME
            updateRadioButtons()
        }
        binding.radAsc.setOnClickListener {
            filter.sort = Filter.Sort.ASC
            updateRadioButtons()
        }
        binding.radDesc.setOnClickListener {
            filter.sort = Filter.Sort.DES
            updateRadioButtons()
        }
        binding.btnSort.setOnClickListener {
            // set filter
            if (listener != null) {
                listener!!.onFilterSelected(filter)
            }
            dismiss()
        }
    }

    override fun setupListeners() {
    }

    /**
     * Each button is checked exactly when its field equals the matching value. The sort pair and
     * the type trio are set independently, so a type other than these three leaves all type
     * buttons unchecked.
     */
    fun updateRadioButtons() {
        binding.radAsc.isChecked = filter.sort == Filter.Sort.ASC
        binding.radDesc.isChecked = filter.sort == Filter.Sort.DES
        binding.radName.isChecked = filter.type == Filter.Type.FILE_NAME
        binding.radTime.isChecked = filter.type == Filter.Type.TIME
        binding.radFavorite.isChecked = filter.type == Filter.Type.FAVORITE_TIME
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity is tried first and then the parent fragment. If neither implements
            // FilterListener, the failure is printed and listener stays null.
            listener = context as FilterListener
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as FilterListener
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
