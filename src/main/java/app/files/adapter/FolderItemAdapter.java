/*
 * Lists DocFile entries as folder or file rows and supports a selection mode for marking several
 * of them. bindItem fills each row from its DocFile, showing the entry count for a directory or
 * the size for a file, and swaps the "more" button for a select button while selectionMode is on.
 * A long press goes to LongClickListener, which turns selectionMode on, passes the pressed file to
 * selectListener and redraws every row. getSelectedFiles then collects the marked entries from the
 * list held by DocListAdapter.
 */
package app.files.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;

import app.databinding.ItemFolderConvertedBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.DocListAdapter;
import app.ui2.ItemClickAction;

import app.ui.adapters.ClickActionHandler;

import app.filebrowser.FolderActionListener;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

import prefs.FileNameUtils;

import androidx.viewbinding.ViewBinding;

import app.util.DateFormatter;

public final class FolderItemAdapter extends DocListAdapter {
    public final Function2 menuListener;
    /**
     * Called with the long-pressed DocFile; it holds the FolderActionListener given to the
     * constructor.
     */
    public final Function1 selectListener;
    public boolean selectable;
    /**
     * Read on every bind to choose between the select and "more" buttons; LongClickListener sets
     * it to true and calls notifyDataSetChanged so that visible rows rebind with the new buttons.
     */
    public boolean selectionMode;

    public FolderItemAdapter(FolderActionListener selectListener, ClickActionHandler menuListener) {
        super(new java.util.ArrayList(), true);
        this.selectListener = selectListener;
        this.menuListener = menuListener;
    }

    @Override // app.ui2.DocListAdapter
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        // i is set to each ID just before that view is looked up, so the exception names the first
        // required child missing from the inflated item_folder_converted layout.
        View inflate = FileNameUtils.inflate(parent, "parent", R.layout.item_folder_converted, parent, false);
        int i = R.id.btn_more;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_more);
        if (frameLayout != null) {
            i = R.id.btnSelect;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnSelect);
            if (frameLayout2 != null) {
                i = R.id.guideline4;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4);
                if (guideline != null) {
                    i = R.id.img_doc;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.img_doc);
                    if (roundedImageView != null) {
                        i = R.id.ivMore;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivMore);
                        if (appCompatImageView != null) {
                            i = R.id.layout_detail;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_detail);
                            if (constraintLayout != null) {
                                i = R.id.layout_label;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_label);
                                if (frameLayout3 != null) {
                                    i = R.id.layout_selected;
                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_selected);
                                    if (frameLayout4 != null) {
                                        i = R.id.tev_label;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_label);
                                        if (textView != null) {
                                            i = R.id.tev_name;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_name);
                                            if (textView2 != null) {
                                                i = R.id.tev_time;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_time);
                                                if (textView3 != null) {
                                                    return new ItemFolderConvertedBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, roundedImageView, appCompatImageView, frameLayout3, frameLayout4, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui2.DocListAdapter
    public final void bindItem(ViewBinding holder, Object item, int position, Context context) {
        ItemFolderConvertedBinding binding = (ItemFolderConvertedBinding) holder;
        DocFile data = (DocFile) item;
        AppCompatImageView ivMore = binding.ivMore;
        ViewUtils.configure(ivMore, 0, 3);
        binding.tevName.setText(data.getFileName());
        // The select button's activated state follows the file's selected flag and is refreshed on
        // every bind.
        binding.btnSelect.setActivated(data.isSelected());
        Glide.with(context).load(data.getIconSource()).into(binding.imgDoc);
        // The path is checked on disk at bind time, so the row shows the file as it is now, not as
        // it was when the list was built.
        File file = new File(data.getFile());
        // A directory whose listing fails, so that listFiles returns null, falls through to the
        // size branch. A folder with 12 entries shows the formatted access time, " | " and files_d
        // filled with 12, while a 2048-byte file shows the time and a size string from
        // Formatter.formatFileSize.
        if (file.isDirectory() && file.listFiles() != null) {
            binding.tevTime.setText(DateFormatter.format(data.getAccessTime()) + " | " + context.getString(R.string.files_d, Integer.valueOf(file.listFiles().length)));
        } else {
            binding.tevTime.setText(DateFormatter.format(data.getAccessTime()) + " | " + Formatter.formatFileSize(context, file.length()));
        }
        // In selection mode the select button takes the place of the "more" button, and outside it
        // the reverse, so only one of the two is visible at a time.
        if (this.selectionMode) {
            View btnSelect = binding.btnSelect;
            ViewUtils.show(btnSelect);
            FrameLayout frameLayout2 = binding.btnMore;
            ViewUtils.hide(frameLayout2);
        } else {
            View btnSelect2 = binding.btnSelect;
            ViewUtils.hide(btnSelect2);
            FrameLayout frameLayout4 = binding.btnMore;
            ViewUtils.show(frameLayout4);
        }
        // The selected overlay is shown or hidden on every bind because a recycled row keeps the
        // visibility it had for the row it last showed.
        if (data.isSelected()) {
            FrameLayout frameLayout5 = binding.layoutSelected;
            ViewUtils.show(frameLayout5);
        } else {
            FrameLayout frameLayout6 = binding.layoutSelected;
            ViewUtils.hide(frameLayout6);
        }
        FrameLayout frameLayout7 = binding.btnMore;
        // The click action captures the DocFile and the position as they are at bind time.
        ViewUtils.setClickListener(frameLayout7, new ItemClickAction(this, data, position, 5));
        // Type 0 makes LongClickListener treat this adapter as a FolderItemAdapter and switch it
        // into selection mode.
        binding.getRoot().setOnLongClickListener(new LongClickListener(this, data, 0));
    }

    /**
     * Returns a new list of the entries whose isSelected is true, in list order, and an empty list
     * when none are marked. It reads dataSnapshot from DocListAdapter, which has to hold only
     * DocFile objects for the cast in the loop to work.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        for (DocFile docFile : (ArrayList<DocFile>) dataSnapshot) {
            if (docFile.isSelected()) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }
}
