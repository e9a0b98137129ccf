/*
 * Lets the user pick files for a document tool named in the fragment arguments, such as compress,
 * merge, split or zip. initView reads the tool and start case, resets the activity-scoped
 * DocumentViewModel, labels the convert button, and builds two pager tabs plus one filter chip per
 * document type. Checked chips become numeric type codes in viewModel.filterTypes, after which the
 * current search is run again. onDestroy clears the selection flags on DocScanner.files and
 * cancels the scan job.
 */
package app.pickfile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.documentreader.documentviewer.office.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.documents.DocScanner
import app.databinding.FragmentSelectFileBinding
import app.databinding.SearchToolbarBinding
import app.docviewer.DocumentViewModel
import app.handlers.ToolbarController
import views.ViewUtils
import app.remoteconfig.AdsRemoteConfig
import app.toolselect.ToolSelectFragment
import app.toolselect.ToolSelectFragmentAlt
import app.ui.CheckChangeListener
import app.ui2.BaseFragment
import app.launch.dpToPx
import prefs.FileNameUtils
import lazy.LazyValue
import app.filetools.ToolFile
import app.filetools.ToolType
import app.nativead.ObserverAdapter
import app.pickfile.ToolbarHost
import adapter.FragmentPagerAdapter
import app.pickfile.ToolChipTabListener
import app.handlers.ActionClickListener
import app.pickfile.ConvertClickHandler
import app.pickfile.FinishOrBackLambda

class SelectFileFragment : HiltBaseFragmentExt<FragmentSelectFileBinding>(), ToolbarHost {

    /**
     * Scoped to the hosting activity, so toolState, selection and the LiveData set here are the
     * same instances that other fragments of that activity see.
     */
    val viewModel: DocumentViewModel by activityViewModels()

    val toolbarHelper = ToolbarController()
    lateinit var viewPagerAdapter: FragmentPagerAdapter
    lateinit var arrayTabFragment: ArrayList<BaseFragment<*>>
    lateinit var tabTitles: ArrayList<String>

    /**
     * Taken from the "bundle_case_start" argument in initView and is 0 until then.
     */
    var caseStart = 0

    val lazyChipLoader = LazyValue(FinishOrBackLambda(this, 1))

