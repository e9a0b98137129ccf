/*
 * Builds the split screen in code: a list of the four split modes, a custom-range panel, a
 * pages-per-file field, a delete-range panel, the split button and a full-size container that
 * later holds the preview. initView reads the document from the intent into the shared view model
 * and starts SplitPreparer on the IO dispatcher. Once that reports TRUE, setupRanges makes both
 * range adapters, bounded by the page count, and seeds one empty range in each. runSplit gathers
 * mode, ranges and pages-per-file into the view model's SplitOptions and runs StartupLoader, whose
 * result either adds the preview fragment or shows an error toast.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.toolpremium.Hilt_ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

import adapter.MultiItemAdapter;
import app.databinding.ActivitySplitBinding;
import app.dialogs.ActionDispatcher;
import app.files.adapter.RangeAdapter;
import app.handlers.LoadState;
import app.launch.DocumentUtils;
import app.loader.ContentSource;
import app.loader.SplitPreparer;
import app.loader.StartupLoader;
import app.ranges.RangeType;
import app.split.SplitActivityAction;
import app.split.SplitPreviewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.PageRange;
import split.RangeCallback;
import split.SplitOption;

/**
 * Split a PDF: pick the mode (custom ranges, fixed pages per file, delete pages, every page), fill
 * in its ranges, and split (SplitRunner) into a folder under the output root; the written files are
 * then previewed (SplitPreviewFragment). Its Hilt base is the tool screen's, which injects nothing
 * of its own; the view model (ContentSource) comes from the Hilt factory.
 */
public final class SplitActivity extends Hilt_ToolFileActivity<ActivitySplitBinding> {
    public static final int REQUEST_CODE = 0;
    /**
     * Intent key under which newIntent stores the DocFile and initView reads it back; both sides
     * must use this same key.
     */
    public static final String EXTRA_DOC_FILE = "bundle_doc_file";

    public MultiItemAdapter adapterView;
    public RangeAdapter rangeAdapter;
    public RangeAdapter removeAdapter;
    public EditText pagesPerFileEdit;
    private RecyclerView optionList;
    private RecyclerView rangeList;
    private RecyclerView removeList;
    private Button splitButton;
    private ContentSource viewModel;

    public static Intent newIntent(Context context, DocFile docFile) {
        Intent intent = new Intent(context, SplitActivity.class);
        intent.putExtra(EXTRA_DOC_FILE, docFile);
        return intent;
    }

