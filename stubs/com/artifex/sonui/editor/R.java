// Stand-in for the document engine's resource class (com.artifex.sonui.editor.R), which is not
// served. Like a library R made from the app's R.txt, its ids are the app's own (looked up by name
// in the app's R, 0 when the app has no such resource).
package com.artifex.sonui.editor;

public final class R {
    private R() {}

    static int appId(String type, String name) {
        try {
            return Class.forName("com.documentreader.documentviewer.office.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static final class id {
        private id() {}

        public static final int footer_text = appId("id", "footer_text");
    }
}
