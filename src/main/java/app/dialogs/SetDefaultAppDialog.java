/*
 * Prompts the user to set the app as the default for a file's document type. newInstance stores
 * the file and a type code under "bundle_data" and "bundle_type". initView reads them back,
 * records the current time in shared preferences, builds a message with the app name coloured, and
 * fills a MultiItemAdapter list. setupObservers hands tvSet and btnClose to ActionClickHandler
 * with codes 0 and 1, which either open the file and dismiss or only dismiss.
 * isCancelOnTouchOutside reports false.
 */
package app.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.context.AppContextHolder;
import app.databinding.SetDefaultBinding;
import app.documents.DocTypes;
import kotlin.text.StringsKt;
import views.ViewUtils;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import adapter.MultiItemAdapter;

public final class SetDefaultAppDialog extends HiltBaseFragment<SetDefaultBinding> {
    public static final int DEFAULT_VALUE = 0;

    /** The set-as-default dialog for the file and its type code ("bundle_data", "bundle_type"). */
    public static SetDefaultAppDialog newInstance(File file, int type) {
        SetDefaultAppDialog dialog = new SetDefaultAppDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("bundle_data", file);
        arguments.putInt("bundle_type", type);
        dialog.setArguments(arguments);
        return dialog;
    }
    /**
     * Set in initView. ActionClickHandler code 0 opens this file, so a click before initView has
     * run reaches its uninitialized check.
     */
    public File file;
    /**
     * Type code from "bundle_type", which initView maps to one of the message strings.
     */
    public int docType;
    /**
     * Created in initView with the arguments 1 and 0, and attached to rcvData before its items are
     * set.
     */
    public MultiItemAdapter adapter;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        TextView tvSet = getBinding().tvSet;
        CommonUtilsKt.checkNotNullWithName(tvSet, "tvSet");
        ViewUtils.setClickAction(tvSet, new ActionClickHandler(this, 0));
        FrameLayout btnClose = getBinding().btnClose;
        CommonUtilsKt.checkNotNullWithName(btnClose, "btnClose");
        ViewUtils.setClickAction(btnClose, new ActionClickHandler(this, 1));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_set_default, null, false);
        // missingId holds the ID being looked up, so the exception names the first absent view.
        // cslV, tv1, tv2 and tvTitle are checked but not kept in the binding.
        int missingId = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.cslV;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslV) != null) {
                missingId = R.id.rcvData;
                RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvData);
                if (rcvData != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.tv1;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                        missingId = R.id.tv2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                            missingId = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                missingId = R.id.tvSet;
                                TextView tvSet = (TextView) ViewBindings.findChildViewById(view, R.id.tvSet);
                                if (tvSet != null) {
                                    missingId = R.id.tvTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                        missingId = R.id.view3;
                                        View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                        if (view3 != null) {
                                            return new SetDefaultBinding(root, btnClose, rcvData, tvName, tvSet, view3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        File bundleFile = null;
        if (arguments != null) {
            Serializable serializable;
            // From API 33 on, the typed getSerializable overload is used. Older releases use the
            // untyped call and keep the value only if it is a File, so a value of any other type
            // becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = arguments.getSerializable("bundle_data", File.class);
            } else {
                Serializable data = arguments.getSerializable("bundle_data");
                serializable = data instanceof File ? data : null;
            }
            bundleFile = (File) serializable;
        }
        // The file argument is required; without it bundleFile is null at this check.
        CommonUtilsKt.checkNotNull(bundleFile);
        file = bundleFile;
        Bundle arguments2 = getArguments();
        // getInt returns 0 when "bundle_type" is absent, so type is null only when there are no
        // arguments at all. A missing key gives code 0, which falls through to the generic
        // message.
        Integer type = arguments2 != null ? arguments2.getInt("bundle_type") : null;
        CommonUtilsKt.checkNotNull(type);
        docType = type;
        long currentTime = System.currentTimeMillis();
        com.zalvifen.fileviewer.reader.App app = com.zalvifen.fileviewer.reader.App.instance;
        // Stores the current epoch milliseconds under "last_time_show_default" in
        // "preference_file_key". apply writes asynchronously, and every opening of this dialog
        // overwrites the stored time.
        AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0).edit().putLong("last_time_show_default", currentTime).apply();
        String string = getString(R.string.app_name_no_trans_wave);
        CommonUtilsKt.checkNotNullWithName(string, "getString(...)");
        int i = this.docType;
        DocType allType = DocTypes.ALL;
        String message;
        // The type code chooses the message by its string resource: 3 pdf, 1 word, 4 pp, 2 excel,
        // 5 txt and 11 hwp. Any other code, such as 0, gets the generic set_default_app text, and
        // each string is formatted with the app name.
        if (i == 3) {
            message = getString(R.string.set_default_app_pdf, string);
        } else if (i == 1) {
            message = getString(R.string.set_default_app_word, string);
        } else if (i == 4) {
            message = getString(R.string.set_default_app_pp, string);
        } else if (i == 2) {
            message = getString(R.string.set_default_app_excel, string);
        } else if (i == 5) {
            message = getString(R.string.set_default_app_txt, string);
        } else if (i == 11) {
            message = getString(R.string.set_default_app_hwp, string);
        } else {
            message = getString(R.string.set_default_app, string);
        }
        CommonUtilsKt.checkNotNull(message);
        SpannableString spannableString = new SpannableString(message);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary1));
        // The span covers the first occurrence of the app name in the message. For example, if the
        // name starts at index 10 and is 6 characters long, characters 10 to 15 are coloured. The
        // formatted message must contain the name; otherwise indexOf returns -1 and setSpan
        // rejects the range.
        int start = StringsKt.indexOf(message, string, 0, false);
        int start2 = StringsKt.indexOf(message, string, 0, false);
        int length = string.length();
        spannableString.setSpan(foregroundColorSpan, start, start2 + length, 33);
        getBinding().tvName.setText(spannableString);
        // The list holds the app name followed by seven empty strings, eight items in all.
        ArrayList permissionItems = kotlin.collections.CollectionsKt.arrayListOf(new String[]{this.getString(R.string.app_name_no_trans_wave), "", "", "", "", "", "", ""});
        adapter = new MultiItemAdapter(1, 0);
        getBinding().rcvData.setAdapter(this.adapter);
        MultiItemAdapter multiItemAdapter = adapter;
        if (multiItemAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
        multiItemAdapter.setItems(permissionItems);
    }

    /**
     * Reports false here, while the purchase dialogs call setCanceledOnTouchOutside(true) in their
     * initView instead.
     */
    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }
}
