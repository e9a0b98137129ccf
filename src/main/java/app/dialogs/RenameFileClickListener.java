/*
 * Handles the two buttons of the rename dialog. Action 0 confirms the rename and any other value
 * cancels. On confirm, the keyboard is hidden and a new path is built in the same directory, with
 * the old extension kept. An existing target only shows a toast and leaves the dialog open.
 * Otherwise renameTo is tried: success shows a toast and launches RenameDocFile on the IO
 * dispatcher, failure shows a failure toast, and the dialog is dismissed either way.
 */
package app.dialogs;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.RenameFileBinding;
import app.documents.DocScanner;
import app.documents.RenameDocFile;
import prefs.FileNameUtils;
import app.launch.DocumentUtils;
import kotlin.text.StringsKt;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import java.io.File;

public final class RenameFileClickListener implements View.OnClickListener {
   /**
    * 0 means confirm; every other value means cancel.
    */
   public final int action;
   public final FileRenameDialog dialog;

   public RenameFileClickListener(FileRenameDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      FileRenameDialog dialog = this.dialog;
      switch (action) {
         case 0: {
            int stability = FileRenameDialog.DEFAULT_VALUE;
            CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
            Context context = dialog.requireContext();
            CommonUtilsKt.checkNotNullWithName(context, "requireContext(...)");
            AppCompatEditText edtName = ((RenameFileBinding) dialog.getBinding()).edtName;
            CommonUtilsKt.checkNotNullWithName(edtName, "edtName");
            DocumentUtils.hideKeyboard(context, edtName);
            DocFile docFile = dialog.docFile;
            // An unset docFile is reported through throwUninitializedProperty instead of a plain
            // null dereference.
            if (docFile == null) {
               CommonUtilsKt.throwUninitializedProperty("docFile");
               throw null;
            }
            String filePath = docFile.getFile();
            File file = new File(filePath);
            // If the source file is gone, nothing is renamed, no toast is shown and the dialog
            // stays open.
            if (file.exists()) {
               String extension = FileNameUtils.getExtension(file);
               String newName = String.valueOf(((RenameFileBinding) dialog.getBinding()).edtName.getText());
               String path = file.getPath();
               CommonUtilsKt.checkNotNullWithName(path, "getPath(...)");
               String searchPath = file.getPath();
               CommonUtilsKt.checkNotNullWithName(searchPath, "getPath(...)");
               // Parent directory of the current file
               String parentPath = path.substring(0, StringsKt.lastIndexOf(searchPath, "/", StringsKt.getLastIndex(searchPath), false));
               CommonUtilsKt.checkNotNullWithName(parentPath, "substring(...)");
               // The user types only the base name and the old extension is added back. For
               // example, /sdcard/Docs/report.pdf renamed to "q3" becomes /sdcard/Docs/q3.pdf.
               String newPath = extension.length() == 0
                       ? FileNameUtils.concat(parentPath, "/", newName)
                       : parentPath + "/" + newName + "." + extension;
               DocFile renamedDoc = dialog.docFile;
               if (renamedDoc == null) {
                  CommonUtilsKt.throwUninitializedProperty("docFile");
                  throw null;
               }
               try {
                  File newFile = new File(newPath);
                  String oldPath = renamedDoc.getFile();
                  File oldFile = new File(oldPath);
                  // A name clash shows only a toast and does not dismiss, so the user can enter
                  // another name.
                  if (newFile.exists()) {
                     Toast.makeText(dialog.requireContext(), dialog.getString(R.string.files_exists), Toast.LENGTH_SHORT).show();
                  } else {
                     // A false result from renameTo leaves the index as it is, and goes on to the
                     // dismiss below.
                     if (oldFile.renameTo(newFile)) {
                        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_files_success), Toast.LENGTH_SHORT)
                                .show();
                        DocScanner scanner = DocScanner.INSTANCE;
                        // RenameDocFile runs on the IO dispatcher with the old DocFile and the new
                        // File, once the rename went through.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameDocFile(renamedDoc, newFile, null));
                     } else {
                        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_files_failed), Toast.LENGTH_SHORT)
                                .show();
                     }
                     dialog.dismiss();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_files_failed), Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
               }
            }
            return;
         }
         // Cancel hides the keyboard and closes the dialog without touching the file.
         default: {
            int stability = FileRenameDialog.DEFAULT_VALUE;
            CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
            Context context = dialog.requireContext();
            CommonUtilsKt.checkNotNullWithName(context, "requireContext(...)");
            AppCompatEditText edtName = ((RenameFileBinding) dialog.getBinding()).edtName;
            CommonUtilsKt.checkNotNullWithName(edtName, "edtName");
            DocumentUtils.hideKeyboard(context, edtName);
            dialog.dismiss();
            return;
         }
      }
   }
}
