/*
 * Renders one of five row layouts, chosen once by the viewType given at construction: an
 * icon-and-text row, an app icon row, a language row with a check icon, a converted-file row with
 * a count, and a title-and-content option row. createAdViewHolder inflates and binds the layout
 * for that type. bindItem then casts each item to the model that type expects, so the list must
 * hold only that model. For the language type, setSelectedIndex and getSelectedLocale rewrite and
 * read the isSelected flags of the items in dataSnapshot. Click listeners built in bindItem carry
 * the item index back to this adapter.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.reader.data.model.ContentAssets;
import com.documentreader.documentviewer.office.R;

import androidx.core.content.ContextCompat;

import split.SplitOption;

import prefs.FileNameUtils;
import androidx.viewbinding.ViewBinding;

import app.language.LanguageContent;
import app.language.LanguageList;

import app.databinding.ImageTextBinding;
import app.databinding.LinearImageTextBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.ConvertedFileBinding;
import app.databinding.SplitItemBinding;

import app.filetools.FileType;
import app.filetools.FolderFile;

import app.ui2.DocListAdapter;

import app.util.CommonUtilsKt;

import androidx.viewbinding.ViewBindings;

import listener.ClickListener;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class MultiItemAdapter extends DocListAdapter {

    /**
     * This value is fixed for the adapter's lifetime. Values 0 to 3 pick a specific layout, and
     * any other value falls to the split-option layout.
     */
    public final int viewType;

    public MultiItemAdapter(int viewType) {
        super(new java.util.ArrayList(), true);
        this.viewType = viewType;
    }

    // Inflates the layout of this adapter's view type; throws if a required child view is missing
    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        // Each case updates missingViewId before every lookup. When a lookup returns null, the id
        // left in missingViewId is the first absent child, and its resource name goes into the
        // thrown message.
        switch (viewType) {
            case 0: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_new_file, parent, false);
                int missingViewId = R.id.ivIcon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, missingViewId);
                if (iconView != null) {
                    missingViewId = R.id.tvContent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                    if (textView != null) {
                        ImageTextBinding viewBinding = new ImageTextBinding((ConstraintLayout) view, iconView, textView);
                        return viewBinding;
                    }
                }

                String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 1: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_default_as, parent, false);
                int missingViewId = R.id.ivApp;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingViewId);
                if (imageView != null) {
                    missingViewId = R.id.tvAppName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                    if (textView != null) {
                        LinearImageTextBinding viewBinding = new LinearImageTextBinding((LinearLayout) view, imageView, textView);
                        return viewBinding;
                    }
                }

                String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 2: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_language, parent, false);
                int missingViewId = R.id.img_lan;
                AppCompatImageView imgLan = (AppCompatImageView) ViewBindings.findChildViewById(view, missingViewId);
                if (imgLan != null) {
                    missingViewId = R.id.rad_check;
                    AppCompatImageView radCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, missingViewId);
                    if (radCheck != null) {
                        missingViewId = R.id.tvName;
                        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, missingViewId);
                        if (tvName != null) {
                            LanguageItemBinding viewBinding = new LanguageItemBinding((ConstraintLayout) view, imgLan, radCheck, tvName);
                            return viewBinding;
                        }
                    }
                }

                String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 3: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_converted_file, parent, false);
                int missingViewId = R.id.frInfo;
                FrameLayout frInfo = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (frInfo != null) {
                    // The guideline and the later R.id.view image only have to exist.
                    // ConvertedFileBinding is built without them, yet creation throws if either is
                    // absent.
                    missingViewId = R.id.guideline5;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingViewId);
                    if (guideline != null) {
                        missingViewId = R.id.ivIcon;
                        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingViewId);
                        if (ivIcon != null) {
                            missingViewId = R.id.tvContent;
                            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                            if (tvContent != null) {
                                missingViewId = R.id.tvCount;
                                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                                if (tvCount != null) {
                                    missingViewId = R.id.view;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingViewId);
                                    if (imageView != null) {
                                        ConvertedFileBinding viewBinding = new ConvertedFileBinding((ConstraintLayout) view, frInfo, ivIcon, tvContent, tvCount);
                                        return viewBinding;
                                    }
                                }
                            }
                        }
                    }
                }

                String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Any viewType other than 0 to 3, negatives included, lands here.
            default: {
                View view = FileNameUtils.inflate(parent, "parent", R.layout.item_split, parent, false);
                int missingViewId = R.id.guideline8;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingViewId);
                if (guideline != null) {
                    missingViewId = R.id.ivSelect;
                    AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, missingViewId);
                    if (ivSelect != null) {
                        missingViewId = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                        if (tvContent != null) {
                            missingViewId = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                            if (tvTitle != null) {
                                // The argument order differs from the other bindings: both text
                                // views come first and the root comes last.
                                SplitItemBinding viewBinding = new SplitItemBinding(tvContent, tvTitle, ivSelect, (ConstraintLayout) view);
                                return viewBinding;
                            }
                        }
                    }
                }

                String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    @Override
    public final void bindItem(ViewBinding holderView, Object rawData, int itemIndex, Context context) {

        // rawData must match the viewType: ContentAssets, String, LanguageContent or FolderFile
        // for 0 to 3, and SplitOption otherwise. A mismatch throws ClassCastException at the cast.
        switch (viewType) {
            case 0: {
                ImageTextBinding binding = (ImageTextBinding) holderView;
                ContentAssets model = (ContentAssets) rawData;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                // A non-null getIcon() takes priority. The asset icon is loaded only when
                // getIcon() is null.
                if (model.getIcon() == null) {
                    com.bumptech.glide.Glide.with(context).load(model.getIconAssets()).into(binding.iconView);
                } else {
                    com.bumptech.glide.Glide.with(context).load(model.getIcon()).into(binding.iconView);
                }

                TextView tvContent = binding.textView;
                // Empty content hides the text with gone, so the row collapses instead of keeping
                // blank space.
                if (model.getContent().length() == 0) {
                    CommonUtilsKt.checkNotNullWithName(tvContent, "tvContent");
                    ViewUtils.gone(tvContent);
                } else {
                    CommonUtilsKt.checkNotNullWithName(tvContent, "tvContent");
                    ViewUtils.visible(tvContent);
                    tvContent.setText(model.getContent());
                }
                break;
            }
            case 1: {
                LinearImageTextBinding binding = (LinearImageTextBinding) holderView;
                String appName = (String) rawData;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                View root = binding.root;
                View ivApp = binding.imageView;
                TextView tvAppName = binding.textView;
                // An empty name marks a placeholder slot. The icon and text become INVISIBLE, so
                // they keep their space, and the root gets the rounded background. Each branch
                // resets what the other sets, so a row bound again shows only its current item's
                // state.
                if (appName.length() == 0) {
                    CommonUtilsKt.checkNotNullWithName(ivApp, "ivApp");
                    ivApp.setVisibility(View.INVISIBLE);
                    CommonUtilsKt.checkNotNullWithName(tvAppName, "tvAppName");
                    tvAppName.setVisibility(View.INVISIBLE);
                    root.setBackgroundResource(R.drawable.bg_radius_primary20);
                } else {
                    CommonUtilsKt.checkNotNullWithName(ivApp, "ivApp");
                    ViewUtils.visible(ivApp);
                    CommonUtilsKt.checkNotNullWithName(tvAppName, "tvAppName");
                    ViewUtils.visible(tvAppName);
                    tvAppName.setText(appName);
                    root.setBackground(null);
                }
                break;
            }
            case 2: {
                LanguageItemBinding binding = (LanguageItemBinding) holderView;
                LanguageContent language = (LanguageContent) rawData;

                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                AppCompatImageView imgLan = binding.imgLan;

                // Any exception from the Glide call falls back to hiding the flag, the same as a
                // null iconId. INVISIBLE keeps the flag's space, so names stay aligned.
                try {
                    Number iconId = language.iconId;
                    if (iconId != null) {
                        com.bumptech.glide.Glide.with(context).load(Integer.valueOf(iconId.intValue())).into(imgLan);
                        ViewUtils.visible(imgLan);

                    } else {
                        CommonUtilsKt.checkNotNullWithName(imgLan, "imgLan");
                        imgLan.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    CommonUtilsKt.checkNotNullWithName(imgLan, "imgLan");
                    imgLan.setVisibility(View.INVISIBLE);
                }

                TextView tvName = binding.tvName;
                int nameId = language.nameId;
                // A nameId of -1 means no string resource. The name then comes from the locale's
                // display language, rendered in the device's default locale.
                if (nameId != -1) {
                    tvName.setText(context.getString(nameId));
                } else {
                    tvName.setText(language.locale.getDisplayLanguage());
                }

                View root = binding.getRoot();
                root.setSelected(language.isSelected);
                // The two gravity values swap for the Arabic entry. As a result, it aligns
                // opposite to every other row in both layout directions.
                if (ViewUtils.isRtl(root)) {
                    if (CommonUtilsKt.areEqual(language, LanguageList.arabic)) {
                        tvName.setGravity(8388627);
                    } else {
                        tvName.setGravity(8388629);
                    }
                } else if (CommonUtilsKt.areEqual(language, LanguageList.arabic)) {
                    tvName.setGravity(8388629);
                } else {
                    tvName.setGravity(8388627);
                }

                // Selected rows get white text and unselected rows black. Both branches run every
                // bind, so a row bound again never keeps a stale color.
                if (language.isSelected) {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
                }

                // The two listeners differ only in the last argument, 0 for the check icon and 1
                // for the whole row. Both capture itemIndex as it was at bind time.
                ClickListener checkListener = new ClickListener(this, itemIndex, 0);
                binding.radCheck.setOnClickListener(checkListener);
                root.setOnClickListener(new ClickListener(this, itemIndex, 1));
                break;
            }
            case 3: {
                ConvertedFileBinding binding = (ConvertedFileBinding) holderView;
                FolderFile item = (FolderFile) rawData;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");
                // item.icon is an int passed to Glide as an Integer, which Glide loads as a
                // resource id.
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(item.icon)).into(binding.ivIcon);
                Number name = item.name;
                // A null name gives null text, which a TextView shows as empty.
                String nameText = name != null ? context.getString(name.intValue()) : null;
                binding.tvContent.setText(nameText);
                TextView tvCount = binding.tvCount;
                FileType type = item.type;
                // ZIP and IMAGE items label their size with the folder string, and every other
                // type with the files string. For example, an IMAGE item of size 3 shows "3 "
                // followed by the folder text.
                if (type != FileType.ZIP && type != FileType.IMAGE) {
                    tvCount.setText(item.size + " " + context.getString(R.string.files));
                } else {
                    tvCount.setText(item.size + " " + context.getString(R.string.folder));
                }
                // For this type the info frame is always hidden and the count always shown.
                FrameLayout frInfo = binding.frInfo;
                CommonUtilsKt.checkNotNullWithName(frInfo, "frInfo");
                ViewUtils.gone(frInfo);
                CommonUtilsKt.checkNotNullWithName(tvCount, "tvCount");
                ViewUtils.visible(tvCount);
                break;
            }
            default: {
                SplitItemBinding binding = (SplitItemBinding) holderView;
                SplitOption fileItem = (SplitOption) rawData;
                CommonUtilsKt.checkNotNullParameter(binding, "binding");

                binding.tvTitle.setText(fileItem.title);
                binding.tvContent.setText(fileItem.content);

                // Selection shows only through the icon's selected state. No image is swapped
                // here.
                binding.ivSelect.setSelected(fileItem.selected);
            }
        }
    }

    // Locale of the selected language, English when none is selected
    public final Locale getSelectedLocale() {
        // The loop does not stop at the first match, so with several selected items the last one
        // wins. dataSnapshot must hold LanguageContent items, as for viewType 2; otherwise the
        // element cast throws ClassCastException.
        Locale locale = new Locale("en");

        for (LanguageContent language : (ArrayList<LanguageContent>) (ArrayList) dataSnapshot) {
            if (language.isSelected) {
                locale = language.locale;
            }
        }

        return locale;
    }

    /**
     * Sets isSelected to true on the item at selectedIndex and false on every other item. An index
     * outside the list clears all of them, after which getSelectedLocale returns English.
     */
    public final void setSelectedIndex(int selectedIndex) {
        int index = 0;

        for (Iterator iterator = this.dataSnapshot.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // This check trips only if the counter overflows past Integer.MAX_VALUE items.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ((LanguageContent) item).isSelected = index == selectedIndex;
        }

        // A full refresh is needed because two rows change at once: the old selection and the new
        // one. Rebinding them updates their colors and selected states.
        notifyDataSetChanged();
    }

    /**
     * Unlike the one-argument constructor, this one calls DocListAdapter's no-argument constructor
     * and passes it no list.
     */
    public MultiItemAdapter(int viewType, int variant) {
        super();
        this.viewType = viewType;
    }
}
