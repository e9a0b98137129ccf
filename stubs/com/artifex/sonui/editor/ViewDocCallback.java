// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The app's
// callback for a document view (NUIDocViewS.setViewDocCall): exportContent reports a load error
// with its message; createDocument asks the app for a place to export the document as PDF; saveAs
// asks it for a place to save the document, in its own format, under the name the user gave.
package com.artifex.sonui.editor;

public interface ViewDocCallback {
    void exportContent(String content);

    void createDocument();

    void saveAs(String name);
}
