// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The view of
// one document: it inflates the app's document layout (layout "sodk_editor_document", looked up by
// name), opens the file through a SODocSession, shows the current page's text in the layout's
// doc_inner_container, writes the file name and "page / pages" into footer_text and
// footer_page_text, searches with the layout's search bar, and reports back through the app's
// callbacks: the load (StartupScheduler.scheduleOnce) or a load error (ViewDocCallback.exportContent).
// A document that needs a password is reported as a load error, then the engine asks for the
// password (Utilities.passwordDialog): a wrong one is refused and asked again, the right one opens
// the document and goes on to the activity when it takes passwords (Utilities.passwordDialogListener).
// Save As (the layout's btn_save_as, and Save of a new document from a template) asks a name, an
// empty one refused, and hands it to the app (ViewDocCallback.saveAs), which picks where to write.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.k_2;

import java.io.File;

public class NUIDocViewS extends FrameLayout {
    private static NUIDocViewS current;

    protected final Activity activity;
    protected SODocSession session;
    protected StartupScheduler docLoad;
    protected ViewDocCallback docCall;
    protected boolean editMode;
    protected boolean viewMode;
    protected boolean matchCase;
    protected boolean wholeWord;
    protected int currentPage;
    protected int targetPageNumber;
    protected TextView pageView;
    private boolean showingPage;

    public NUIDocViewS(Context context) {
        super(context);
        this.activity = (Activity) context;
        current = this;
    }

    public static NUIDocViewS currentNUIDocView() {
        return current;
    }

