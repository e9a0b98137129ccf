/*
 * Keeps the app's process-wide document index in static lists and rebuilds it from device storage.
 * startScan marks scanStatus as 1, empties every list through clearAll and launches LoadFileLists
 * on an IO scope. scanFolder and classifyFile walk a folder tree and send each file either to a
 * DocCategories list through addToList or to its type's list through addFile. updateDocLists then
 * moves the category lists into the DocTypes lists, copies the all-files list into files, and
 * calls refreshLists to rebuild the recent, favourite and demo entries before posting 2.
 * Favourite, recent and PDF-password helpers read and change the same static lists from their own
 * IO coroutines.
 */
package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.data.dao.BookmarkDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FileRecordDao;
import app.data.dao.RecentFileDao;
import app.dialogs.ActionLambda;
import app.font.ItemComparator;
import views.ViewUtils;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.data.model.RecentFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class DocScanner {
   /**
    * The single instance whose monitor guards addToList, updateDocLists and startScan; every other
    * member is static.
    */
   public static final DocScanner INSTANCE = new DocScanner();
   /**
    * Copy of the ALL type's list, refilled by updateDocLists; refreshLists looks up recent paths
    * here.
    */
   public static final ArrayList<DocFile> files;
   /**
    * Every DocFile the walk creates, in discovery order; demo copies added by refreshLists are
    * left out because they pass viewTime false.
    */
   public static final ArrayList<DocFile> newFiles;
   /**
    * Set by loadPdfDetails before its job starts and read by PageExporter, which only reports a
    * result while it is true; while it is true, later loadPdfDetails calls do nothing.
    */
   public static boolean pending;
   /**
    * Holds the job launched by loadPdfDetails.
    */
   public static kotlinx.coroutines.Job scanJob;
   /** The viewer's one-conversion-at-a-time flag and its job (DocumentViewModel.launchLoad), not the scan's pending/scanJob. */
   public static boolean isLoading;
   public static kotlinx.coroutines.Job loadJob;
   public static final ArrayList<DocType> docTypes;
   /**
    * Favourite records that refreshLists reads to order and timestamp the favourite list; clearAll
    * empties it.
    */
   public static ArrayList<FavoriteFile> favorites;
   public static ArrayList<String> favoritePaths;
   /**
    * Recently opened records, in the order refreshLists keeps when it matches them to scanned
    * files.
    */
   public static ArrayList<RecentFile> recentRecords;
   /**
    * Files modified within the last 0 to 30 days, added by addFile and sorted by refreshLists.
    */
   public static final ArrayList<DocFile> recentFiles;
   public static boolean ready;
   public static final androidx.lifecycle.MutableLiveData readyLiveData;
   /**
    * Wall-clock time in milliseconds of the last startScan call that got past its running check.
    */
   public static long lastScanTime;
   /**
    * Favourite DocFiles; during a walk it collects every flagged file, and refreshLists then
    * rebuilds it in favourites order and hands it to type 7.
    */
   public static final ArrayList<DocFile> recentDocs;
   /**
    * Held weakly so the index keeps no Context alive; copyDemoFile returns null once it is
    * cleared.
    */
   public static WeakReference<Context> contextRef;
   /**
    * Existing recent files matched to scanned ones, one per path; refreshLists makes it type 9's
    * list.
    */
   public static final ArrayList<DocFile> recentMatched;
   /**
    * Folders whose contents classifyFile skips, matched as path prefixes.
    */
   public static ArrayList<FolderRule> excludedFolders;
   /**
    * 0 at start, 1 while startScan's scan runs, 2 once updateDocLists has filled the lists.
    */
   public static final androidx.lifecycle.MutableLiveData scanStatus;
   public static final androidx.lifecycle.MutableLiveData resultStatus;
   public static final kotlin.text.Regex trashFilter;
   public static final kotlin.text.Regex screenshotFilter;
   public static final kotlin.text.Regex savedScanFilter;
   /**
    * Set to startScan's forced argument on every call, even one that returns early.
    */
   public static boolean loading;
   public static BookmarkDao documentDao;
   public static FileRecordDao folderDao;
   public static RecentFileDao recentDao;
   public static FavoriteDao favoriteDao;

   /**
    * Runs DeleteDocFile on the IO dispatcher and suspends the caller until it ends; the suspended
    * marker is passed through, and otherwise Unit is returned in place of the block's own value.
    */
   public static Object updateFavorite(DocFile docFile, boolean isFavorite, kotlin.coroutines.Continuation continuation) {
      Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new DeleteDocFile(docFile, isFavorite, null), continuation);
      return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }

   public final void addToList(File file, ArrayList<DocFile> list) {
      // The DocFile is built before the lock is taken, so only the three list additions are
      // serialised on the instance.
      DocFile docFile = toDocFile(file);
      synchronized(this) {
         if (docFile.isFavorite()) {
            recentDocs.add(docFile);
         }

         newFiles.add(docFile);
         list.add(docFile);
      }
   }

   public final synchronized void updateDocLists(
      ArrayList<DocFile> pdf,
      ArrayList<DocFile> pp,
      ArrayList<DocFile> word,
      ArrayList<DocFile> excel,
      ArrayList<DocFile> hwp,
      ArrayList<DocFile> txt,
      ArrayList<DocFile> all
   ) {
      // allTypes is the same list object as docTypes, so this walks the same types that
      // classifyFile used.
      for (DocType type : DocTypes.allTypes) {
         // After the first scan the favourite type's list is recentDocs itself (refreshLists), which
         // this walk has just filled: clearing it would drop every favourite.
         if (type.getFiles() == recentDocs) continue;
         // The screenshot lists (6 and 12) are filled by the walk itself (classifyFile) and by nothing here.
         if (type.getId() == 6 || type.getId() == 12) continue;
         type.getFiles().clear();
      }

      // addAll copies the elements, so later changes to the argument lists do not reach the type
      // lists.
      DocTypes.PDF.getFiles().addAll(pdf);
      DocTypes.WORD.getFiles().addAll(word);
      DocTypes.PPT.getFiles().addAll(pp);
      DocTypes.EXCEL.getFiles().addAll(excel);
      DocTypes.HWP.getFiles().addAll(hwp);
      DocTypes.TXT.getFiles().addAll(txt);
      DocTypes.ALL.getFiles().addAll(all);
      // files becomes a snapshot of ALL, the list refreshLists searches when it matches recent
      // records, so it has to be filled before that call.
      files.clear();
      files.addAll(DocTypes.ALL.getFiles());
      refreshLists();
      // postValue hands the value to the main thread, so this may run on a background thread;
      // observers can see it after the method has returned.
      scanStatus.postValue(2);
   }

   /**
    * Empties every list that a walk or refreshLists fills, the favourite records included;
    * favoritePaths, recentRecords and excludedFolders are kept.
    */
   public static void clearAll() {
      for (DocType type : docTypes) {
         type.getFiles().clear();
      }

      files.clear();
      newFiles.clear();
      recentMatched.clear();
      recentDocs.clear();
      favorites.clear();
      recentFiles.clear();
      DocCategories.pptFiles.clear();
      DocCategories.pdfFiles.clear();
      DocCategories.sheetFiles.clear();
      DocCategories.hwpFiles.clear();
      DocCategories.txtFiles.clear();
      DocCategories.docFiles.clear();
      DocCategories.allFiles.clear();
   }

   public static void scanFolder(File directory) {
      // listFiles gives null when the path is not a readable directory, and such a folder is
      // skipped.
      File[] list = directory.listFiles();
      if (list != null) {
         // entries is null for an empty folder, so the loop only runs for a folder that has
         // entries.
         File[] entries = list.length == 0 ^ true ? list : null;
         if (entries != null) {
            for (File item : entries) {
               if (item.isDirectory()) {
                  String path = item.getPath();
                  // Recursion is depth first. The pattern is a regex matched anywhere in the path,
                  // and its leading dot matches any character, so a folder whose path holds .Trash
                  // or xTrash is not entered.
                  if (!trashFilter.containsMatchIn(path)) {
                     scanFolder(item);
                  }
               } else {
                  // Plain files go to classifyFile one at a time; nothing here checks the
                  // extension.
                  classifyFile(item);
               }
            }
         }
      }
   }

   public static void classifyFile(File file) {
      // Each loaded type is tried in docTypes order, so a jpg or png is tested against both
      // screenshot types.
      for (DocType type : docTypes) {
         if (type.isLoad()) {
            // Lowercased, so report.PDF counts as pdf.
            String extension = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
            // a file inside one of the hidden folders of the folder rules is skipped
            boolean shouldInclude = true;
            if (!excludedFolders.isEmpty()) {
               String path = file.getPath();
               if (path.length() > 0) {
                  Iterator<FolderRule> iterator = excludedFolders.iterator();

                  while (iterator.hasNext()) {
                     FolderRule rule = iterator.next();
                     // The added separator keeps a rule for /sdcard/Hidden from matching
                     // /sdcard/Hidden2/a.pdf, while /sdcard/Hidden/a.pdf is skipped.
                     if (file.getPath().startsWith(rule.getPath() + File.separator)) {
                        shouldInclude = false;
                        break;
                     }
                  }
               }
            }

            if (shouldInclude && type.getExtensionFile().contains(extension)) {
               // bundled demo copies are not scanned
               if (Objects.equals(kotlin.io.FilesKt.getNameWithoutExtension(file), "Demo")) {
                  // This is a return rather than a continue, so a Demo file is tried against no
                  // further type either.
                  return;
               }

               // Types 6 and 12 share jpg and png, so the path decides: a path holding Sc_ goes to
               // type 6, one holding Sv_ goes to type 12, and an image with neither is not listed.
               if (type.getId() == 6) {
                  String path = file.getPath();
                  if (screenshotFilter.containsMatchIn(path)) {
                     addFile(file, type, true);
                  }
               } else if (type.getId() == 12) {
                  String path = file.getPath();
                  if (savedScanFilter.containsMatchIn(path)) {
                     addFile(file, type, true);
                  }
               } else if (type.getId() == 3) {
                  // The six document types go to DocCategories lists, which updateDocLists later
                  // moves into the type lists; any other id is added to its type list at once.
                  INSTANCE.addToList(file, DocCategories.pdfFiles);
               } else if (type.getId() == 11) {
                  INSTANCE.addToList(file, DocCategories.hwpFiles);
               } else if (type.getId() == 1) {
                  INSTANCE.addToList(file, DocCategories.docFiles);
               } else if (type.getId() == 2) {
                  INSTANCE.addToList(file, DocCategories.sheetFiles);
               } else if (type.getId() == 4) {
                  INSTANCE.addToList(file, DocCategories.pptFiles);
               } else if (type.getId() == 5) {
                  INSTANCE.addToList(file, DocCategories.txtFiles);
               } else {
                  addFile(file, type, true);
               }
            }
         }
      }
   }

   public static void addFile(File file, DocType docType, boolean viewTime) {
      DocFile docFile = toDocFile(file);
      // A screenshot is of type 6, which the screens read (the To PDF tool's Screenshot chip, the thumbnail);
      // toDocFile gives every jpg/png the last type with those extensions, 12.
      if (docType.getId() == 6) docFile.setIdType(6);
      if (docFile.isFavorite()) {
         recentDocs.add(docFile);
      }

      // viewTime is false only for the demo copies refreshLists adds, which keeps them out of
      // newFiles.
      if (viewTime) {
         newFiles.add(docFile);
      }

      docType.getFiles().add(docFile);
      int modifiedDaysAgo = getDaysSinceModified(file);
      boolean isRecent;
      // A file changed today gives 0 and one changed 30 days ago gives 30, and both count as
      // recent; 31 days, or a negative count for a time after now, does not.
      if (0 <= modifiedDaysAgo && modifiedDaysAgo < 31) {
         isRecent = true;
      } else {
         isRecent = false;
      }

      if (isRecent) {
         recentFiles.add(docFile);
      }
   }

   public static void toggleFlag(DocFile docFile) {
      // The in-memory flag flips first and ToggleFavorite runs later on a fresh IO scope, so the
      // call returns before anything is stored.
      docFile.setIsFavorite(docFile.isFavorite() ^ true);
      kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleFavorite(docFile, null));
   }

   public static void removeFile(DocFile docFile) {
      // Starts AddRecentFile on a fresh IO scope and returns at once without waiting for it.
      kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddRecentFile(docFile, null));
   }

   public static DocFile toDocFile(File file) {
      DocType findDocTypeFromPath = DocTypes.ALL;

      // Every type is checked and the last one holding the extension wins, which is why jpg and
      // png get 12, the last entry of allTypes; with no match the type stays ALL.
      for (DocType list : docTypes) {
         for (Object extension : list.getExtensionFile()) {
            if (Objects.equals(extension, kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
               findDocTypeFromPath = list;
            }
         }
      }

      String path = file.getPath();
      if (path == null) {
         path = "";
      }

      String name = file.getName();
      if (name == null) {
         name = "";
      }

      return new DocFile(
         path,
         name,
         file.lastModified(),
         file.lastModified(),
         findDocTypeFromPath.getIconFileId(),
         favoritePaths.contains(file.getPath()),
         findDocTypeFromPath.getId(),
         false,
         Integer.valueOf(getDaysSinceModified(file)),
         ViewUtils.getFileSizeKb(file),
         97600
      );
   }

   /**
    * Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR. In the same year, day 40 minus day 10
    * gives 30. Across years, the actual length of each year passed is added: day 360 of a
    * 365-day year last year and day 5 now give 365 - 360 + 5 = 10.
    */
   public static int getDaysSinceModified(File file) {
      Calendar now = Calendar.getInstance();
      Calendar last = Calendar.getInstance();
      last.setTimeInMillis(file.lastModified());
      int days = now.get(6) - last.get(6);
      // Moves a past year forward to now's year, adding each passed year's length.
      while (last.get(1) < now.get(1)) {
         days += last.getActualMaximum(6);
         last.add(1, 1);
      }
      // A time in a later year gives a negative count: now at day 360 of a 365-day year and a file
      // dated day 3 of next year give 357 - 365 = -8.
      while (last.get(1) > now.get(1)) {
         last.add(1, -1);
         days -= last.getActualMaximum(6);
      }
      return days;
   }

   public static FavoriteDao getFavoriteDao() {
      return favoriteDao;
   }

   public static RecentFileDao getRecentDao() {
      return recentDao;
   }

   public static void refreshLists() {
      // Any exception ends the rebuild at that point with nothing reported, leaving the lists as
      // far as they got.
      try {
         recentMatched.clear();
         Iterator<RecentFile> recentIterator = recentRecords.iterator();

         while (recentIterator.hasNext()) {
            RecentFile recent = recentIterator.next();
            // A record counts only if its file still exists and the scan found it; the first
            // DocFile with the same path is used.
            if ((new File(recent.getPath())).exists()) {
               DocFile match = null;
               for (DocFile docFile : files) {
                  if (Objects.equals(docFile.getFile(), recent.getPath())) {
                     match = docFile;
                     break;
                  }
               }

               if (match != null) {
                  boolean isNew = true;
                  // Of several records for one path only the first is kept, along with that
                  // record's time.
                  for (DocFile docFile : recentMatched) {
                     if (Objects.equals(docFile.getFile(), recent.getPath())) {
                        isNew = false;
                        break;
                     }
                  }

                  if (isNew) {
                     match.setAccessTime(recent.getTime());
                     recentMatched.add(match);
                  }
               }
            }
         }

         ArrayList<DocFile> favoriteDocs = new ArrayList<>();
         Iterator<FavoriteFile> favoriteIterator = favorites.iterator();

         // Favourites follow the order of favorites; a flagged DocFile with no record is dropped,
         // and two DocFiles with one path are both kept.
         while (favoriteIterator.hasNext()) {
            FavoriteFile favorite = favoriteIterator.next();
            Iterator<DocFile> docIterator = recentDocs.iterator();

            while (docIterator.hasNext()) {
               DocFile item = docIterator.next();
               if (Objects.equals(item.getFile(), favorite.getPath())) {
                  item.setTimeFavorite(favorite.getTime());
                  favoriteDocs.add(item);
               }
            }
         }

         recentDocs.clear();
         recentDocs.addAll(favoriteDocs);

         // After this, types 7 and 9 share the recentDocs and recentMatched list objects, so
         // clearing either list empties those types too.
         for (DocType type : docTypes) {
            if (type.getId() == 7) {
               type.setFiles(recentDocs);
            } else if (type.getId() == 9) {
               type.setFiles(recentMatched);
            } else {
               File demoFile;
               // Types 1 to 5 with no files get one bundled asset copied in and added with
               // viewTime false; a freshly written copy is 0 days old, so addFile also lists it in
               // recentFiles.
               if (type.getId() == 1) {
                  if (type.getFiles().isEmpty()) {
                     demoFile = copyDemoFile("template-docx-a.docx");
                     if (demoFile != null) {
                        addFile(demoFile, type, false);
                     }
                  }
               } else if (type.getId() == 2) {
                  if (type.getFiles().isEmpty()) {
                     demoFile = copyDemoFile("spreadsheet-expense-budget.xlsx");
                     if (demoFile != null) {
                        addFile(demoFile, type, false);
                     }
                  }
               } else if (type.getId() == 3) {
                  if (type.getFiles().isEmpty()) {
                     demoFile = copyDemoFile("demo_pdf.pdf");
                     if (demoFile != null) {
                        addFile(demoFile, type, false);
                     }
                  }
               } else if (type.getId() == 4) {
                  if (type.getFiles().isEmpty()) {
                     demoFile = copyDemoFile("template-pptx-b.pptx");
                     if (demoFile != null) {
                        addFile(demoFile, type, false);
                     }
                  }
               } else if (type.getId() == 5 && type.getFiles().isEmpty()) {
                  demoFile = copyDemoFile("demo_txt.txt");
                  if (demoFile != null) {
                     addFile(demoFile, type, false);
                  }
               }
            }
         }

         // ItemComparator(4) sorts the list in place; with fewer than two files there is nothing
         // to order.
         if (recentFiles.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(recentFiles, new ItemComparator(4));
         }
      } catch (Exception e) {
      }
   }

   public static File copyDemoFile(String assetName) {
      WeakReference<Context> reference = contextRef;
      if (reference != null) {
         Context context = reference.get();
         if (context != null) {
            // Copies go to default_docs under the app's private files folder; demo_pdf.pdf becomes
            // Demo.pdf there, replacing any earlier copy.
            File outputDir = new File(context.getFilesDir(), "default_docs");
            // The extension is the text after the last dot of the asset name.
            String extension = (String) kotlin.collections.CollectionsKt.lastOrNull(kotlin.text.StringsKt.split(assetName, new String[]{"."}, false, 0));
            if (extension == null) {
               return null;
            } else {
               File outputFile = new File(outputDir, "Demo." + extension);
               if (!outputDir.exists()) {
                  outputDir.mkdirs();
               }

               // Errors while opening or copying the asset are ignored here, and the method still
               // returns outputFile.
               try {
                  InputStream input = context.getAssets().open(assetName);
                  FileOutputStream outStream = new FileOutputStream(outputFile);
                  kotlin.io.ByteStreamsKt.copyTo(input, outStream, 8192);
                  input.close();
                  outStream.flush();
                  outStream.close();
               } catch (Throwable ignored) {
               }

               return outputFile;
            }
         }
      }

      return null;
   }

   // bit 0 of mask means no password was given
   public static void loadPdfDetails(DocFile docFile, String password, ActionLambda onResult, int mask) {
      // With bit 0 set the password argument is ignored and an empty one is used.
      String pass = (mask & 1) != 0 ? "" : password;
      // Non-PDF files, and PDFs marked as needing no password whose stored password is empty, are
      // answered false at once.
      if (docFile.getIdType() != 3 || docFile.isNoPass() && docFile.getPassword().length() == 0) {
         onResult.invoke(Boolean.FALSE);
      } else {
         // Only one check runs at a time: while pending is true this call does nothing and
         // onResult is never invoked for it.
         if (!pending) {
            pending = true;
            // isLarge compares getFileSizeKb's value with 60 and is handed to CheckPdfPassword.
            boolean isLarge = ViewUtils.getFileSizeKb(new File(docFile.getFile())) >= 60.0F;

            scanJob = kotlinx.coroutines.BuildersKt.launch(
               kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
               kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
               kotlinx.coroutines.CoroutineStart.DEFAULT,
               new CheckPdfPassword(pass, docFile, isLarge, null, onResult, null)
            );
         }
      }
   }

   public final void startScan(boolean forced) {
      synchronized (this) {
         loading = forced;
         androidx.lifecycle.MutableLiveData status = scanStatus;
         Integer current = (Integer) status.getValue();
         // A call made while the status is 1 does nothing, so a second scan cannot start while one
         // is marked as running.
         if (current != null && current == 1) {
            return;
         }

         // setValue, unlike postValue, must be called on the main thread, so startScan has to be
         // called there as well; the next call sees the value at once.
         status.setValue(1);
         // The lists are emptied before the coroutine starts, so readers see empty lists until new
         // results arrive.
         clearAll();
         lastScanTime = System.currentTimeMillis();
         // The counter starts at 0 and is handed to LoadFileLists.
         kotlin.jvm.internal.Ref.LongRef ref = new kotlin.jvm.internal.Ref.LongRef();
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFileLists(ref, null));
      }
   }

   public static void saveRotatedJpeg(String imagePath, int quality, int rotation, File outputFile, boolean highQuality) throws IOException {
      BitmapFactory.Options options = new BitmapFactory.Options();
      if (highQuality) {
         // With highQuality set, a bounds-only decode runs first and the full decode uses
         // inSampleSize 2, which halves each side: a 4000 by 3000 photo decodes as 2000 by 1500.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(imagePath, options);
         options.inSampleSize = 2;
         options.inJustDecodeBounds = false;
      }

      Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
      // decodeFile gives null for a missing or undecodable image, and that ends here with a
      // NullPointerException.
      Objects.requireNonNull(bitmap);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      Matrix matrix = new Matrix();
      matrix.postRotate((float)rotation);
      // Rotating with filtering on gives a new bitmap sized to fit the turned image, so a turn of
      // 90 degrees swaps width and height.
      Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      // The JPEG is built in memory first, with quality from 0 to 100, and then written to
      // outputFile in one go, replacing its contents.
      rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
      byte[] bytes = outputStream.toByteArray();
      FileOutputStream outStream = new FileOutputStream(outputFile);
      outStream.write(bytes);
      outStream.flush();
      outStream.close();
      rotateBitmap.recycle();
   }

   static {
      files = new ArrayList<>();
      newFiles = new ArrayList<>();
      recentFiles = new ArrayList<>();
      // docTypes is the DocTypes.allTypes list itself, not a copy, so both names see the same
      // types in the same order.
      docTypes = DocTypes.allTypes;
      favorites = new ArrayList<>();
      favoritePaths = new ArrayList<>();
      recentRecords = new ArrayList<>();
      readyLiveData = new androidx.lifecycle.MutableLiveData<>();
      recentDocs = new ArrayList<>();
      recentMatched = new ArrayList<>();
      excludedFolders = new ArrayList<>();
      // Both status values start at 0.
      scanStatus = new androidx.lifecycle.MutableLiveData(0);
      resultStatus = new androidx.lifecycle.MutableLiveData(0);
      // These patterns match anywhere in a path, so a folder name counts as well as a file name.
      trashFilter = new kotlin.text.Regex(".Trash");
      screenshotFilter = new kotlin.text.Regex("Sc_");
      savedScanFilter = new kotlin.text.Regex("Sv_");
   }
}
