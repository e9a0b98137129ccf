/*
 * Tracks whether the app has stored documents and starts the system document picker. hasDocuments
 * looks in the "docs" folder under the app's files directory. openDocumentPicker raises
 * AppUtils.isLoading and then launches an OPEN_DOCUMENT intent through the given launcher.
 */
package app.ui.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import app.loader2.AppUtils;
import prefs.SharedPrefs;
import app.ui2.LoadingViewModel;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.data.model.Filter;

import java.io.File;
import java.util.ArrayList;

public final class DocumentsViewModel extends LoadingViewModel {
   public final Context context;
   public final MutableLiveData<Boolean> docsExist;

   public DocumentsViewModel(Context context, SharedPrefs sharedPref) {
      super(null);
      CommonUtilsKt.checkNotNullParameter(sharedPref, "sharedPref");
      this.context = context;
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      new ArrayList<>();
      Boolean initial = Boolean.FALSE;
      // docsExist starts at false.
      this.docsExist = new MutableLiveData<>(initial);
      new MutableLiveData<>();
      if (sharedPref.getFilter() == null) {
         new Filter();
      }
      new MutableLiveData<>(initial);
      new MutableLiveData<>();
   }

   /** MainDocumentActivity's name: the permission screen is skipped once documents are stored. */
   public final boolean isPermissionSkipped() {
      return hasDocuments();
   }

   /**
    * Returns true only when filesDir/docs exists and lists at least one entry. A missing folder,
    * or a null from listFiles, counts as empty, so for example an existing but empty folder gives
    * false.
    */
   public final boolean hasDocuments() {
      File dir = new File(this.context.getFilesDir(), "docs");
      File[] files = null;
      if (!dir.exists()) {
         dir = null;
      }
      if (dir != null) {
         files = dir.listFiles();
      }

      boolean isEmpty;
      if (files != null) {
         isEmpty = files.length == 0;
      } else {
         isEmpty = true;
      }

      // XOR with true negates isEmpty.
      return isEmpty ^ true;
   }

   public static void openDocumentPicker(ActivityResultLauncher launcher) {
      CommonUtilsKt.checkNotNullParameter(launcher, "launcher");

      try {
         // isLoading is set before the launch, so it stays true even when the launch throws.
         AppUtils.isLoading = true;
         Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
         intent.addCategory("android.intent.category.OPENABLE");
         intent.setType("application/*");
         launcher.launch(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
