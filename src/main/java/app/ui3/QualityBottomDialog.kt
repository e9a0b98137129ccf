/*
 * Option sheet for choosing an output quality from 1 to 4, shown as rows labelled low, medium,
 * regular and high. Row clicks go to OptionClickListener with indices 0 to 3, and the create
 * button goes through DispatchLambda. The chosen value is kept in quality and shown in the views
 * by setQuality. The listener is found in onAttach, which tries the parent fragment before the
 * host context.
 */
package app.ui3

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat as ContextColors
import app.databinding.BottomDialogQualityBinding
import app.nativead.DispatchLambda
import views.ViewUtils
import com.documentreader.documentviewer.office.R

class QualityBottomDialog : BaseHiltFragment<BottomDialogQualityBinding>() {

    companion object {
        const val NO_QUALITY = 0
    }

    @JvmField var listener: OptionFileListener? = null
    /**
     * Starts at 3, so the regular row is highlighted when the view first appears.
     */
    @JvmField var quality = 3
    override fun createBinding(): BottomDialogQualityBinding {
        return BottomDialogQualityBinding.inflate(layoutInflater)
    }


    override fun setupObservers() {
        binding!!.rlLow.setOnClickListener(OptionClickListener(this, 0))
        binding!!.rlMedium.setOnClickListener(OptionClickListener(this, 1))
        binding!!.rlRegular.setOnClickListener(OptionClickListener(this, 2))
        binding!!.rlHigh.setOnClickListener(OptionClickListener(this, 3))
        ViewUtils.bindClick(binding!!.btnCreate, DispatchLambda(this, 7))
    }


    override fun initView(bundle: Bundle?) {
        // Applies the stored quality to the newly inflated views, since setQuality needs the
        // binding to exist.
        setQuality(this.quality)
    }

    override fun setupListeners() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If neither the parent fragment nor the context implements OptionFileListener, the
            // listener stays null and only the stack trace is printed.
            this.listener = requireParentFragment() as OptionFileListener
        } catch (ex: Exception) {
            try {
                this.listener = context as OptionFileListener
            } catch (ex2: Exception) {
                ex2.printStackTrace()
            }
        }
    }

    /**
     * Resets all four rows to unselected with black text, then marks the matching row and colours
     * its text primary1. For example, 2 selects the medium row. A value outside 1 to 4 is stored
     * but leaves every row unselected. Needs a live binding and an attached context.
     */
    fun setQuality(q: Int) {
        quality = q
        binding!!.ivLow.isSelected = false
        binding!!.ivMedium.isSelected = false
        binding!!.ivRegular.isSelected = false
        binding!!.ivHigh.isSelected = false
        binding!!.tvLow.setTextColor(ContextColors.getColor(requireContext(), R.color.black))
        binding!!.tvMedium.setTextColor(ContextColors.getColor(requireContext(), R.color.black))
        binding!!.tvRegular.setTextColor(ContextColors.getColor(requireContext(), R.color.black))
        binding!!.tvHigh.setTextColor(ContextColors.getColor(requireContext(), R.color.black))

        if (quality == 1) {
            binding!!.ivLow.isSelected = true
            binding!!.tvLow.setTextColor(ContextColors.getColor(requireContext(), R.color.primary1))
        } else if (quality == 2) {
            binding!!.ivMedium.isSelected = true
            binding!!.tvMedium.setTextColor(ContextColors.getColor(requireContext(), R.color.primary1))
        } else if (quality == 3) {
            binding!!.tvRegular.setTextColor(ContextColors.getColor(requireContext(), R.color.primary1))
            binding!!.ivRegular.isSelected = true
        } else if (quality == 4) {
            binding!!.tvHigh.setTextColor(ContextColors.getColor(requireContext(), R.color.primary1))
            binding!!.ivHigh.isSelected = true
        }

    }

}
