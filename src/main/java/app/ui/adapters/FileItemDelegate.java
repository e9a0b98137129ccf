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

import app.coroutines2.ViewFinder;

import app.util.CommonUtilsKt;

import app.functions.ItemActionListener;

import app.format.TimeFormatter;

import app.views.ViewUtils;

import app.inflation.FileNameUtils;

import app.binding.ViewHolder;

/**
 * Binds two item kinds chosen by viewType. 0 binds FolderRule rows with item_block, and any other
 * value binds FileItem rows with item_images.
 */
public final class FileItemDelegate extends DocListAdapter {

    public final int viewType;
    public final ItemActionListener clickHandler;

    public FileItemDelegate(ClickActionHandler clickHandler, int viewType) {
        // Only viewType 1 passes true and 1 to the superclass. Every other type passes false and
        // 3.
        super(viewType == 1, viewType == 1 ? 1 : 3);
        this.viewType = viewType;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int position, Context context) {
        switch (viewType) {
            case 0: {
                TitleTextBinding binding = (TitleTextBinding) viewHolder;
                FolderRule item = (FolderRule) obj;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                binding.title.setText(item.getPath());
                TextView textView = binding.subtitle;
                CommonUtilsKt.checkNotNullWithName(textView, "tvUnblock");
                // The subtitle view's tap is sent with the item, its position and action code 2.
                ViewUtils.setClickListener(textView, new ItemClickAction(this, item, position, 2));
                break;
            }

            default: {
                ItemImagesBinding binding = (ItemImagesBinding) viewHolder;
                FileItem item = (FileItem) obj;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                String fileName = item.getFileName();
                binding.tvName.setText(fileName);
                // item.size is written to tvTime twice. The raw number is set first and then
                // replaced by TimeFormatter's text, so only the formatted value stays visible.
                long time = item.size;
                binding.tvTime.setText(String.valueOf(time));
                binding.tvTime.setText(TimeFormatter.format(time));
                ImageView imageView = binding.btnMore;
                CommonUtilsKt.checkNotNullWithName(imageView, "btnMore");
                // btnMore taps are sent with the item, its position and action code 4.
                ViewUtils.setClickListener(imageView, new ItemClickAction(this, item, position, 4));
                break;
            }
        }
    }

    @Override
    public final ViewHolder createAdViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                // Children are looked up in a fixed order. missingId is updated before each
                // lookup, so the exception names the first view that is absent.
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_block, parent, false);
                int missingId = R.id.appCompatImageView;
                if (((AppCompatImageView) ViewFinder.findChildViewById(R.id.appCompatImageView, view)) != null) {
                    missingId = R.id.guideline9;
                    if (((Guideline) ViewFinder.findChildViewById(R.id.guideline9, view)) != null) {
                        missingId = R.id.tvPath;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvPath, view);
                        if (textView != null) {
                            missingId = R.id.tvUnblock;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvUnblock, view);
                            if (textView2 != null) {
                                // appCompatImageView and guideline9 must exist, but only tvPath,
                                // tvUnblock and the root are kept in the binding.
                                return new TitleTextBinding(textView, textView2, (ConstraintLayout) view);
                            }
                        }
                    }
                }
                // Any missing child aborts view creation with a NullPointerException that names
                // that view's resource.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default: {
                // Children are checked in the same first-missing order. iv_pdf and llText must
                // exist but are not kept in the binding.
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_images, parent, false);
                int missingId = R.id.btn_more;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.btn_more, view);
                if (imageView != null) {
                    missingId = R.id.iv_pdf;
                    if (((ImageView) ViewFinder.findChildViewById(R.id.iv_pdf, view)) != null) {
                        missingId = R.id.llText;
                        if (((LinearLayout) ViewFinder.findChildViewById(R.id.llText, view)) != null) {
                            missingId = R.id.tv_name;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                            if (textView3 != null) {
                                missingId = R.id.tv_time;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tv_time, view);
                                if (textView4 != null) {
                                    return new ItemImagesBinding((ConstraintLayout) view, imageView, textView3, textView4);
                                }
                            }
                        }
                    }
                }
                // Any missing child aborts view creation with a NullPointerException that names
                // that view's resource.
                String resourceName2 = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
    }
}
