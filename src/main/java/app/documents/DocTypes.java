/*
 * Defines the fixed set of document categories as shared DocType values, along with the two lists
 * that order them. Each value bundles a numeric id, the lowercase extensions it claims, and
 * resource ids for icons, strings and colours. DocScanner walks allTypes when it classifies,
 * converts and clears files, so the order of that list decides which type a shared extension ends
 * up with. toolbarTypes is a separate selection. DocScanner branches on the id numbers, not on the
 * fields.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

public abstract class DocTypes {
   public static final DocType ALL = new DocType(
      0,
      kotlin.collections.CollectionsKt.arrayListOf(new String[]{""}),
      R.drawable.icon_all_file,
      R.string.sodk_editor_all,
      R.string.sodk_editor_all,
      R.color.file_all,
      R.string.title_no_device,
      null,
      Integer.valueOf(R.color.sub_file_all),
      384
   );
   /**
    * Id 3; classifyFile sends pdf files to DocCategories.pdfFiles, and loadPdfDetails accepts only
    * this id.
    */
   public static final DocType PDF = new DocType(
        3,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"pdf"}),
        R.drawable.icon_main_pdf,
        R.string.pdf,
        R.string.pdf,
        R.color.file_pdf,
        R.string.title_no_file_pdf_s,
        Integer.valueOf(R.drawable.icon_main_pdf),
        Integer.valueOf(R.color.sub_file_pdf),
        768
   );
   /**
    * Id 1; when this list is empty, refreshLists copies in a docx template.
    */
   public static final DocType WORD = new DocType(
        1,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}),
        R.drawable.icon_main_word,
        R.string.word,
        R.string.word,
        R.color.file_word,
        R.string.title_no_file_word_s,
        Integer.valueOf(R.drawable.icon_main_word),
        Integer.valueOf(R.color.sub_file_word),
        768
   );
   /**
    * Id 2; besides spreadsheets, csv and xml files also land in this category and in
    * DocCategories.sheetFiles.
    */
   public static final DocType EXCEL = new DocType(
        2,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}),
        R.drawable.icon_main_excel,
        R.string.excel,
        R.string.excel,
        R.color.file_excel,
        R.string.title_no_file_excel_s,
        Integer.valueOf(R.drawable.icon_main_excel),
        Integer.valueOf(R.color.sub_file_excel),
        768
   );
   /**
    * Id 4; when this list is empty, refreshLists copies in a pptx template.
    */
   public static final DocType PPT = new DocType(
        4,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}),
        R.drawable.icon_main_pp,
        R.string.ppt,
        R.string.ppt,
        R.color.file_pp,
        R.string.title_no_file_pp_s,
        Integer.valueOf(R.drawable.icon_main_pp),
        Integer.valueOf(R.color.sub_file_pp),
        768
   );
   public static final DocType TXT = new DocType(
        5,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"txt"}),
        R.drawable.icon_main_text,
        R.string.txt,
        R.string.txt,
        R.color.file_text,
        R.string.title_no_file_txt_s,
        Integer.valueOf(R.drawable.icon_main_text),
        Integer.valueOf(R.color.sub_file_text),
        768
   );
   public static final DocType SCREENSHOT;
   public static final DocType HWP;
   public static final DocType FAVORITE;
   public static final DocType ZIP;
   public static final DocType CREATE;
   public static final ArrayList<DocType> allTypes;
   /** The type used when no type matches (DocTypeLoadCoroutine). */
   public static final DocType defaultType = ALL;
   public static final ArrayList<DocType> toolbarTypes;

   static {
      // Both are assigned inside the SCREENSHOT call and reused for type 12, so the two types
      // share the same boxed values.
      Integer screenIcon;
      Integer screenColor;
      // Id 6, kept apart from type 12 only by the Sc_ path test in classifyFile.
      SCREENSHOT = new DocType(
        6,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"jpg", "png"}),
        R.drawable.icon_main_screen,
        R.string.type_screens,
        R.string.screenshot,
        R.color.file_screen,
        R.string.title_no_file_screen_s,
        screenIcon = Integer.valueOf(R.drawable.icon_main_screen),
        screenColor = Integer.valueOf(R.color.sub_file_screen),
        768
      );
      DocType scanScreenshot = new DocType(
        12,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"jpg", "png"}),
        R.drawable.icon_main_screen,
        R.string.type_screens,
        R.string.image_scanned,
        R.color.file_screen,
        R.string.title_no_file_screen_s,
        screenIcon,
        screenColor,
        768
      );
      // Id 11; hwp and hwpx files go to DocCategories.hwpFiles.
      HWP = new DocType(
        11,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"hwp", "hwpx"}),
        R.drawable.icon_main_hwp_1,
        R.string.hwp,
        R.string.hwp,
        R.color.file_hwp,
        R.string.title_no_file_hwp_s,
        Integer.valueOf(R.drawable.icon_main_hwp_1),
        Integer.valueOf(R.color.sub_file_hwp_tip1),
        768
      );
      // Id 7; refreshLists replaces its list with DocScanner.recentDocs.
      FAVORITE = new DocType(
        7,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{""}),
        R.drawable.icon_main_favorite,
        R.string.bookmark,
        R.string.bookmark,
        R.color.primary2,
        R.string.title_no_favorite_device,
        null,
        Integer.valueOf(R.color.sub_file_favorite),
        384
      );
      // Id 112 is in neither list, so scanning and conversion never pick it.
      ZIP = new DocType(
        112,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"zip"}),
        2131231251,
        R.string.zip_files_text,
        R.string.zip_files_text,
        R.color.red,
        R.string.title_no_file_screen_s,
        Integer.valueOf(2131231251),
        null,
        1792
      );
      // Id 9, whose list refreshLists replaces with the matched recent files; the star entry is a
      // literal string compared by equality, not a wildcard.
      DocType recent = new DocType(
        9,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"*"}),
        2131231264,
        R.string.recent_file_s,
        R.string.recent_file_s,
        R.color.primary1,
        R.string.title_no_file_screen_s,
        null,
        null,
        1920
      );
      // Id 10 is only in toolbarTypes, so no scan fills or clears it.
      CREATE = new DocType(
        10,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"*"}),
        R.drawable.icon_file_create,
        R.string.create,
        R.string.create,
        R.color.primary1,
        R.string.title_no_file_screen_s,
        null,
        Integer.valueOf(R.color.sub_file_create),
        896
      );
      DocType tool = new DocType(
        8,
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"*"}),
        R.drawable.icon_main_tool,
        R.string.tools,
        R.string.tools,
        R.color.file_tool,
        R.string.title_no_file_screen_s,
        null,
        Integer.valueOf(R.color.sub_file_tool),
        896
      );
      allTypes = kotlin.collections.CollectionsKt.arrayListOf(new DocType[]{ALL, PDF, WORD, EXCEL, PPT, TXT, SCREENSHOT, HWP, FAVORITE, recent, tool, scanScreenshot});
      // Apart from CREATE, toolbarTypes holds the same DocType objects as allTypes, so their file
      // lists are shared.
      toolbarTypes = kotlin.collections.CollectionsKt.arrayListOf(new DocType[]{ALL, PDF, WORD, EXCEL, PPT, TXT, tool, CREATE});
   }
}
