/*
 * Handles three user actions on the multi-image picker, chosen by the action code given at
 * construction. Code 0 opens one tapped Image in SnapResultActivity, code 1 shares the selected
 * images, and any other code copies them as PNG files into a named folder and opens that folder.
 * The share and save branches read the selection from the target fragment's adapter, which
 * initView must already have set, and show a no_file_selected toast when nothing is selected. Each
 * call returns Unit, so the handler fits a Kotlin Function1 listener.
 */
package feature.multiimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;
import com.documentreader.documentviewer.office.R;

import app.documents.DocScanner;

import app.ui.MultiTypeAdapter;

import app.filebrowser.ConvertFolderFragment;
import app.filetools.FolderFileDefaults;
import app.ui.adapters.IntentFactory;

import app.util.CommonUtilsKt;

import app.launch.DocumentUtils;

import storage.StorageDirs;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.io.FilesKt;

import kotlin.Unit;

public final class FileActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; MultiImageFragment passes 0 for item taps, 1 for share and 2
     * for save.
     */
    public final int action;
    public final MultiImageFragment target;

    public FileActionHandler(MultiImageFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0 -> {

                // For code 0 the argument is the tapped Image, and its url is opened with the
                // file_screen colour.
                Image it = (Image) object;

                int POSITION = MultiImageFragment.ARG_POSITION;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                IntentFactory companion = SnapResultActivity.Companion;
                FragmentActivity fragmentActivity = this.target.requireActivity();
                CommonUtilsKt.checkNotNullWithName(fragmentActivity, "requireActivity(...)");

                this.target.startActivity(companion.createIntent(fragmentActivity, R.color.file_screen, it.getUrl()));
                return Unit.INSTANCE;
            }
            case 1 -> {

                View it = (View) object;
                int POSITION = MultiImageFragment.ARG_POSITION;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                MultiTypeAdapter adapter = this.target.adapter;
                // A null adapter means initView has not run yet; the helper reports this, and the
                // throw null stops the handler either way.
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                if (adapter.getSelectedItems().size() > 0) {
                    Context context = this.target.requireContext();
                    CommonUtilsKt.checkNotNullWithName(context, "requireContext(...)");
                    MultiTypeAdapter selectedAdapter = this.target.adapter;
                    if (selectedAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapter");
                        throw null;
                    }
                    ArrayList selectedItems = selectedAdapter.getSelectedItems();

                    try {
                        ArrayList<Uri> uris = new ArrayList<>();
                        // Each selected image path becomes a content URI through the app's
                        // FileProvider authority, because apps that receive a share need content
                        // URIs rather than raw file paths.
                        for (Image image : (ArrayList<Image>) selectedItems) {
                            File file = new File(image.getUrl());
                            Uri uri = null;
                            try {
                                uri = FileProvider.getUriForFile(context, "com.documentreader.documentviewer.office.provider", file);
                            } catch (IllegalArgumentException e) {
                                // Files the provider cannot expose are left out of the share
                            }
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }

                        // An ACTION_SEND_MULTIPLE intent carries every collected URI in
                        // EXTRA_STREAM.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uris.get(0).toString());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mimeType != null) {
                            intent.setType(mimeType);
                        } else {
                            intent.setType("*/*");
                        }

                        // Opens the system chooser so the user can pick the receiving app.
                        context.startActivity(Intent.createChooser(intent, "share_via"));
                        uris.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    DocumentUtils.showToast(this.target.requireContext(), R.string.no_file_selected);
                }
                return Unit.INSTANCE;
            }
            default -> {
                View it = (View) object;
                int POSITION = MultiImageFragment.ARG_POSITION;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                MultiTypeAdapter adapter = this.target.adapter;
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                if (adapter.getSelectedItems().size() <= 0) {
                    DocumentUtils.showToast(this.target.requireContext(), R.string.no_file_selected);
                } else {
                    MultiTypeAdapter selectedAdapter = this.target.adapter;
                    if (selectedAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapter");
                        throw null;
                    }

                    ArrayList selectedItems = selectedAdapter.getSelectedItems();
                    String nameFile = this.target.nameFile;
                    if (nameFile == null) {
                        CommonUtilsKt.throwUninitializedProperty("nameFile");
                        throw null;
                    }

                    // Copies go under DataConverted/ImageFiles on external storage, and the base
                    // directory is created first if needed.
                    String destinationDir = "DataConverted/ImageFiles";

                    File sourceDir = new File(Environment.getExternalStorageDirectory(), destinationDir);
                    StorageDirs.ensureDirectory(sourceDir);

                    // The folder that receives the copies comes from StorageDirs.resolveDirectory,
                    // given the base directory and the fragment's nameFile.
                    File dir = StorageDirs.resolveDirectory(sourceDir, nameFile, null, 12);

                    for (Image image : (ArrayList<Image>) selectedItems) {
                        // Each copy is named from its Image id plus .png. Ids are the positions
                        // assigned in initView, so the third listed image becomes 2.png. copyTo is
                        // called with overwrite false, so an existing file of that name makes it
                        // throw and stops the remaining copies.
                        String fileName = image.getId() + ".png";
                        File copy = new File(dir, fileName);
                        FilesKt.copyTo(new File(image.getUrl()), copy, false, 8 * 1024);
                    }

                    int REQUEST_CODE = MultiImageFragment.ARG_POSITION;

                    String path = dir.getPath();
                    CommonUtilsKt.checkNotNullWithName(path, "getPath(...)");
                    ConvertFolderFragment folderFragment = new ConvertFolderFragment();
                    folderFragment.setArguments(IntentFactory.folderArgs(FolderFileDefaults.fromFile(dir)));
                    // The picker is popped from the parent back stack first. The folder view is
                    // then added to frContainer as its own back-stack entry to show the saved
                    // copies.
                    this.target.getParentFragmentManager().popBackStack();
                    this.target.getParentFragmentManager().beginTransaction().add(R.id.frContainer, folderFragment).addToBackStack(null).commit();
                    // Asks DocScanner to scan once all copies are written.
                    DocScanner.INSTANCE.startScan(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