    static int layoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Inflates the document layout; the document itself is opened by start. */
    void inflateLayout() {
        int layout = layoutId(getContext(), "sodk_editor_document");
        if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, this, true);
    }

    /** Opens the file (after the activity has set its callbacks) and shows startPage. */
    void start(String path, boolean editMode, boolean isTemplate, int startPage) {
        this.editMode = editMode;
        new Handler(Looper.getMainLooper()).post(() -> load(path, isTemplate, startPage));
    }

    private void load(String path, boolean isTemplate, int startPage) {
        SOFileDatabase.init(activity);
        session = new SODocSession(activity, k_2.a(activity, path));
        session.fileState = SOFileDatabase.getDatabase().stateForPath(path, isTemplate);
        session.open(session.fileState.internalPath);
        if (session.doc == null) {
            String message = session.error != null ? String.valueOf(session.error.getMessage()) : "cannot open " + path;
            if (docCall != null) docCall.exportContent(message);
            if (session.error instanceof com.lowagie.text.exceptions.BadPasswordException) askPassword(path, startPage);
            return;
        }
        show(path, startPage);
    }

    /** The engine's password prompt, asked again after a wrong password. */
    private void askPassword(String path, int startPage) {
        Utilities.passwordDialog(activity, new Utilities.passwordDialogListener() {
            @Override
            public void onOK(String password) {
                session.open(session.fileState.internalPath, password);
                if (session.doc == null) {
                    Toast.makeText(activity, R.appId("string", "incorrect_password"), Toast.LENGTH_SHORT).show();
                    askPassword(path, startPage);
                    return;
                }
                show(path, startPage);
                if (activity instanceof Utilities.passwordDialogListener)
                    ((Utilities.passwordDialogListener) activity).onOK(password);
            }

            @Override
            public void onCancel() {
                if (activity instanceof Utilities.passwordDialogListener)
                    ((Utilities.passwordDialogListener) activity).onCancel();
            }
        });
    }

    /** Shows the opened document at startPage and reports the load. */
    private void show(String path, int startPage) {
        View title = find("footer_text");
        if (title instanceof TextView) ((TextView) title).setText(new File(path).getName());
        setupPageView();
        setupSearch();
        gotoPage(Math.max(0, Math.min(startPage, getPageCount() - 1)));
        if (docLoad != null) docLoad.scheduleOnce();
    }

    private void setupPageView() {
        View container = find("doc_inner_container");
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container : this;
        if (editMode && session.doc.isTextDocument()) {
            EditText edit = new EditText(getContext());
            edit.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (!showingPage) replacePageText(s.toString());
                }
            });
            pageView = edit;
        } else {
            pageView = new TextView(getContext());
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        pageView.setPadding(padding, padding, padding, padding);
        pageView.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        parent.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The edited text of the current page goes back into the document's text. */
    private void replacePageText(String pageText) {
        ArDkDoc doc = session.doc;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < doc.getNumPages(); i++) {
            if (i > 0) text.append('\n');
            text.append(i == currentPage ? pageText : doc.getPageText(i));
        }
        doc.setText(text.toString());
    }

    private void setupSearch() {
        View next = find("search_next_1");
        View previous = find("search_previous_1");
        if (next != null) next.setOnClickListener(v -> search(true));
        if (previous != null) previous.setOnClickListener(v -> search(false));
        View export = find("btn_export_pdf");
        if (export != null) export.setOnClickListener(v -> exportPdf());
        View saveAs = find("btn_save_as");
        if (saveAs != null) saveAs.setOnClickListener(v -> saveAs());
    }

    private String searchText() {
        View input = find("search_text_input_1");
        if (input == null) input = find("search_text_input");
        return input instanceof TextView ? ((TextView) input).getText().toString() : "";
    }

    /** Goes to the next (or previous) page holding the search bar's text; false when none does. */
    public boolean search(boolean forward) {
        if (session == null || session.doc == null) return false;
        int from = forward ? currentPage + 1 : currentPage - 1;
        int page = session.doc.search(searchText(), matchCase, wholeWord, from, forward);
        if (page < 0) return false;
        gotoPage(page);
        return true;
    }

    public void setSearchMatchCase(boolean value) { matchCase = value; }

    public void setSearchWholeWord(boolean value) { wholeWord = value; }

    /** Ends a search: the current page is shown again as it is. */
    public void clearSearch() {
        if (session != null && session.doc != null) gotoPage(currentPage);
    }

    /** Asks the app where to export this document as PDF. */
    public void exportPdf() {
        if (docCall != null) docCall.createDocument();
    }

    /** Asks a name for the document (an empty one is refused and asked again), then the app where to save it. */
    public void saveAs() {
        if (session == null || session.doc == null || docCall == null) return;
        String name = new File(session.fileState.userPath).getName();
        int dot = name.lastIndexOf('.');
        Utilities.textDialog(activity, R.appId("string", "sodk_editor_btn_save_as"), dot > 0 ? name.substring(0, dot) : name, false,
                new Utilities.passwordDialogListener() {
                    @Override
                    public void onOK(String text) {
                        if (text.trim().isEmpty()) {
                            Toast.makeText(activity, R.appId("string", "sodk_editor_name_empty"), Toast.LENGTH_SHORT).show();
                            saveAs();
                        } else {
                            docCall.saveAs(text.trim());
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    public void setViewDocLoad(StartupScheduler scheduler) { docLoad = scheduler; }

    public void setViewDocCall(ViewDocCallback callback) { docCall = callback; }

    public SODocSession getSession() { return session; }

    public boolean isViewMode() { return viewMode; }

    public void setViewMode(boolean value) { viewMode = value; }

    public int getTargetPageNumber() { return targetPageNumber; }

    public int getCurrentPage() { return currentPage; }

    public int getPageCount() {
        return session == null || session.doc == null ? 0 : session.doc.getNumPages();
    }

    public boolean isDocModified() {
        return session != null && session.doc != null && session.doc.getHasBeenModified();
    }

    public void gotoPage(int page) {
        if (session == null || session.doc == null) {
            targetPageNumber = page;
            return;
        }
        int count = getPageCount();
        currentPage = Math.max(0, Math.min(page, count - 1));
        targetPageNumber = currentPage;
        if (pageView != null) {
            showingPage = true;
            pageView.setText(session.doc.getPageText(currentPage));
            showingPage = false;
        }
        View footer = find("footer_page_text");
        if (footer instanceof TextView) ((TextView) footer).setText((currentPage + 1) + " / " + count);
    }

    /**
     * Saves the document into its file (the internal copy, then the user's file); a new document
     * from a template has no file of the user's yet, so its Save is Save As.
     */
    public void save(com.artifex.solib.SODocSaveListener listener) {
        if (session == null || session.doc == null) return;
        SOFileState state = session.fileState;
        if (state.isTemplate) {
            saveAs();
            return;
        }
        session.doc.saveAs(state.internalPath, (result, err) -> {
            if (result == 0) session.doc.saveAs(state.userPath, listener);
            else if (listener != null) listener.onComplete(result, err);
        });
    }
}