    /**
     * Created on first call and cached; ViewModelProvider returns the same instance for this
     * activity across configuration changes, so the document, page count and options outlive a
     * rotation.
     */
    public final ContentSource getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(ContentSource.class);
        }
        return this.viewModel;
    }

    /** Runs the split with the options on screen (the split button). */
    public final Runnable getActionHandler() {
        return this::runSplit;
    }

    @Override
    public final Object createBinding() {
        // The root holds the control column and, added after it and so drawn above it, the preview
        // container; both fill the screen.
        ConstraintLayout root = new ConstraintLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        optionList = new RecyclerView(this);
        optionList.setId(R.id.rcvSplitOption);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        column.addView(optionList);
        // rangeList gets kind 0, so its + button adds to the custom ranges; removeList below gets
        // kind 1, for the delete ranges.
        LinearLayout layoutSplit1 = rangeLayout(column, rangeList = new RecyclerView(this), 0);
        LinearLayout layoutSplit2 = new LinearLayout(this);
        pagesPerFileEdit = new EditText(this);
        pagesPerFileEdit.setId(R.id.edtPagesPerFile);
        pagesPerFileEdit.setHint(R.string.edt_pages_per_file);
        pagesPerFileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        layoutSplit2.addView(pagesPerFileEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(layoutSplit2);
        LinearLayout layoutSplit3 = rangeLayout(column, removeList = new RecyclerView(this), 1);
        splitButton = new Button(this);
        splitButton.setId(R.id.btnSplit);
        splitButton.setText(R.string.split);
        column.addView(splitButton);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frContainer);
        root.addView(container, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The three panels go into the binding so initView can hide the pages-per-file and delete
        // panels; the custom-range panel stays visible because custom range is the initial mode.
        return new ActivitySplitBinding(root, layoutSplit1, layoutSplit2, layoutSplit3);
    }

    // A hidden panel with a range list and a button that adds an empty range to it.
    private LinearLayout rangeLayout(LinearLayout column, RecyclerView list, int kind) {
        // The + button's kind picks the adapter in addRange; a click before setupRanges has made
        // the adapters does nothing.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutManager(new LinearLayoutManager(this));
        layout.addView(list);
        Button add = new Button(this);
        add.setId(R.id.btnAddRange);
        add.setText("+");
        add.setOnClickListener(v -> addRange(kind));
        layout.addView(add);
        column.addView(layout);
        return layout;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        ContentSource vm = getViewModel();
        // The view model keeps the document and its password for SplitPreparer and the later split
        // run.
        vm.docFile = (DocFile) getIntent().getParcelableExtra(EXTRA_DOC_FILE);
        vm.password = vm.docFile.getPassword();
        ArrayList<SplitOption> options = new ArrayList<>();
        options.add(new SplitOption(getString(R.string.split_custom_range), getString(R.string.split_custom_range_note), RangeType.CUSTOM_RANGE, true));
        options.add(new SplitOption(getString(R.string.split_fixed_range), getString(R.string.split_fixed_range_note), RangeType.FIXED_RANGE, false));
        options.add(new SplitOption(getString(R.string.delete_page), getString(R.string.split_delete_page_note), RangeType.DELETE_PAGE, false));
        options.add(new SplitOption(getString(R.string.split_all_pages), getString(R.string.split_all_pages_note), RangeType.ALL_PAGE, false));
        // Custom range is the initial choice, matching the only option built with its last flag
        // true and the only panel left visible below.
        vm.selectedSplit = options.get(0);
        adapterView = new MultiItemAdapter(4);
        adapterView.adLoader = new ActionDispatcher(this, 11);
        adapterView.setData((ArrayList) options, false);
        optionList.setAdapter(adapterView);
        getBinding().layoutSplit2.setVisibility(android.view.View.GONE);
        getBinding().layoutSplit3.setVisibility(android.view.View.GONE);
        // Reads the page count, then renders the pages (PdfPageExporter); the range lists are
        // bounded by the page count. A file that can't be read shows the error instead.
        Function1<Object, Object> onReady = ready -> {
            // The preparer runs off the main thread, so both outcomes are posted to the UI thread;
            // any value other than TRUE, null included, counts as failure.
            runOnUiThread(Boolean.TRUE.equals(ready) ? this::setupRanges : () -> DocumentUtils.showToast(this, R.string.sodk_editor_error));
            return Unit.INSTANCE;
        };
        // Runs in the view model's scope, so the job is tied to the view model rather than to this
        // activity instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new SplitPreparer(vm, getApplicationContext(), onReady, null));
    }

    /**
     * Until this runs, rangeAdapter is null and runSplit returns early; each list then starts with
     * one empty row.
     */
    private void setupRanges() {
        int pageCount = getViewModel().pageCount;
        rangeAdapter = new RangeAdapter(pageCount, true, new RangeCallback(this, 0));
        removeAdapter = new RangeAdapter(pageCount, true, new RangeCallback(this, 1));
        rangeList.setAdapter(rangeAdapter);
        removeList.setAdapter(removeAdapter);
        addRange(0);
        addRange(1);
    }

    private void addRange(int kind) {
        RangeAdapter adapter = kind == 0 ? rangeAdapter : removeAdapter;
        if (adapter == null) {
            return;
        }
        // Copies the current rows and hands setItems a new list instead of editing adapter.items
        // in place.
        ArrayList items = new ArrayList(adapter.items);
        // New rows span 0 to 0 and are numbered by position: adding to a list of two rows labels
        // the new one 3 through the split_range string.
        items.add(new PageRange(0, 0, getString(R.string.split_range, items.size() + 1)));
        adapter.setItems(items);
    }

    /** A range row's delete click (RangeCallback). */
    public final void removeRange(int kind, PageRange range) {
        RangeAdapter adapter = kind == 0 ? rangeAdapter : removeAdapter;
        ArrayList items = new ArrayList(adapter.items);
        // List.remove drops the first row equal to range; the rows left keep their old numbers.
        items.remove(range);
        adapter.setItems(items);
    }

    private void runSplit() {
        ContentSource vm = getViewModel();
        // Nothing happens before SplitPreparer has finished, since pageCount is still zero and the
        // adapters are missing.
        if (vm.pageCount == 0 || rangeAdapter == null) {
            return;
        }
        // The view model's SplitOptions object is filled in place; the range lists are copied, so
        // later edits in the adapters don't reach a run already started.
        ContentSource.SplitOptions options = vm.splitOptions;
        options.mode = vm.selectedSplit.type;
        options.ranges = new ArrayList<>(rangeAdapter.items);
        options.removeRanges = new ArrayList<>(removeAdapter.items);
        // Kept as trimmed text; it is not parsed into a number here.
        options.pagesPerFile = pagesPerFileEdit.getText().toString().trim();
        // The runner reports FALSE for ranges outside the document or an empty page count.
        Function1<Object, Unit> onDone = success -> {
            if (Boolean.TRUE.equals(success)) {
                vm.buildPreview();
                // buildPreview runs before the fragment is added over the form in frContainer; the
                // back stack entry lets Back remove the preview and return to the form.
                getSupportFragmentManager().beginTransaction().add(R.id.frContainer, new SplitPreviewFragment()).addToBackStack(null).commit();
            } else {
                DocumentUtils.showToast(this, R.string.sodk_editor_error);
            }
            return Unit.INSTANCE;
        };
        // The same callback is stored on the view model and passed to StartupLoader, which is
        // launched in the view model scope on the main dispatcher.
        vm.onComplete = onDone;
        StartupLoader loader = new StartupLoader(vm, onDone);
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> loader.run(continuation));
    }

    @Override
    public final void setupListeners() {
        splitButton.setOnClickListener(v -> new SplitActivityAction(this, 1).invoke());
    }

    @Override
    public final void setupObservers() {
        // Shows the progress dialog while loadingState is TRUE and dismisses it on FALSE or null.
        getViewModel().loadingState.observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                getDialogAlertControl().show(R.string.loading, R.string.in_progress, LoadState.LOADING, null, null);
            } else {
                getDialogAlertControl().dismiss();
            }
        });
    }
}
