/*
 * Shows a list of ContentPremium entries in a RecyclerView, one item_content_premium row per
 * entry, with the row's text taken from a string resource named by the entry. onCreateViewHolder
 * inflates the row and checks that ivC and tvContent exist before wrapping them in a
 * ShimmerLayoutBinding. onBindViewHolder then styles the text by the ordinal of the entry's type.
 * Callers fill the public items list directly, so they must notify the adapter themselves after
 * changing it.
 */
package app.premium.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerLayoutBinding
import views.ViewUtils
import androidx.viewbinding.ViewBindings
import com.zalvifen.fileviewer.reader.data.model.ContentPremium
import com.documentreader.documentviewer.office.R

class ContentPremiumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<ContentPremium>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a PremiumViewHolder.
        val h = holder as PremiumViewHolder
        val item = items[position]
        val binding = h.binding

        val context = binding.getLayout().context
        val tvContent = binding.shimmerLayout as TextView
        val params = tvContent.layoutParams as ViewGroup.MarginLayoutParams
        // The first bind of a view stores its layout top margin in a tag keyed by R.id.tvContent,
        // and later binds read it back. A recycled view that got 16 from type 1 is therefore reset
        // to the layout's own margin, not kept at 16.
        val defaultTopMargin = (tvContent.getTag(R.id.tvContent) as? Int) ?: params.topMargin.also { tvContent.setTag(R.id.tvContent, it) }

        // Ordinal 0 gives a 25sp bold title, 1 a 20sp bold heading, 2 normal 16sp text with
        // binding.layout shown, and 3 the same text with it hidden. Every branch sets visibility,
        // margin, size, typeface and colour, so nothing carries over from a recycled row.
        when (item.type.ordinal) {
            0 -> {
                ViewUtils.gone(binding.layout)
                params.topMargin = defaultTopMargin
                tvContent.layoutParams = params
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
                tvContent.setTypeface(null, Typeface.BOLD)
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.primary1))
            }
            1 -> {
                ViewUtils.gone(binding.layout)
                tvContent.setTypeface(null, Typeface.BOLD)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.primary3))
                // topMargin is in pixels, so this is 16 px whatever the screen density.
                params.topMargin = 16
                tvContent.layoutParams = params
            }
            2 -> {
                ViewUtils.visible(binding.layout)
                tvContent.setTypeface(null, Typeface.NORMAL)
                params.topMargin = defaultTopMargin
                tvContent.layoutParams = params
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            3 -> {
                ViewUtils.gone(binding.layout)
                tvContent.setTypeface(null, Typeface.NORMAL)
                params.topMargin = defaultTopMargin
                tvContent.layoutParams = params
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // item.content is used as a string resource id and resolved with the row's own context.
        tvContent.text = h.itemView.context.getString(item.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_content_premium, parent, false)

        // A layout without ivC or tvContent fails here with the resource name, when the row is
        // created rather than later at bind time.
        val ivC = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivC)
        if (ivC == null) {
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivC))
        }
        val tvContent = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvContent)
        if (tvContent == null) {
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvContent))
        }

        val binding = ShimmerLayoutBinding(itemView as LinearLayout, ivC, tvContent, 0)
        return PremiumViewHolder(binding)
    }
}
