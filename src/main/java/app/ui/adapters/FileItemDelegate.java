/*
 * List adapter for two row kinds, chosen by viewType. 0 shows a FolderRule row with a tappable
 * subtitle, and any other value shows a FileItem row with a more button. createAdViewHolder
 * inflates the row layout and checks its required children. bindItem fills those bindings and
 * attaches an ItemClickAction carrying this adapter, the item, its position and an action code.
 * viewType is fixed for each instance, so one adapter holds one row kind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;
import com.documentreader.documentviewer.office.R;

import app.databinding.ItemImagesBinding;
import app.databinding.TitleTextBinding;

import app.filemodel.FileItem;

import app.ui2.DocListAdapter;
import app.ui2.ItemClickAction;

import androidx.viewbinding.ViewBindings;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function2;

import app.util.DateFormatter;

import views.ViewUtils;

import prefs.FileNameUtils;

import androidx.viewbinding.ViewBinding;

public final class FileItemDelegate extends DocListAdapter {

    public final int viewType;
    public final Function2 clickHandler;

    public FileItemDelegate(ClickActionHandler clickHandler, int viewType) {
        // The base class gets an empty list and a flag that is true only for viewType 1.
        super(new java.util.ArrayList(), viewType == 1);
        this.viewType = viewType;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void bindItem(ViewBinding viewHolder, Object obj, int position, Context context) {
        switch (viewType) {
            case 0: {
                TitleTextBinding binding = (TitleTextBinding) viewHolder;
                FolderRule item = (FolderRule) obj;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                binding.title.setText(item.getPath());
                TextView textView = binding.subtitle;
                CommonUtilsKt.checkNotNullWithName(textView, "tvUnblock");
                // Tapping the subtitle builds an ItemClickAction with the rule, its position and
                // action code 2.
                ViewUtils.setClickListener(textView, new ItemClickAction(this, item, position, 2));
                break;
            }

            default: {
                ItemImagesBinding binding = (ItemImagesBinding) viewHolder;
                FileItem item = (FileItem) obj;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                String fileName = item.getFileName();
                binding.title.setText(fileName);
                long time = item.size;
                binding.subtitle.setText(String.valueOf(time));
                // The subtitle ends up showing DateFormatter's text for item.size, which replaces
                // the string set on the line before.
                binding.subtitle.setText(DateFormatter.format(time));
                ImageView imageView = binding.image;
                CommonUtilsKt.checkNotNullWithName(imageView, "btnMore");
                // The more button gets an ItemClickAction with action code 4.
                ViewUtils.setClickListener(imageView, new ItemClickAction(this, item, position, 4));
                break;
            }
        }
    }

    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                // Required children are looked up in order, and missingId follows each lookup, so
                // the exception names the first child that is absent.
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_block, parent, false);
                int missingId = R.id.appCompatImageView;
                // appCompatImageView and guideline9 are only checked for presence. The binding
                // keeps just tvPath, tvUnblock and the root.
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView)) != null) {
                    missingId = R.id.guideline9;
                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline9)) != null) {
                        missingId = R.id.tvPath;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPath);
                        if (textView != null) {
                            missingId = R.id.tvUnblock;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnblock);
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout, which throws
                                // ClassCastException if item_block's root is another view type.
                                return new TitleTextBinding(textView, textView2, (ConstraintLayout) view);
                            }
                        }
                    }
                }
                // Example: if tvPath is absent, missingId holds tvPath's ID, and the message ends
                // with its full resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_images, parent, false);
                // Same scheme for item_images: btn_more, iv_pdf, llText, tv_name and tv_time must
                // all exist, and they are checked in that order.
                int missingId = R.id.btn_more;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
                if (imageView != null) {
                    missingId = R.id.iv_pdf;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_pdf)) != null) {
                        missingId = R.id.llText;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llText)) != null) {
                            missingId = R.id.tv_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                            if (textView3 != null) {
                                missingId = R.id.tv_time;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                if (textView4 != null) {
                                    // iv_pdf and llText are required but not kept. The binding
                                    // holds the root, btn_more, tv_name and tv_time.
                                    return new ItemImagesBinding((ConstraintLayout) view, imageView, textView3, textView4);
                                }
                            }
                        }
                    }
                }
                // If the lookup fails at tv_time, for example, the message names tv_time even
                // though every earlier view was found.
                String resourceName2 = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
    }
}
