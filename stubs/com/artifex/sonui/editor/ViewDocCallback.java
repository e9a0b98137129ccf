// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The app's
// callback for a document view (NUIDocViewS.setViewDocCall): exportContent reports a load error
// with its message; createDocument asks the app for a place to export the document as PDF.
package com.artifex.sonui.editor;

public interface ViewDocCallback {
    void exportContent(String content);

    void createDocument();
}
