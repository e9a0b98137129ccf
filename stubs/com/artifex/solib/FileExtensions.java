// Stand-in for the document engine (com.artifex.solib), which is not served: file name helpers.
package com.artifex.solib;

public class FileExtensions {
    /** The text after the last dot of the name, lower case; "" when there is none. */
    public static String getExtension(String name) {
        if (name == null) return "";
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) return "";
        return name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