    override fun createBinding(): FragmentSelectFileBinding {
        val view = layoutInflater.inflate(R.layout.fragment_select_file, null, false)
        // Required children are looked up in turn; the first missing one is reported
        var missingId = R.id.btnConvert
        // Each lookup that returns null jumps out of run with missingId still naming that view, so
        // the exception below reports the first absent child.
        run {
            val btnConvert = ViewBindings.findChildViewById<TextView>(view, R.id.btnConvert) ?: return@run
            missingId = R.id.btnUpgrade
            val btnUpgrade = ViewBindings.findChildViewById<TextView>(view, R.id.btnUpgrade) ?: return@run
            missingId = R.id.cbReplace
            val cbReplace = ViewBindings.findChildViewById<CheckBox>(view, R.id.cbReplace) ?: return@run
            missingId = R.id.chipGroup
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroup) ?: return@run
            missingId = R.id.cslUpgrade
            val cslUpgrade = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cslUpgrade) ?: return@run
            missingId = R.id.frShadow
            val frShadow = ViewBindings.findChildViewById<View>(view, R.id.frShadow) ?: return@run
            missingId = R.id.guideline
            // The guideline has to be present but is not passed to the binding.
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) ?: return@run
            missingId = R.id.lnReplaceOrigin
            val lnReplaceOrigin = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.lnReplaceOrigin) ?: return@run
            missingId = R.id.tabSelector
            val tabSelector = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabSelector) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@run
            // The toolbar child is bound as its own SearchToolbarBinding and nested inside this
            // binding.
            val toolbarBinding = SearchToolbarBinding.bind(toolbar)
            missingId = R.id.tvContentUpgrade
            val tvContentUpgrade = ViewBindings.findChildViewById<TextView>(view, R.id.tvContentUpgrade) ?: return@run
            missingId = R.id.vpData
            val vpData = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vpData) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level view must be one.
            return FragmentSelectFileBinding(
                view as ConstraintLayout,
                btnConvert,
                btnUpgrade,
                cbReplace,
                chipGroup,
                cslUpgrade,
                frShadow,
                lnReplaceOrigin,
                tabSelector,
                toolbarBinding,
                tvContentUpgrade,
                vpData
            )
        }
        // Reached only through an early return@run, so a complete layout never gets here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Despite the method name, this registers the LiveData observers, while setupObservers below
     * attaches the click listeners.
     */
    override fun setupListeners() {
        // This observer is tied to this fragment's lifecycle and is removed when the fragment is destroyed.
        // The matchingFiles observer follows the fragment too.
        viewModel.mergeEnabled.observe(this, ObserverAdapter(12, ConvertClickHandler(this, 0)))
        viewModel.matchingFiles.observe(this, ObserverAdapter(12, ConvertClickHandler(this, 1)))
    }

    override fun setupObservers() {
        val btn2Handler = ConvertClickHandler(this, 2)
        toolbarHelper.setButton2Listener(btn2Handler)
        // The back handler is bound to viewLifecycleOwner rather than to the fragment, so it is
        // dropped together with the view.
        toolbarHelper.bindBackHandler(requireActivity(), viewLifecycleOwner, FinishOrBackLambda(this, 0))
        binding.chipGroup.setOnCheckedStateChangeListener(ToolChipTabListener(this))

        binding.lnReplaceOrigin.setOnClickListener(ActionClickListener(this, 21))

        ViewUtils.setDebouncedClick(binding.btnUpgrade, ConvertClickHandler(this, 3))
        ViewUtils.setDebouncedClick(binding.btnConvert, ConvertClickHandler(this, 4))
    }

    override fun initView(view: Bundle?) {
        // The !! throws if the fragment has no arguments or has no ToolFile under this key,
        // because every later step reads toolState.
        viewModel.toolState = arguments?.getParcelable<ToolFile>("bundle_tool_file")!!

        // getInt gives 0 for a missing key, so !! only fails when there are no arguments at all.
        caseStart = arguments?.getInt("bundle_case_start")!!
        val vm = viewModel
        // Marks at most the one document whose file equals the pending file as selected. When
        // there is no pending file, every document is unselected.
        DocScanner.files.forEach { doc ->
            val incoming = vm.pendingFile
            doc.isSelected = if (incoming != null) {
                incoming.file == doc.file
            } else {
                false
            }
        }
        // docFile is kept only when a pending file came in with this screen.
        if (vm.pendingFile == null) {
            vm.docFile = null
        }
        // Clears the result, progress and selection left over from an earlier run before this
        // screen is used.
        vm.fileLiveData.value = null
        vm.progress = 0f
        vm.mergeEnabled.value = false
        vm.selection = ArrayList()
        // A pending file enables the action at once, except for MERGE_PDF. For example, SPLIT_PDF
        // with a pending file gives true, MERGE_PDF with one gives false, and no pending file
        // leaves it false.
        if (vm.pendingFile != null && vm.toolState?.type != ToolType.MERGE_PDF) {
            vm.mergeEnabled.value = true
        }
        // True only for ZIP_FILES and MERGE_PDF.
        viewModel.busy = viewModel.toolState?.type == ToolType.ZIP_FILES
                || viewModel.toolState?.type == ToolType.MERGE_PDF
        binding.tvContentUpgrade.isSelected = true
        //toolbar
        toolbarHelper.init(binding.toolbar, requireActivity())

        ToolbarController.configure(
            toolbarHelper, getString(viewModel.toolState!!.name), 0, 0, 0, 0,
            R.drawable.ic_search, null, null, null, null, null, null, 4062
        )
        toolbarHelper.setupSearch(ConvertClickHandler(this, 5), true)
        ViewUtils.hide(binding.lnReplaceOrigin)
        // Convert button label depends on the tool
        when (viewModel.toolState!!.type) {
            ToolType.PDF_COMPRESS -> {
                binding.btnConvert.text = getString(R.string.compress)
            }

            ToolType.ZIP_FILES -> {
                binding.btnConvert.text = getString(R.string.create_zip)
            }

            ToolType.MERGE_PDF -> {
                binding.btnConvert.text = getString(R.string.merge_pdf)
            }

            ToolType.SPLIT_PDF -> {
                binding.btnConvert.text = getString(R.string.btn_next_s)
            }

            else -> {

            }
        }
        // The list order sets the page order: page 0 is ToolSelectFragmentAlt and page 1 is
        // ToolSelectFragment, which line up with the recent and all-files titles below.
        arrayTabFragment =
            arrayListOf<BaseFragment<*>>(ToolSelectFragmentAlt(), ToolSelectFragment())

        viewPagerAdapter = FragmentPagerAdapter(
            childFragmentManager,
            lifecycle,
            arrayTabFragment,
            1
        )
        binding.vpData.adapter = viewPagerAdapter

        tabTitles = arrayListOf(
            getString(R.string.recent_file_s),
            getString(R.string.all_file_title_s)
        )

        // attach() creates the tabs right away from the adapter's item count, so the loop that
        // follows already finds both tabs.
        TabLayoutMediator(binding.tabSelector, binding.vpData, ToolChipTabListener(this)).attach()
        for (i in 0 until binding.tabSelector.tabCount) {
            // The TabLayout's first child is used as the strip that holds the tab views, and its
            // child i is tab i.
            val tab = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)

            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            // Gives each tab 3dp of space at each side and 6dp at the top. requestLayout then
            // applies the new margins.
            layoutParams.setMargins(
                dpToPx(requireActivity(), 3f),
                dpToPx(requireActivity(), 6f),
                dpToPx(requireActivity(), 3f),
                0
            )
            tab.requestLayout()
        }


        // Chip logic
        ViewUtils.setChipColors(binding.chipGroup, R.color.main_color_dark, R.color.white)
        // PDF-only tools get a single PDF chip, and FILE_TO_PDF gets the four source formats.
        // Every other tool, including ZIP_FILES, gets all six types.
        val chipTitles = when (viewModel.toolState?.type) {
            ToolType.PDF_COMPRESS, ToolType.MERGE_PDF, ToolType.SPLIT_PDF,
            ToolType.PDF_TO_IMAGE -> listOf(getString(R.string.pdf))
            ToolType.FILE_TO_PDF -> {
                listOf(
                    getString(R.string.word),
                    getString(R.string.excel),
                    getString(R.string.power_point),
                    getString(R.string.screenshot)
                )
            }
            else -> {
                listOf(
                    getString(R.string.word),
                    getString(R.string.excel),
                    getString(R.string.power_point),
                    getString(R.string.screenshot),
                    getString(R.string.txt),
                    getString(R.string.pdf)
                )
            }
        }

        chipTitles.forEach { title ->
            val chipView = layoutInflater.inflate(
                R.layout.chip, null, false
            ) ?: throw NullPointerException("rootView")
            val chip = chipView as Chip
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            chip.text = title
            // The chip is checked and added before its listener is set, so these first state
            // changes do not reach CheckChangeListener.
            chip.isChecked = true
            chip.isCheckable = true
            binding.chipGroup.addView(chip)
            chip.setOnCheckedChangeListener(CheckChangeListener(2, chip, this))

        }
        // Called once by hand because every chip starts checked. For FILE_TO_PDF this sets the
        // filter to the codes 1, 2, 4 and 6.
        updateSelectedTypes(binding.chipGroup, binding.chipGroup.checkedChipIds)
        AdsRemoteConfig.logScreenView(requireActivity(), "tool_pickfile")
    }

    override fun onResume() {
        super.onResume()
        // The upgrade panel is hidden for VIP users or when premium setup is off. It is checked on
        // every resume, but nothing here shows it again.
        if (FileNameUtils.getBoolean("preference_file_key", 0, "vip", false) || !AdsRemoteConfig.setupPremium) {
            ViewUtils.hide(binding.cslUpgrade)
        }
    }


    /**
     * Builds the filter from the chips that are currently checked. An empty list of IDs empties
     * filterTypes.
     */
    fun updateSelectedTypes(grpFiles: ChipGroup, checkedChipIds: List<Int>) {
        val selectedTypes = mutableListOf<Int>()

        for (id in checkedChipIds) {
            // Every ID must belong to a Chip inside grpFiles, because findViewById here is not
            // allowed to return null.
            val chip: Chip = grpFiles.findViewById(id)
            val chipText = chip.text.toString()
            // Document type codes used by the file filter
            val type = when (chipText) {
                getString(R.string.word) -> 1
                getString(R.string.pdf) -> 3
                getString(R.string.power_point) -> 4
                getString(R.string.excel) -> 2
                getString(R.string.screenshot) -> 6
                getString(R.string.txt) -> 5
                else -> 0
            }
            selectedTypes.add(type)
        }

        // The list is replaced in place, so any holder of the same list object sees the new codes.
        viewModel.filterTypes.clear()
        viewModel.filterTypes.addAll(selectedTypes)

        // Runs the current search text again so that the results follow the new type filter.
        viewModel.search(viewModel.searchText)
    }

    override fun onDestroy() {
        // DocScanner.files lives outside this fragment, so selection flags would otherwise carry
        // over to the next screen that reads it.
        DocScanner.files.forEach { doc ->

            doc.isSelected = false
        }
        // Stops any scan that is still running and resets the pending flag before the fragment is
        // torn down.
        DocScanner.scanJob?.cancel()
        DocScanner.pending = false
        super.onDestroy()
    }

    companion object {
        const val START_TAB = 0
        const val defaultCase = 0
    }

}
