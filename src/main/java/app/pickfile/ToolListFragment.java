/*
 * Lists the file tools in a RecyclerView and adapts the list to what is open. When the
 * DocumentViewModel has a pending file, some tools are dropped according to that file's idType. A
 * create-document entry is put first when the HWP type has files. onResume refreshes the adapter's
 * selection mode from preferences and checks storage access. Only when access is granted does it
 * launch file preparation and any image pick waiting since an earlier positive onResult.
 */
package app.pickfile;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import androidx.core.content.ContextCompat;

import prefs.FileNameUtils;

import java.util.ArrayList;
import java.util.Arrays;

import lazy.LazyValue;

import permission.StoragePermissions;


import app.settings.AppSettings;


import androidx.viewbinding.ViewBindings;
import app.databinding.FrameRecyclerListBinding;
import app.dialogs.ActionDispatcher;
import app.docviewer.DocumentViewModel;
import app.documents.DocTypes;
import app.filelist.ViewModelExtrasProvider;
import app.filetools.ToolFiles;
import app.loader2.AppUtils;
import app.nativead.DispatchLambda;
import app.permission.DismissResultCallback;
import app.ui.MultiTypeAdapter;
import app.ui.adapters.IntentFactory;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class ToolListFragment extends HiltBaseFragmentAlt<FrameRecyclerListBinding> implements DismissResultCallback {

    /**
     * Created on the first getViewModel call. initView reads its pendingFile.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
            DocumentViewModel.class), new FragmentOwnerLambda(this, 10), new ViewModelExtrasProvider(this, 2), new FragmentOwnerLambda(this, 11));
    public MultiTypeAdapter toolAdapter;
    /**
     * Per-screen copy of ToolFiles.allTools, so removals and insertions here leave the source list
     * unchanged.
     */
    public ArrayList tools;

    /**
     * Set by a positive onResult and cleared by onResume just before it opens the image picker, so
     * each grant starts at most one pick.
     */
    public boolean pendingImagePick;


    /**
     * Resolves the host activity on first use. onResult casts it to ToolFileActivity, which throws
     * ClassCastException if the host is any other activity.
     */
    public final LazyValue<ToolFileActivity> lazyActivity;
    /**
     * Set when initView finds a pending file.
     */
    public boolean hasInputFile;
    public static final int defaultCase = 0;

    public ToolListFragment() {
        Function0 initializer = () -> requireActivity();
        this.lazyActivity = new LazyValue(initializer);
    }

    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_list_file, null, false);
        // rcvFile is the only required child. Without it, binding fails with a
        // NullPointerException that names that id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvFile);
        if (recyclerView != null) {
            return new FrameRecyclerListBinding((FrameLayout) view, recyclerView);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.rcvFile);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initView(Bundle bundle) {
        this.tools = new ArrayList(ToolFiles.allTools);

        DocFile pendingFile = this.getViewModel().pendingFile;
        // For a pending file of idType 3, only the file-to-PDF tool is dropped. For any other
        // idType the six PDF tools are dropped instead. For example, with idType 1 the list keeps
        // fileToPdf but loses pdfToWord, pdfToText, pdfToImage, compressPdf, splitPdf and
        // mergePdf. Removing a tool that is not in the list has no effect.
        if (pendingFile != null) {
            this.hasInputFile = true;
            int idType = pendingFile.getIdType();
            DocType docType = DocTypes.ALL;
            if (idType == 3) {
                ArrayList list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.fileToPdf);
            } else {
                ArrayList list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.pdfToWord);
                list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.pdfToText);
                list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.pdfToImage);
                list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.compressPdf);
                list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.splitPdf);
                list = this.tools;
                if (list == null) {
                    CommonUtilsKt.throwUninitializedProperty("listTool");
                    throw null;
                }
                list.remove(ToolFiles.mergePdf);
            }
        }

        // Inserted at index 0, after the removals above, so the create-document tool appears
        // first.
        if (!DocTypes.HWP.getFiles().isEmpty()) {
            ArrayList list = this.tools;
            if (list != null) {
                list.add(0, ToolFiles.createDocument);
            } else {
                CommonUtilsKt.throwUninitializedProperty("listTool");
                throw null;
            }
        }

        // The adapter is built before it is attached and given data. setData receives the
        // adapter's own grid setting.
        this.toolAdapter = new MultiTypeAdapter(2, new DispatchLambda(this, 16));
        this.toolAdapter.adLoader = new ActionDispatcher(this, 7);
        RecyclerView recyclerView = ((FrameRecyclerListBinding) this.getBinding()).recyclerView;
        MultiTypeAdapter toolAdapter = this.toolAdapter;
        if (toolAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("toolAdapter");
            throw null;
        }
        recyclerView.setAdapter(toolAdapter);
        DocListAdapter adapter = this.toolAdapter;
        if (adapter == null) {
            CommonUtilsKt.throwUninitializedProperty("toolAdapter");
            throw null;
        }

        ArrayList list = this.tools;
        if (list != null) {
            adapter.setData(list, adapter.grid);
        } else {
            CommonUtilsKt.throwUninitializedProperty("listTool");
            throw null;
        }
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void onResult(boolean z) {
        // A positive result arms the image pick for the next onResume and sets the
        // AppUtils.isLoading flag.
        if (z) {
            this.pendingImagePick = true;
            AppUtils.isLoading = true;
        }
        // The result is reported whether or not access was granted.
        StoragePermissions.trackResult((ToolFileActivity) this.lazyActivity.getValue(), z);
    }

    public final DocumentViewModel getViewModel() {
        return (DocumentViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.toolAdapter != null) {
            App app = App.instance;
            // Re-read on every resume so that a change to the vip preference shows up.
            // notifyDataSetChanged then rebinds all rows.
            this.toolAdapter.selectionMode = FileNameUtils.getBoolean("preference_file_key", 0, "vip", false);
            this.toolAdapter.notifyDataSetChanged();
            Context context = this.requireContext();
            CommonUtilsKt.checkNotNullWithName(context, "requireContext(...)");

            boolean hasPermissions;
            // Before API 30, each of the first two entries of StoragePermissions.PERMISSIONS must
            // return PERMISSION_GRANTED (0), and the loop stops at the first denial. From API 30
            // on, the all-files access check decides instead.
            if (Build.VERSION.SDK_INT < 30) {
                hasPermissions = true;
                String[] permissions = Arrays.copyOf(StoragePermissions.PERMISSIONS, 2);
                CommonUtilsKt.checkNotNullParameter(permissions, "permissions");
                int count = permissions.length;

                for (int index = 0; index < count; ++index) {
                    boolean granted = false;
                    if (ContextCompat.checkSelfPermission(context, permissions[index]) == 0) {
                        granted = true;
                    }

                    if (!granted) {
                        hasPermissions = false;
                        break;
                    }
                }
            } else {
                hasPermissions = Environment.isExternalStorageManager();
            }

            if (hasPermissions) {
                // File preparation runs in the lifecycle scope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> PrepareFilesCoroutineKt.prepareFiles(this, (Continuation) continuation));
                if (this.pendingImagePick) {
                    this.pendingImagePick = false;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    Context pickContext = this.requireContext();
                    CommonUtilsKt.checkNotNullWithName(pickContext, "requireContext(...)");
                    this.startActivity(IntentFactory.createImagePickIntent(pickContext, false));
                }
            }
        } else {
            // Reached when onResume runs before initView has built the adapter.
            CommonUtilsKt.throwUninitializedProperty("toolAdapter");
            throw null;
        }

    }
}
