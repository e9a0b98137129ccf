/*
 * Creates the fixed tool entries once in a static initializer and exposes them as constants and
 * lists. Each entry pairs a drawable and a string resource with a ToolType. allTools orders them
 * image to PDF, merge, split, compress, file to PDF, PDF to text, PDF to Word, PDF to image, zip,
 * and leaves createDocument out.
 */
package app.filetools;

import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class ToolFiles {

    public static final ToolFile pdfToImage;

    public static final ToolFile pdfToWord;

    public static final ToolFile fileToPdf;

    public static final ToolFile pdfToText;

    public static final ToolFile compressPdf;

    public static final ToolFile zipFiles;

    public static final ToolFile mergePdf;

    public static final ToolFile splitPdf;

    public static final ToolFile imageToPdf;

    public static final ToolFile createDocument;

    public static final ArrayList allTools;

    public static final ArrayList mergeAndSplitTools;

    static {
        ToolType toolType = ToolType.PDF_TO_IMAGE;
        // Mask 24 sets bit 16, so these tools have isInfo true and no second icon.
        pdfToImage = new ToolFile(R.drawable.ic_tool_pdf_to_image, R.string.pdf_to_image, toolType, 24);
        pdfToWord = new ToolFile(R.drawable.ic_tool_pdf_to_word, R.string.pdf_to_word_convert, ToolType.PDF_TO_WORD, 24);
        fileToPdf = new ToolFile(R.drawable.ic_tool_file_to_pdf, R.string.to_pdf_convert, ToolType.FILE_TO_PDF, 24);
        pdfToText = new ToolFile(R.drawable.ic_convert_file_txt, R.string.pdf_to_text, ToolType.PDF_TO_TXT, 24);
        compressPdf = new ToolFile(R.drawable.ic_tool_compress, R.string.compress_pdf, ToolType.PDF_COMPRESS, 24);
        zipFiles = new ToolFile(R.drawable.ic_tool_zip, R.string.zip_makers, ToolType.ZIP_FILES, 24);
        mergePdf = new ToolFile(R.drawable.ic_tool_merge, R.string.merge_pdf, ToolType.MERGE_PDF, 24);
        splitPdf = new ToolFile(R.drawable.ic_tool_split, R.string.split_pdf, ToolType.SPLIT_PDF, 24);
        imageToPdf = new ToolFile(R.drawable.ic_image_to_pdf, R.string.image_to_pdf, ToolType.IMAGE_TO_PDF, 24);
        // Mask 8 leaves bit 16 clear, so createDocument is the one entry with isInfo false; it
        // carries the SPLIT_PDF type.
        createDocument = new ToolFile(R.drawable.icon_file_create, R.string.create_document, ToolType.SPLIT_PDF, 8);
        allTools = CollectionsKt.arrayListOf(imageToPdf, mergePdf, splitPdf, compressPdf, fileToPdf, pdfToText, pdfToWord, pdfToImage, zipFiles);
        CollectionsKt.arrayListOf(pdfToWord, compressPdf);
        // Holds the same instances as mergePdf and splitPdf, not copies.
        mergeAndSplitTools = CollectionsKt.arrayListOf(mergePdf, splitPdf);
    }
}
