/*
 * Binds list rows for several kinds of items, with each adapter instance serving one kind fixed by
 * viewType. createAdViewHolder inflates the matching layout and checks its child views, and
 * bindItem casts the binding and item back to that kind and fills them in, so both switches must
 * map each viewType to the same binding class. Values 0 to 3 select doc-type rows, setting rows,
 * images and image collections; 4 and every other value fall to the selected-image row with a
 * close icon. Clicks go to handler objects built from the adapter and the bound item.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.data.model.ImageCollection;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.databinding.HomeItemBinding;
import app.databinding.ImageCollectionItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.SwitchBinding;

import app.dialogs.ActionLambda;
import app.handlers.ChoiceClickListener;
import settings.ui.SettingContent;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import prefs.FileNameUtils;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import views.ViewUtils;

public final class ItemAdapter extends DocListAdapter {

    /**
     * Chooses both the layout built in createAdViewHolder and the binding and item casts in
     * bindItem.
     */
    public final int viewType;
    /**
     * Kept on the adapter; the click handlers built in bindItem receive the adapter itself as
     * their second argument.
     */
    public final Function1 listener;

    public ItemAdapter(int viewType, Function1 listener) {
        // The superclass starts with an empty list, and its boolean argument is true only for
        // viewType 4, the selected-image rows.
        super(new java.util.ArrayList(), viewType == 4);
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public final void bindItem(ViewBinding holder, Object item, int position, Context context) {
        // Arrow cases do not fall through, so each bind runs exactly one branch; the casts here
        // must match the binding createAdViewHolder returned for the same viewType, or a
        // ClassCastException follows.
        switch (viewType) {
            case 0 -> {
                HomeItemBinding binding = (HomeItemBinding) holder;
                DocType type = (DocType) item;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                binding.icon.setImageResource(type.getIconId());
                String string = context.getString(type.getName());
                binding.title.setText(string);
                // For id 8, show is immediately followed by hide, so the size text ends in
                // whatever state hide leaves it.
                if (type.getId() == 8) {
                    AppCompatTextView tvSize = binding.size;
                    CommonUtilsKt.checkNotNullWithName(tvSize, "tvSize");
                    ViewUtils.show(tvSize);
                    ViewUtils.hide(tvSize);
                } else if (type.getId() == 10) {
                    AppCompatTextView tvSize = binding.size;
                    CommonUtilsKt.checkNotNullWithName(tvSize, "tvSize");
                    // INVISIBLE keeps the text's space in the layout, unlike GONE, so the row's
                    // layout does not shift for id 10.
                    tvSize.setVisibility(View.INVISIBLE);
                } else {
                    AppCompatTextView tvSize = binding.size;
                    CommonUtilsKt.checkNotNullWithName(tvSize, "tvSize");
                    ViewUtils.show(tvSize);
                    // An empty file list shows the zero_file string; otherwise the count is passed
                    // twice, once to pick the plural form and once as the format argument, e.g. 3
                    // files gives getQuantityString(file_s, 3, 3).
                    String quantityString = type.getFiles().isEmpty() ? context.getString(R.string.zero_file) : context.getResources().getQuantityString(R.plurals.file_s, type.getFiles().size(), type.getFiles().size());
                    tvSize.setText(quantityString);
                }
                Integer subColorId = type.getSubColorId();
                // A null sub-color falls back to primary2 for the card background.
                int color = ContextCompat.getColor(context, subColorId != null ? subColorId.intValue() : R.color.primary2);
                binding.cardImage.setCardBackgroundColor(color);
                ChoiceClickListener clickListener = new ChoiceClickListener(3, this, type);
                binding.getRoot().setOnClickListener(clickListener);
            }
            case 1 -> {
                SwitchBinding ui = (SwitchBinding) holder;
                SettingContent data = (SettingContent) item;
                CommonUtilsKt.checkNotNullParameter(ui, "binding");

                boolean checked = data.switchOn;
                // setChecked notifies the current listener when the state changes, and a recycled
                // row still carries the listener for its previous item; clearing it first keeps
                // that old item from being updated with this item's value.
                ui.toggle.setOnCheckedChangeListener(null);
                ui.toggle.setChecked(checked);
                // The row's icon and title, as the drawer's rows (SettingsAdapter) show them.
                if (data.image != null) {
                    ui.iconView.setImageResource(data.image);
                }
                if (data.content != null) {
                    ((TextView) ui.root.findViewById(R.id.tvContent)).setText(data.content);
                }
                if (data.useDarkMore) {
                    AppCompatImageView image = ui.iconView;
                    CommonUtilsKt.checkNotNullWithName(image, "image");

                    // The tint applies only when useDarkMore is set; otherwise the icon keeps its
                    // drawable's own colors.
                    ViewUtils.tint(image, R.color.pr9);
                }

                // With a switch, changes reach the item through CheckChangeListener kind 0;
                // without one, the toggle is hidden and the whole row becomes the click target
                // instead.
                if (data.useSwitch) {
                    SwitchCompat sw = ui.toggle;
                    ViewUtils.show(sw);
                    sw.setOnCheckedChangeListener(new CheckChangeListener(0, data, this));
                } else {
                    ViewUtils.hide(ui.toggle);
                    ChoiceClickListener clickListener = new ChoiceClickListener(4, this, data);

                    ui.root.setOnClickListener(clickListener);
                }
            }
            case 2 -> {
                ImageItemBinding binding = (ImageItemBinding) holder;
                Image image = (Image) item;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                ((RequestBuilder) Glide.with(context).load(image.getUrl()).placeholder(R.drawable.ic_file_more_option_information)).into(binding.imgDoc);
                String valueOf = String.valueOf(image.getId());
                // The row's label is the image's numeric id, not its position in the list.
                binding.tvNumber.setText(valueOf);
                ChoiceClickListener clickListener = new ChoiceClickListener(5, this, image);

                binding.getRoot().setOnClickListener(clickListener);
            }
            case 3 -> {
                ImageCollectionItemBinding ui = (ImageCollectionItemBinding) holder;
                ImageCollection data = (ImageCollection) item;
                CommonUtilsKt.checkNotNullParameter(ui, "binding");

                // The cover is the collection's first image, so a collection must hold at least
                // one image; get(0) on an empty list throws.
                Glide.with(context).load(data.getImages().get(0).getUrl()).into(ui.coverImage);
                ui.nameText.setText(data.getName());

                // The count shown is the number of images in the collection.
                ui.countText.setText(String.valueOf(data.getImages().size()));
                ConstraintLayout root = (ConstraintLayout) ui.getRoot();
                CommonUtilsKt.checkNotNullWithName(root, "getRoot(...)");
                ViewUtils.setClickAction(root, new ActionLambda(8, this, data));
            }
            // Covers viewType 4 and every value outside 0 to 3, matching the fallback layout at
            // the end of createAdViewHolder.
            default -> {
                RoundedImageBinding ui = (RoundedImageBinding) holder;
                Image image = (Image) item;
                CommonUtilsKt.checkNotNullParameter(ui, "binding");

                Glide.with(context).load(image.getUrl()).into(ui.roundedImage);
                AppCompatImageView ivClose = ui.iconView;
                CommonUtilsKt.checkNotNullWithName(ivClose, "ivClose");
                // The close icon, not the row, carries the action for this image.
                ViewUtils.setClickAction(ivClose, new ActionLambda(9, this, image));
            }
        }
    }

    // Inflates the layout for the view type; a missing child view is reported by its resource name.
    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        Object obj;
        // Each branch looks up its required children in a fixed order, and n is reassigned inside
        // each lookup so that on failure it holds the id of the first child found missing; e.g. if
        // tvSize is absent from item_home, the exception names tvSize even though card_image,
        // ivIcon and tvContent passed.
        switch (viewType) {
            case 0 -> {
                View itemView = FileNameUtils.inflate(parent, "parent", R.layout.item_home, parent, false);
                int n = R.id.card_image;
                View view = ViewBindings.findChildViewById(itemView, n);

                if (view != null) {
                    n = R.id.ivIcon;
                    obj = ViewBindings.findChildViewById(itemView, n);
                    if (obj != null) {
                        AppCompatImageView ivIcon = (AppCompatImageView) obj;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(itemView, (n = R.id.tvContent));
                        if (tvContent != null) {
                            AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(itemView, (n = R.id.tvSize));
                            if (tvSize != null) {
                                return new HomeItemBinding((ConstraintLayout) itemView, (CardView) view, ivIcon, tvContent, tvSize);
                            }
                        }
                    }
                }
                // The resource name comes from the last id stored in n, which is the id of the
                // lookup that returned null.
                String resourceName = itemView.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1 -> {
                View itemView = FileNameUtils.inflate(parent, "parent", R.layout.item_setting, parent, false);
                int n = R.id.image;
                obj = ViewBindings.findChildViewById(itemView, n);
                if (obj != null) {
                    AppCompatImageView imageView = (AppCompatImageView) obj;
                    // The id is assigned to n inside the call so a missing switch is the one
                    // reported.
                    SwitchCompat sw = (SwitchCompat) ViewBindings.findChildViewById(itemView, n = R.id.sw);
                    if (sw != null) {
                        // tvContent is required even though SwitchBinding does not keep it;
                        // bindItem finds it again by id.
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(itemView, (n = R.id.tvContent));
                        if (tvContent != null) {
                            return new SwitchBinding((ConstraintLayout) itemView, imageView, sw);
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2 -> {
                CommonUtilsKt.checkNotNullParameter(parent, "parent");

                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Only this branch builds its binding through the generated binding's own inflate
                // method rather than a checked lookup chain.
                ImageItemBinding commit = ImageItemBinding.inflate(from, parent);

                return commit;
            }
            case 3 -> {
                View itemView = FileNameUtils.inflate(parent, "parent", R.layout.item_file_image, parent, false);
                int n = R.id.btnNumber;
                View view = ViewBindings.findChildViewById(itemView, n);
                if (view != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    // The guideline and ln1 are required to be present but are not passed into the
                    // binding.
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(itemView, (n = R.id.guideline4));
                    if (guideline != null) {
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, (n = R.id.iv));
                        if (roundedImageView != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, (n = R.id.ln1));
                            if (linearLayout != null) {
                                TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, (n = R.id.tvName));
                                if (tvName != null) {
                                    AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(itemView, (n = R.id.tvSize));
                                    if (tvSize != null) {
                                        View view2 = ViewBindings.findChildViewById(itemView, (n = R.id.underline));
                                        if (view2 != null) {
                                            // The underline view is the last required child; only
                                            // when all six are present is the binding built.
                                            return new ImageCollectionItemBinding((ConstraintLayout) itemView, frameLayout, roundedImageView, tvName, tvSize, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached only when viewType is none of 0 to 3, since every case above either returns or
        // throws.
        View itemView = FileNameUtils.inflate(parent, "parent", R.layout.item_image_selected, parent, false);
        int n = R.id.image;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, n);
        if (roundedImageView != null) {
            // A missing close icon is reported with ivClose's name, since n is reassigned before
            // that lookup.
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(itemView, (n = R.id.ivClose));
            if (ivClose != null) {
                return new RoundedImageBinding((ConstraintLayout) itemView, roundedImageView, ivClose);
            }
        }
        String resourceName = itemView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
