/*
 * Renders a list of SettingContent entries in a RecyclerView as four row kinds: header text, a
 * drawer row that may carry a switch, a divider line and a button row. getItemViewType reads each
 * entry's type code, onCreateViewHolder inflates and checks the matching layout and stores the
 * parent's context, and onBindViewHolder fills the holder from the entry, needing that context to
 * resolve string resources. Row taps go through ItemClickListener to the listener function given
 * to the constructor; switch toggles go to a CheckChangeListener built with this adapter.
 */
package ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.custom.ImageViewNonRtl;
import com.documentreader.documentviewer.office.R;

import kotlin.jvm.functions.Function1;

import androidx.core.widget.ImageViewCompat;

import app.databinding.LoadingBinding;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.SwitchableRootBinding;


import java.util.ArrayList;

import app.ui.CheckChangeListener;

import settings.ui.SettingContent;

import app.util.CommonUtilsKt;

import views.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Read by position only; the adapter never edits it, so code that changes it must notify the
     * adapter itself.
     */
    public final ArrayList items;
    /**
     * Called with the row's SettingContent when a drawer row without a switch, or a button row, is
     * tapped.
     */
    public final Function1 listener;
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder throws if it is still null when
     * a row has a string resource to resolve.
     */
    public Context context;

    public SettingsAdapter(ArrayList items, Function1 actionListener) {
        CommonUtilsKt.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = actionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type code is the view type: 0 header, 1 drawer, 2 divider, anything else
        // button.
        return ((SettingContent) this.items.get(position)).type.getI();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonUtilsKt.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        CommonUtilsKt.checkNotNullWithName(obj, "get(...)");
        final SettingContent data = (SettingContent) obj;
        // Each case casts the holder to the class onCreateViewHolder built for the same view type,
        // so the two switches must stay in step.
        switch (getItemViewType(position)) {
            case 0:
                HeaderViewHolder headViewHolder = (HeaderViewHolder) holder;
                TextView tvContent = (TextView) headViewHolder.binding.second;
                Number content = data.content;
                String headerText = null;
                // A null content clears the header text, so a recycled holder shows no stale
                // label.
                if (content != null) {
                    Context context = this.context;
                    if (context == null) {
                        CommonUtilsKt.throwUninitializedProperty("context");
                        throw null;
                    }
                    headerText = context.getString(content.intValue());
                }
                tvContent.setText(headerText);
                break;
            case 1:
                SwitchViewHolder switchVh = (SwitchViewHolder) holder;
                Number icon = data.image;
                // A null icon leaves whatever image the recycled view held.
                if (icon != null) {
                    switchVh.binding.image.setImageResource(icon.intValue());
                }
                TextView tvContent2 = switchVh.binding.loadText;
                Number content2 = data.content;
                String switchText = null;
                if (content2 != null) {
                    Context context = this.context;
                    if (context == null) {
                        CommonUtilsKt.throwUninitializedProperty("context");
                        throw null;
                    }
                    switchText = context.getString(content2.intValue());
                }
                // Once the text is set, the previous check listener is removed before setChecked,
                // so restoring this entry's state on a recycled row does not report a change to
                // the earlier row's listener.
                tvContent2.setText(switchText);
                ((SwitchCompat) switchVh.binding.progress).setOnCheckedChangeListener(null);
                ((SwitchCompat) switchVh.binding.progress).setChecked(data.switchOn);
                AppCompatImageView image = switchVh.binding.image;
                // useDarkMore tints the icon with R.color.pr9; otherwise the tint is cleared so a
                // recycled row does not keep it.
                if (data.useDarkMore) {
                    CommonUtilsKt.checkNotNullWithName(image, "image");
                    ViewUtils.setTint(image, R.color.pr9);
                } else {
                    ImageViewCompat.setImageTintList(image, null);
                }
                // A switch row reacts to toggles only, so its row click is cleared; without a
                // switch the switch is hidden and tapping the row calls the listener through
                // ItemClickListener.
                if (data.useSwitch) {
                    SwitchCompat switchCompat = (SwitchCompat) switchVh.binding.progress;
                    CommonUtilsKt.checkNotNullWithName(switchCompat, "sw");
                    ViewUtils.show(switchCompat);
                    ((SwitchCompat) switchVh.binding.progress).setOnCheckedChangeListener(new CheckChangeListener(1, data, this));
                    switchVh.binding.getLayout().setOnClickListener(null);
                } else {
                    SwitchCompat switchCompat2 = (SwitchCompat) switchVh.binding.progress;
                    CommonUtilsKt.checkNotNullWithName(switchCompat2, "sw");
                    ViewUtils.hide(switchCompat2);
                    switchVh.binding.getLayout().setOnClickListener(new ItemClickListener(this, data, 0));
                }
                // isNextScreen only shows or hides the icNext view; it adds no click behavior.
                if (data.isNextScreen) {
                    ImageViewNonRtl imageViewNonRtl = (ImageViewNonRtl) switchVh.binding.container;
                    CommonUtilsKt.checkNotNullWithName(imageViewNonRtl, "icNext");
                    ViewUtils.show(imageViewNonRtl);
                    break;
                } else {
                    ImageViewNonRtl imageViewNonRtl2 = (ImageViewNonRtl) switchVh.binding.container;
                    CommonUtilsKt.checkNotNullWithName(imageViewNonRtl2, "icNext");
                    ViewUtils.hide(imageViewNonRtl2);
                    break;
                }
            case 2:
                // The underline row has nothing to bind.
                break;
            // Any view type other than 0, 1 or 2 is bound as a button row.
            default:
                ButtonViewHolder buttonVh = (ButtonViewHolder) holder;
                Number icon2 = data.image;
                // As with drawer rows, a null icon leaves the previous image in place.
                if (icon2 != null) {
                    ((AppCompatImageView) buttonVh.binding.layout).setImageResource(icon2.intValue());
                }
                // Null content clears the button text; the whole row then gets an
                // ItemClickListener.
                Number content3 = data.content;
                String buttonText = null;
                if (content3 != null) {
                    Context context = this.context;
                    if (context == null) {
                        CommonUtilsKt.throwUninitializedProperty("context");
                        throw null;
                    }
                    buttonText = context.getString(content3.intValue());
                }
                ((TextView) buttonVh.binding.shimmerLayout).setText(buttonText);
                ((LinearLayoutCompat) buttonVh.binding.container).setOnClickListener(new ItemClickListener(this, data, 1));
                break;
        }
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, then looks up each
     * required child; a missing child raises NullPointerException naming its resource, so a layout
     * that drops an id fails at creation rather than at bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonUtilsKt.checkNotNullParameter(parent, "parent");
        // Stored here because binding resolves strings through it; a holder is always created
        // before it is bound, so the field is set before first use.
        this.context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_header, parent, false);
            TextView tvGe = (TextView) ViewBindings.findChildViewById(view, R.id.tvGe);
            if (tvGe == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvGe)));
            }
            return new HeaderViewHolder(new SwitchableRootBinding((ConstraintLayout) view, tvGe, 0));
        } else if (viewType == 1) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_drawer, parent, false);
            // i holds the id being looked up, so the exception at the end names the first missing
            // view; for example, if image is absent, i is R.id.image.
            int i = R.id.icNext;
            ImageViewNonRtl icNext = (ImageViewNonRtl) ViewBindings.findChildViewById(view2, R.id.icNext);
            if (icNext != null) {
                i = R.id.image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.image);
                if (image != null) {
                    i = R.id.sw;
                    SwitchCompat sw = (SwitchCompat) ViewBindings.findChildViewById(view2, R.id.sw);
                    if (sw != null) {
                        i = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view2, R.id.tvContent);
                        if (tvContent != null) {
                            return new SwitchViewHolder(new LoadingBinding((ConstraintLayout) view2, icNext, image, sw, tvContent, 0));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
        } else if (viewType != 2) {
            // Matches the default case in onBindViewHolder by inflating the feature button layout
            // for every unknown type.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_feature_button, parent, false);
            AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.ivImage);
            if (ivImage != null) {
                TextView tvContent2 = (TextView) ViewBindings.findChildViewById(layout, R.id.tvContent);
                if (tvContent2 != null) {
                    return new ButtonViewHolder(new ShimmerLayoutBinding((LinearLayoutCompat) layout, ivImage, tvContent2, 2));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.tvContent)));
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.ivImage)));
            }
        } else {
            // Type 2 inflates the underline layout; only line01 is required.
            View layout2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_underline, parent, false);
            int i2 = R.id.line01;
            View line01 = ViewBindings.findChildViewById(layout2, R.id.line01);
            if (line01 != null) {
                return new DividerViewHolder(new SwitchableRootBinding((FrameLayout) layout2, line01, 1));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(layout2.getResources().getResourceName(i2)));
        }
    }
}
