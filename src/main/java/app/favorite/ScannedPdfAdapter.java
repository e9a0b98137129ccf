/*
 * RecyclerView adapter for FileRecord rows. The caller fills the public items list and then
 * notifies; onCreateViewHolder inflates item_pdf into a ProgressItemBinding, and onBindViewHolder
 * writes the name, the formatted size and an icon chosen by isDir. Each row gets three click
 * listeners tagged 0, 1 and 2, and they reach the host through the listener that this adapter
 * passes to every view holder.
 */
package app.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.text.format.Formatter;

import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressItemBinding;

import app.filemodel.FileRecord;


import app.util.CommonUtilsKt;

import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.util.ArrayList;

public final class ScannedPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ScannedPdfListener listener;
    /**
     * Owners change this list directly and must then call a notify method; getItemCount reads its
     * size live.
     */
    public final ArrayList<FileRecord> items = new ArrayList<>();

    public ScannedPdfAdapter(final ActionCallback scannedPdfListener) {
        super();
        this.listener = scannedPdfListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CommonUtilsKt.checkNotNullParameter(holder, "holder");

        // onCreateViewHolder only ever creates ScannedPdfViewHolder, so any other holder type is
        // rejected.
        if (!(holder instanceof ScannedPdfViewHolder)) {
            throw new IllegalArgumentException("Invalid view holder type");
        }

        ScannedPdfViewHolder viewHolder = (ScannedPdfViewHolder) holder;

        final FileRecord scannedPdf = this.items.get(position);
        CommonUtilsKt.checkNotNullWithName(scannedPdf, "get(...)");

        // progressBar receives the file name, which is the last path segment, extraView the size
        // and cardView the icon; for example the path /a/b/doc.pdf shows doc.pdf.
        ProgressItemBinding binding = viewHolder.binding;
        ((TextView) binding.progressBar).setText(new File(scannedPdf.path).getName());
        // Formatter.formatFileSize turns the byte count into a short locale-aware string with a
        // unit.
        String formatSize = Formatter.formatFileSize(holder.itemView.getContext(), scannedPdf.size);
        ((TextView) binding.extraView).setText(formatSize);

        // isDir picks the icon: true shows ic_mark_activate_2 and false shows ic_bookmark.
        // toggleBookmark flips this flag.
        if (scannedPdf.isDir) {
            ((ImageView) binding.cardView).setImageResource(R.drawable.ic_mark_activate_2);
        } else {
            ((ImageView) binding.cardView).setImageResource(R.drawable.ic_bookmark);
        }

        // New listeners are made on every bind so each one captures this row's record: tag 0 is
        // the whole row, 1 is cardView and 2 is frameLayout.
        binding.rootLayout.setOnClickListener(new ScannedPdfClickListener(viewHolder, scannedPdf,0));
        binding.cardView.setOnClickListener(new ScannedPdfClickListener(viewHolder, scannedPdf, 1));
        binding.frameLayout.setOnClickListener(new ScannedPdfClickListener(viewHolder, scannedPdf, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int ignoredViewType) {
        CommonUtilsKt.checkNotNullParameter(parent, "parent");

        int viewType = ScannedPdfViewHolder.VIEW_TYPE;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false);
        // i holds the ID currently being looked up, and each lookup runs only if the one before it
        // succeeded, so the exception below names the first child that is missing.
        int i = R.id.btn_bookmark;
        ImageView btnBookmark = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_bookmark);
        if (btnBookmark != null) {
            i = R.id.btn_more;
            ImageView btnMore = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
            if (btnMore != null) {
                i = R.id.iv_pdf;
                ImageView ivPdf = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pdf);
                if (ivPdf != null) {
                    i = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        i = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (tvTime != null) {
                            ProgressItemBinding binding =
                                    new ProgressItemBinding(
                                            (ConstraintLayout) view, btnBookmark, btnMore, ivPdf, tvName, tvTime, 2);

                            ScannedPdfListener scannedPdfListener = this.listener;

                            CommonUtilsKt.checkNotNullParameter(scannedPdfListener, "scannedPdfListener");

                            return new ScannedPdfViewHolder(binding, scannedPdfListener);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name of i tells which view was
        // missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
