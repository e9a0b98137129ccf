package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

import com.bumptech.glide.Glide;
import com.zalvifen.fileviewer.reader.data.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The image picker's grid. A tap on an image toggles it (onSelect), a long tap opens it large
 * (onZoom); an item whose id is -1 is the scan tile (updateItems puts it first), whose tap runs onScan. A selected image shows
 * its order number.
 */
public final class ImagePickAdapter extends RecyclerView.Adapter<ImagePickAdapter.Holder> {
    public final Function2 onSelect;
    public final Function0 onScan;
    public final Function2 onZoom;
    public List<Image> items = new ArrayList<>();
    public boolean allSelected;

    public ImagePickAdapter(Function2 onSelect, Function0 onScan, Function2 onZoom) {
        this.onSelect = onSelect;
        this.onScan = onScan;
        this.onZoom = onZoom;
    }

    /** Shows these images in place of the current ones. */
    public final void updateItems(List<Image> images) {
        this.items = new ArrayList<>(images);
        // The scan tile (id -1) leads every list shown (select all and the zoom count leave it out).
        this.items.add(0, new Image(-1, "", null, false, false, 252));
        notifyDataSetChanged();
    }

    /** Shows an album's images. */
    public final void setImages(ArrayList<Image> images) {
        updateItems(images);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Image image = items.get(position);
        ImageItemBinding binding = holder.binding;
        if (image.getId() != -1) {
            Glide.with(binding.imgDoc).load(new File(image.getUrl())).into(binding.imgDoc);
        } else {
            binding.imgDoc.setImageResource(com.documentreader.documentviewer.office.R.drawable.ic_add_scan_more);
        }
        binding.tvNumber.setVisibility(image.isSelect() ? View.VISIBLE : View.GONE);
        binding.tvNumber.setText(String.valueOf(image.getOrderNumber()));
        binding.frColor.setSelected(image.isSelect());
        binding.getRoot().setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            Image item = items.get(at);
            if (item.getId() == -1) {
                onScan.invoke();
            } else {
                onSelect.invoke(item, Integer.valueOf(at));
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && items.get(at).getId() != -1) {
                onZoom.invoke(items.get(at), Integer.valueOf(at));
            }
            return true;
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public Holder(ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
