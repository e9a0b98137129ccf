/*
 * Runs the follow-up steps of the image-picking screen as one no-argument function object, where
 * actionType selects the branch. Branch 0 checks storage access, then either asks for it or starts
 * the document scanner with the activity's launcher. Branch 1 runs when an import finishes: it
 * clears the dialog and the fileML folder, then either returns a result to the caller or shows an
 * interstitial. Branch 2, chained from branch 1, opens the scan viewer on the imported file and
 * closes the picker. Branches 1 and 2 throw if fileML or fileTempImport is not set.
 */
package app.imagepick;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Environment;

import kotlin.io.FilesKt;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import app.launch.DocumentUtils;
import kotlin.jvm.functions.Function0;
import app.loader2.AppUtils;
import app.permission.PermissionDialogFragment;
import permission.StoragePermissions;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.util.Arrays;

    public final class ImagePickLaunchAction implements Function0 {
        public final int actionType;
        public final ImagePickActivity activity;

        public ImagePickLaunchAction(ImagePickActivity activity, int actionType) {
            this.actionType = actionType;
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            int type = this.actionType;
            ImagePickActivity imagePickActivity = this.activity;
            switch (type) {
                case 0: {
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    boolean granted;
                    // Below API 30, the first two storage permissions must both be granted. From
                    // API 30 on, all-files access is checked instead.
                    if (Build.VERSION.SDK_INT < 30) {
                        String[] checkYesOrNoPermisstion = Arrays.copyOf(StoragePermissions.PERMISSIONS, 2);
                        CommonUtilsKt.checkNotNullParameter(checkYesOrNoPermisstion, "permissions");
                        int length = checkYesOrNoPermisstion.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                granted = true;
                                break;
                            }
                            // Any result other than 0 (PERMISSION_GRANTED) stops the loop with
                            // granted set to false.
                            if (ContextCompat.checkSelfPermission(imagePickActivity, checkYesOrNoPermisstion[index]) != 0) {
                                granted = false;
                                break;
                            }
                            index++;
                        }
                    } else {
                        granted = Environment.isExternalStorageManager();
                    }
                    // Without access, the permission dialog is shown and the scan is not started.
                    if (!granted) {
                        DocumentUtils.launchInActivityScope(imagePickActivity, new PermissionDialogFragment());
                    } else {
                        try {
                            // isLoading is set before the scan launches. If launching throws, an
                            // error toast is shown instead.
                            AppUtils.isLoading = true;
                            DocumentUtils.startDocumentScan(imagePickActivity, imagePickActivity.imagePickLauncher);
                        } catch (Exception unused) {
                            DocumentUtils.showToast(imagePickActivity, R.string.error_scan_file);
                        }
                    }
                    break;
                }
                case 1: {
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    // Dismisses the loading dialog that was shown when the import started.
                    imagePickActivity.getDialogAlertControl().dismiss();
                    File file = imagePickActivity.fileML;
                    if (file == null) {
                        CommonUtilsKt.throwUninitializedProperty("fileML");
                        throw null;
                    }
                    // The fileML folder is deleted together with its contents when it exists; a
                    // missing folder is skipped.
                    if (file.exists()) {
                        File mlFolder = imagePickActivity.fileML;
                        if (mlFolder == null) {
                            CommonUtilsKt.throwUninitializedProperty("fileML");
                            throw null;
                        }
                        FilesKt.deleteRecursively(mlFolder);
                    }
                    // When adding to an existing document, the picker returns RESULT_OK (-1) to
                    // its caller and finishes. Otherwise, showInterstitialThen is given branch 2
                    // as its follow-up.
                    if (imagePickActivity.getViewModel().isAddMore) {
                        imagePickActivity.setResult(-1);
                        imagePickActivity.finish();
                    } else {
                        AppActivity.showInterstitialThen(imagePickActivity, new ImagePickLaunchAction(imagePickActivity, 2));
                        break;
                    }
                    break;
                }
                default: {
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    IntentFactory intentFactory = ViewFileScanActivity.emptyRange;
                    File tempFile = imagePickActivity.fileTempImport;
                    if (tempFile == null) {
                        CommonUtilsKt.throwUninitializedProperty("fileTempImport");
                        throw null;
                    }
                    String path = tempFile.getPath();
                    CommonUtilsKt.checkNotNullExpressionValue(path, "getPath(...)");
                    // The viewer is opened with the imported file's path, and the picker then
                    // finishes.
                    imagePickActivity.startActivity(intentFactory.newIntent(imagePickActivity, 1, path));
                    imagePickActivity.finish();
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
