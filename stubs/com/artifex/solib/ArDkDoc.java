// Stand-in for the document engine (com.artifex.solib), which is not served. A document opened
// from a file: it reads the file's bytes and the text it can find (plain text, the text runs of
// the XML parts of docx/xlsx/pptx, or each page's text of a PDF with OpenPDF, opened with its
// password when it has one), splits it into pages, and writes it back (saveAs) or as a PDF
// (saveToPDF, with OpenPDF). It does not lay out or draw the document the way the real engine does.
package com.artifex.solib;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArDkDoc {
    public static final int LINES_PER_PAGE = 40;

    private final String path;
    private final String extension;
    private byte[] data;
    private final List<String> pages = new ArrayList<>();
    private boolean modified;
    private boolean textDocument;

    /** A PDF that needs a password and was not given the right one throws BadPasswordException. */
    ArDkDoc(String path, String password) throws IOException {
        this.path = path;
        this.extension = FileExtensions.getExtension(path);
        load(password);
    }

    private void load(String password) throws IOException {
        File file = new File(path);
        if (!file.isFile() || !file.canRead())
            throw new IOException("cannot open " + path);
        try (InputStream in = new FileInputStream(file)) {
            data = readAll(in);
        }
        pages.clear();
        switch (extension) {
            case "txt": case "csv": case "xml": case "html": case "htm": case "json": case "log": case "md":
                textDocument = true;
                splitText(new String(data, StandardCharsets.UTF_8));
                break;
            case "docx": case "xlsx": case "pptx": case "dotx": case "xltx": case "potx": case "ppsx":
                readOfficeXml();
                break;
            case "pdf":
                readPdf(password);
                break;
            default:
                pages.add("");
                break;
        }
        if (pages.isEmpty()) pages.add("");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void splitText(String text) {
        String[] lines = text.split("\n", -1);
        StringBuilder page = new StringBuilder();
        int count = 0;
        for (String line : lines) {
            if (count == LINES_PER_PAGE) {
                pages.add(page.toString());
                page.setLength(0);
                count = 0;
            }
            if (count > 0) page.append('\n');
            page.append(line);
            count++;
        }
        pages.add(page.toString());
    }

    /** One page per slide (pptx), per sheet (xlsx, from the shared strings) or one for the body (docx). */
    private void readOfficeXml() throws IOException {
        TreeMap<String, String> parts = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.equals("word/document.xml") || name.equals("xl/sharedStrings.xml")
                        || (name.startsWith("ppt/slides/slide") && name.endsWith(".xml"))
                        || (name.startsWith("xl/worksheets/sheet") && name.endsWith(".xml")))
                    parts.put(name, new String(readAll(zip), StandardCharsets.UTF_8));
            }
        }
        if (parts.isEmpty()) throw new IOException("not a document: " + path);
        if (parts.containsKey("word/document.xml")) {
            splitText(xmlText(parts.get("word/document.xml"), "w:p"));
        } else if (extension.startsWith("x")) {
            String strings = parts.containsKey("xl/sharedStrings.xml") ? xmlText(parts.get("xl/sharedStrings.xml"), "si") : "";
            int sheets = 0;
            for (String name : parts.keySet()) if (name.startsWith("xl/worksheets/")) sheets++;
            pages.add(strings);
            for (int i = 1; i < sheets; i++) pages.add("");
        } else {
            List<String> slides = new ArrayList<>();
            for (int i = 1; parts.containsKey("ppt/slides/slide" + i + ".xml"); i++)
                slides.add(xmlText(parts.get("ppt/slides/slide" + i + ".xml"), "a:p"));
            pages.addAll(slides);
        }
    }

    /** The text of the XML, a line for each paragraph element. */
    static String xmlText(String xml, String paragraph) {
        String s = xml.replaceAll("</" + paragraph + ">", "\n").replaceAll("<[^>]*>", "");
        s = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
        return s.trim();
    }

    /** One page per PDF page, with the text OpenPDF finds on it. */
    private void readPdf(String password) throws IOException {
        com.lowagie.text.pdf.PdfReader reader =
                new com.lowagie.text.pdf.PdfReader(data, password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        try {
            com.lowagie.text.pdf.parser.PdfTextExtractor extractor = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                String text;
                try {
                    text = extractor.getTextFromPage(i);
                } catch (RuntimeException | IOException e) {
                    text = ""; // a page whose content OpenPDF can't read shows empty
                }
                pages.add(text == null ? "" : text.trim());
            }
        } finally {
            reader.close();
        }
    }

    public String getPath() { return path; }

    public String getExtension() { return extension; }

    public int getNumPages() { return pages.size(); }

    public String getPageText(int page) {
        return page >= 0 && page < pages.size() ? pages.get(page) : "";
    }

    public boolean isTextDocument() { return textDocument; }

    public boolean getHasBeenModified() { return modified; }

    /** Replaces the whole text of a text document (the editor's page); the document is then modified. */
    public void setText(String text) {
        if (!textDocument) return;
        data = text.getBytes(StandardCharsets.UTF_8);
        pages.clear();
        splitText(text);
        modified = true;
    }

    /**
     * The first page at or after (forward) or before (backward) fromPage that holds the text, or -1.
     */
    public int search(String text, boolean matchCase, boolean wholeWord, int fromPage, boolean forward) {
        if (text == null || text.isEmpty()) return -1;
        for (int n = 0; n < pages.size(); n++) {
            int page = forward ? fromPage + n : fromPage - n;
            page = ((page % pages.size()) + pages.size()) % pages.size();
            if (pageContains(pages.get(page), text, matchCase, wholeWord)) return page;
        }
        return -1;
    }

    static boolean pageContains(String page, String text, boolean matchCase, boolean wholeWord) {
        String hay = matchCase ? page : page.toLowerCase(Locale.ROOT);
        String needle = matchCase ? text : text.toLowerCase(Locale.ROOT);
        int i = 0;
        while ((i = hay.indexOf(needle, i)) >= 0) {
            int end = i + needle.length();
            boolean startOk = i == 0 || !Character.isLetterOrDigit(hay.charAt(i - 1));
            boolean endOk = end >= hay.length() || !Character.isLetterOrDigit(hay.charAt(end));
            if (!wholeWord || (startOk && endOk)) return true;
            i++;
        }
        return false;
    }

    /** Writes the document to the path, then reports on the main thread (0 written, 1 failed). */
    public void saveAs(String toPath, SODocSaveListener listener) {
        int result = 0;
        try (FileOutputStream out = new FileOutputStream(toPath)) {
            out.write(data);
            modified = false;
        } catch (IOException e) {
            result = 1;
        }
        report(listener, result);
    }

    /** Writes the document's pages as a PDF (one PDF page a page, with its text), then reports. */
    public void saveToPDF(String toPath, boolean flatten, SODocSaveListener listener) {
        int result = 0;
        try (FileOutputStream out = new FileOutputStream(toPath)) {
            if (extension.equals("pdf")) {
                out.write(data);
            } else {
                com.lowagie.text.Document document = new com.lowagie.text.Document();
                com.lowagie.text.pdf.PdfWriter.getInstance(document, out);
                document.open();
                for (int i = 0; i < pages.size(); i++) {
                    if (i > 0) document.newPage();
                    String text = pages.get(i);
                    document.add(new com.lowagie.text.Paragraph(text.isEmpty() ? " " : text));
                }
                document.close();
            }
        } catch (Exception e) {
            result = 1;
        }
        report(listener, result);
    }

    private static void report(SODocSaveListener listener, int result) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result, result == 0 ? 0 : -1));
    }
}
