package com.zalvifen.fileviewer.reader.feature.toolpremium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split.SplitActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import app.dialog.scan.NavigationArgs;

import java.io.File;
import java.util.ArrayList;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;
import app.dialogs.AdVisibilityListener;
import app.docviewer.DocumentFileWriter;
import app.docviewer.DocumentViewModel;
import app.docviewer.ImageFileWriter;
import app.docviewer.PdfConversionCoroutineKt;
import app.documents.DocExporter;
import app.documents.DocScanner;
import app.documents.LoadPdfPagesKt;
import app.documents.OfficeConvertCoroutine;
import app.documents.PageExporter;
import app.documents.ResizePdfCoroutine;
import app.documents.ZipFilesTaskKt;
import app.filebrowser.FolderListFragment;
import app.filetools.ToolFile;
import app.pickfile.ToolInfoFragment;
import app.pickfile.ToolListFragment;
import app.tool.ToolFileActionListener;
import app.tool.ToolFileClickHandler;
import app.tool.ToolFileCopyCoroutineKt;
import storage.StorageDirs;
import views.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hosts the tools: the tool list (or, when started for one tool, its info page), file selection,
 * and running the chosen tool on the chosen files. Each tool writes its result to a temporary file
 * (the view model's outputFile), which is then copied under DataConverted/ and opened
 * (ToolFileCopyCoroutine, ToolFileSaveCoroutine). File to PDF tries the document engine first and
 * the cloud API when that fails; PDF to Word and compress use the cloud API. Its button above the
 * tools opens the converted files, the folders under DataConverted/.
 */
public final class ToolFileActivity extends Hilt_ToolFileActivity<ViewBinding> implements AdVisibilityListener, app.dialogs.ConvertFailListener {
    public static final int initialTab = 0;
    /** The tool to open at start (a ToolFile); without it the tool list shows. */
    public static final String EXTRA_TOOL_FILE = "bundle_tool_file";

    /** Set when the screen was opened to act on one document, which is opened again on leaving. */
    public boolean viewDocumentStart;

    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocumentViewModel.class), new ActivityViewModelLambda(this, 29), new ActivityViewModelLambda(this, 28), new ActivityCreationExtrasLambda(this, 14));

    public static Intent newToolIntent(Context context, ToolFile toolFile) {
        Intent intent = new Intent(context, ToolFileActivity.class);
        if (toolFile != null) {
            intent.putExtra(EXTRA_TOOL_FILE, toolFile);
        }
        return intent;
    }

    public final DocumentViewModel getViewModel() {
        return (DocumentViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final Object createBinding() {
        // The tools' fragments go in frContainer, under the converted files' button.
        final View root = getLayoutInflater().inflate(R.layout.activity_tool_file, null, false);
        return (ViewBinding) () -> root;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        ToolFile toolFile = (ToolFile) getIntent().getParcelableExtra(EXTRA_TOOL_FILE);
        // Opened from a document's options ("convert"): that document is the pending input.
        DocFile startFile = (DocFile) getIntent().getParcelableExtra(NavigationArgs.KEY_DOC_FILE);
        if (startFile != null) {
            getViewModel().pendingFile = startFile;
            getViewModel().docFile = startFile;
            viewDocumentStart = true;
        }
        if (toolFile == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, new ToolListFragment()).commit();
        } else {
            getViewModel().toolState = toolFile;
            ToolInfoFragment info = new ToolInfoFragment();
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_TOOL_FILE, toolFile);
            args.putInt("bundle_case_start", 0);
            info.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, info).commit();
        }
    }

    /**
     * The converted files' button opens the DataConverted folders (FolderListFragment) over the
     * tools; it shows on the screen's first fragment only.
     */
    @Override
    public final void setupListeners() {
        View converted = findViewById(R.id.btnConvertedFiles);
        ViewUtils.setOnSafeClick(converted, view -> {
            addFragment(new FolderListFragment());
            return Unit.INSTANCE;
        });
        FragmentManager.OnBackStackChangedListener update = () -> converted.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().addOnBackStackChangedListener(update);
        update.onBackStackChanged();
    }

    @Override
    public final void setupObservers() {
        getViewModel().loadingState.observe(this, value -> new ToolFileClickHandler(this, 2).invoke(value));
    }

    /** Shows a fragment over the current one; back returns to it. */
    public final void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /** Shows a fragment in place of the current one; back returns to it. */
    public final void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /** Shows or hides the loading dialog. */
    public final void setLoading(boolean loading) {
        if (loading) {
            getViewModel().showLoading();
        } else {
            getViewModel().hideLoading();
        }
    }

    /**
     * The reward gate's action (RewardAdDialog, shown on this screen for a cloud tool of an unpaid user, takes its
     * host activity as ConvertFailListener and threw on attach without one): one reward is used, as the scan
     * screen does, and the tool runs.
     */
    @Override
    public final void onAction() {
        com.zalvifen.fileviewer.reader.manipulation.model.UserReward reward = app.settings.AppSettings.getUserReward();
        if (reward != null) {
            reward.setCount(Math.max(reward.getCount() - 1, 0));
            app.settings.AppSettings.saveUserReward(reward);
            runToolAction();
        }
    }

    /** Runs the selected tool on the selected file (or files, for merge and zip). */
    public final void runToolAction() {
        DocumentViewModel vm = getViewModel();
        ToolFile tool = vm.toolState;
        DocFile docFile = vm.docFile;
        if (tool == null) {
            return;
        }
        DocScanner.pending = true;
        File cache = getCacheDir();
        String baseName = docFile == null ? "DataConverted" : FilesKt.getNameWithoutExtension(new File(docFile.getFile()));
        Function1 onDone = done -> {
            onToolResult((Boolean) done, tool, baseName);
            return Unit.INSTANCE;
        };
        switch (tool.type) {
            case FILE_TO_PDF:
                vm.showLoading();
                launch(Dispatchers.getMain(), (scope, continuation) -> PdfConversionCoroutineKt.pdfConversionCoroutine(vm, this, new File(docFile.getFile()), onDone, (Continuation) continuation));
                break;
            case PDF_TO_WORD:
                vm.showLoading();
                launch(Dispatchers.getIO(), new OfficeConvertCoroutine(docFile, new DocumentFileWriter(vm, onDone, 0), null));
                break;
            case PDF_COMPRESS:
                vm.showLoading();
                launch(Dispatchers.getIO(), new ResizePdfCoroutine(docFile, new DocumentFileWriter(vm, onDone, 1), null));
                break;
            case PDF_TO_TXT:
                vm.showLoading();
                vm.outputFile = new File(cache, baseName + ".txt");
                launch(Dispatchers.getIO(), new PageExporter(docFile, vm.outputFile, onDone, null));
                break;
            case PDF_TO_IMAGE: {
                vm.showLoading();
                File imageDir = new File(cache, "PdfToImage/" + baseName);
                FilesKt.deleteRecursively(imageDir);
                imageDir.mkdirs();
                ImageFileWriter writer = new ImageFileWriter(new ToolFileClickHandler(this, 3), imageDir, vm);
                launch(Dispatchers.getIO(), (scope, continuation) -> LoadPdfPagesKt.LoadPdfPages(DocScanner.INSTANCE, docFile, writer, (Continuation) continuation));
                break;
            }
            case MERGE_PDF:
                vm.showLoading();
                vm.outputFile = new File(cache, "Merge_" + System.currentTimeMillis() + ".pdf");
                launch(Dispatchers.getIO(), new DocExporter(new ArrayList<>(vm.selection), vm.outputFile, onDone, null));
                break;
            case ZIP_FILES: {
                ArrayList<File> files = new ArrayList<>();
                for (DocFile selected : vm.selection) {
                    files.add(new File(selected.getFile()));
                }
                File zipDir = new File(Environment.getExternalStorageDirectory(), "DataConverted/ZipFiles");
                StorageDirs.prepareDir(zipDir);
                File zip = uniqueFile(zipDir, files.isEmpty() ? "Zip" : FilesKt.getNameWithoutExtension(files.get(0)), "zip");
                Ref.BooleanRef result = new Ref.BooleanRef();
                result.element = true;
                ToolFileClickHandler zipDone = new ToolFileClickHandler(this, 5);
                Function1<Boolean, Unit> callback = ok -> {
                    zipDone.invoke(ok);
                    return Unit.INSTANCE;
                };
                launch(Dispatchers.getIO(), (scope, continuation) -> ZipFilesTaskKt.ZipFilesTask(files, zip, result, callback, (Continuation) continuation));
                break;
            }
            case SPLIT_PDF:
                startActivity(SplitActivity.newIntent(this, docFile));
                break;
            default:
                break;
        }
    }

    /**
     * A tool's result (any thread): on success its output (the view model's outputFile) is copied
     * under DataConverted/ and opened; on failure the convert-fail message shows.
     */
    public final void onToolResult(boolean success, ToolFile tool, String baseName) {
        getViewModel().hideLoading();
        if (!success || getViewModel().outputFile == null) {
            runOnUiThread(() -> new ToolFileActionListener(this, 1).invoke());
            return;
        }
        String folder;
        String extension;
        switch (tool.type) {
            case PDF_TO_WORD:
                folder = "DataConverted/WordFiles";
                extension = "docx";
                break;
            case PDF_TO_TXT:
                folder = "DataConverted/TxtFiles";
                extension = "txt";
                break;
            default:
                folder = "DataConverted/PdfFiles";
                extension = "pdf";
                break;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        StorageDirs.prepareDir(dir);
        Ref.ObjectRef<File> target = new Ref.ObjectRef<>();
        target.element = uniqueFile(dir, baseName, extension);
        launch(Dispatchers.getIO(), (scope, continuation) -> ToolFileCopyCoroutineKt.ToolFileCopyCoroutine(this, target, (Continuation) continuation));
    }

    /** name.extension in dir, or name (n).extension when that is taken. */
    public static File uniqueFile(File dir, String name, String extension) {
        File file = new File(dir, name + "." + extension);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, name + " (" + n + ")." + extension);
        }
        return file;
    }

    private void launch(kotlin.coroutines.CoroutineContext context, Function2 block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), context, CoroutineStart.DEFAULT, block);
    }
}
