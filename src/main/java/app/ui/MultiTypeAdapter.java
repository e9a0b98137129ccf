/*
 * A list adapter built on DocListAdapter that renders one of four item layouts, fixed at
 * construction by kind: menu options, selectable images, tools or document files.
 * createAdViewHolder inflates the matching layout and builds its binding, and it throws when a
 * required child view is missing. bindItem fills that binding from one item and wires click,
 * long-click and switch handlers. getSelectedItems scans the inherited dataSnapshot for selected
 * images or files. selectionMode is read while rows are bound, so a change to it appears only in
 * rows bound afterwards.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import app.databinding.FileDetailGridBinding;
import app.databinding.FileItemBinding;
import app.databinding.SettingItemBinding;
import app.databinding.ToolItemBinding;
import app.dialogs.ActionLambda;
import app.documents.DocTypes;
import app.documents.MenuOption;
import app.documents.OptionType;
import app.filetools.ToolFile;
import app.files.adapter.LongClickListener;
import prefs.FileNameUtils;
import app.launch.TextNormalizer;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import app.util.DateFormatter;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import views.ViewUtils;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewTheme;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.bumptech.glide.RequestBuilder;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class MultiTypeAdapter extends DocListAdapter {
  /**
   * Used when binding options and files. For options it activates the bookmark icon. For files it
   * swaps the single-select mark for the multi-select mark.
   */
  public boolean selectionMode;
  /** Images (kind 1): whether select-all is on (ActionClickListener 22 toggles it). */
  public boolean isSelectionMode;
  // Item layout bound by this adapter: 0 options, 1 images, 2 tools, anything else files.
  public final int kind;
  // The item listener for kinds 0-2, the search query for the file list.
  public Object extra;

  /**
   * Constructor for kinds 0 to 2. The listener is stored in extra as given, and the adapter starts
   * with an empty ArrayList.
   */
  public MultiTypeAdapter(int kind, Function1 listener) {
    super(new java.util.ArrayList(), true);
    this.kind = kind;
    this.extra = listener;
  }

  /**
   * Casts viewHolder and item to the types for this adapter's kind, so a binding from another
   * kind's layout throws ClassCastException. context supplies the strings and colors and is used
   * for Glide loading.
   */
  @Override
  public final void bindItem(ViewBinding viewHolder, Object item, int position, Context context) {
    int viewKind = this.kind;
    switch (viewKind) {
      case 0:
        SettingItemBinding settingItemBinding = (SettingItemBinding) viewHolder;
        MenuOption menuOption = (MenuOption) item;
        CommonUtilsKt.checkNotNullParameter(settingItemBinding, "binding");
        int iconRes = menuOption.icon;
        ImageViewTheme imageViewTheme = settingItemBinding.icon;
        imageViewTheme.setImageResource(iconRes);
        String string = context.getString(menuOption.name);
        TextView textView = settingItemBinding.content;
        textView.setText(string);
        int icon1Res = menuOption.icon1;
        ImageView imageView = settingItemBinding.icon1;
        // A zero icon1 resource means the row has no trailing icon. Visibility is set on both
        // paths, so the view's state depends only on this item.
        if (icon1Res != 0) {
          CommonUtilsKt.checkNotNullExpressionValue(imageView, "ivIcon1");
          ViewUtils.show(imageView);
          imageView.setImageResource(icon1Res);
        } else {
          CommonUtilsKt.checkNotNullExpressionValue(imageView, "ivIcon1");
          ViewUtils.hide(imageView);
        }
        OptionType optionType = OptionType.BOOKMARK;
        OptionType optionType2 = menuOption.type;
        // The icon is activated only for a BOOKMARK option while selectionMode is true. Any other
        // type, or selectionMode false, clears the activated state.
        imageViewTheme.setActivated(optionType2 == optionType && this.selectionMode);
        SwitchCompat switchCompat = settingItemBinding.switchView;
        // Only KEEP_SCREEN_ON shows the switch. Its checked state comes from isCheck, and changes
        // go to a kind-0 CheckedListener built with this option.
        if (optionType2 == OptionType.KEEP_SCREEN_ON) {
          CommonUtilsKt.checkNotNullExpressionValue(switchCompat, "sw");
          ViewUtils.show(switchCompat);
          switchCompat.setChecked(menuOption.isCheck);
          switchCompat.setOnCheckedChangeListener(new CheckedListener(menuOption, 0));
        } else {
          CommonUtilsKt.checkNotNullExpressionValue(switchCompat, "sw");
          ViewUtils.hide(switchCompat);
        }
        int icon2Res = menuOption.icon2;
        ImageView imageView2 = settingItemBinding.icon2;
        // A non-zero icon2 shows the icon and routes its clicks to ActionLambda 3 with this
        // option. A zero icon2 hides the view and returns without attaching a handler.
        if (icon2Res != 0) {
          CommonUtilsKt.checkNotNullExpressionValue(imageView2, "ivIcon2");
          ViewUtils.show(imageView2);
          imageView2.setImageResource(icon2Res);
          ViewUtils.setOnClick(imageView2, new ActionLambda(3, this, menuOption));
          return;
        }
        CommonUtilsKt.checkNotNullExpressionValue(imageView2, "ivIcon2");
        ViewUtils.hide(imageView2);
        return;
      case 1:
        FileDetailGridBinding fileDetailGridBinding = (FileDetailGridBinding) viewHolder;
        Image image = (Image) item;
        CommonUtilsKt.checkNotNullParameter(fileDetailGridBinding, "binding");
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(image.getUrl())).placeholder(
                            R.drawable.ic_file_more_option_information)).into(fileDetailGridBinding.imgDoc);
        FrameLayout frameLayout = fileDetailGridBinding.frColor;
        TextView textView2 = fileDetailGridBinding.tvNumber;
        CommonUtilsKt.checkNotNullExpressionValue(textView2, "tvNumber");
        // Image cells always show the number label and the select button, and always hide the
        // favorite and more buttons.
        ViewUtils.show(textView2);
        FrameLayout frameLayout2 = fileDetailGridBinding.btnSelect;
        CommonUtilsKt.checkNotNullExpressionValue(frameLayout2, "btnSelect");
        ViewUtils.show(frameLayout2);
        FrameLayout frameLayout3 = fileDetailGridBinding.btnFavorite;
        CommonUtilsKt.checkNotNullExpressionValue(frameLayout3, "btnFavorite");
        ViewUtils.hide(frameLayout3);
        FrameLayout frameLayout4 = fileDetailGridBinding.btnMore;
        CommonUtilsKt.checkNotNullExpressionValue(frameLayout4, "btnMore");
        ViewUtils.hide(frameLayout4);
        // The label is the image id as text; for example, id 5 shows "5".
        textView2.setText(String.valueOf(image.getId()));
        fileDetailGridBinding.ivCheck.setActivated(image.isSelect());
        FrameLayout frameLayout5 = fileDetailGridBinding.frColorFull;
        // Selected images hide frColor and show frColorFull, and unselected images do the reverse,
        // so exactly one of the two overlays is visible.
        if (image.isSelect()) {
          CommonUtilsKt.checkNotNullExpressionValue(frameLayout, "frColor");
          ViewUtils.hide(frameLayout);
          CommonUtilsKt.checkNotNullExpressionValue(frameLayout5, "frColorFull");
          ViewUtils.show(frameLayout5);
        } else {
          CommonUtilsKt.checkNotNullExpressionValue(frameLayout, "frColor");
          ViewUtils.show(frameLayout);
          CommonUtilsKt.checkNotNullExpressionValue(frameLayout5, "frColorFull");
          ViewUtils.hide(frameLayout5);
        }
        // A long press goes to LongClickListener mode 1 with this adapter and this image.
        LongClickListener longClickListener = new LongClickListener(this, image, 1);
        fileDetailGridBinding.root.setOnLongClickListener(longClickListener);
        return;
      case 2:
        ToolItemBinding toolItemBinding = (ToolItemBinding) viewHolder;
        ToolFile toolFile = (ToolFile) item;
        CommonUtilsKt.checkNotNullParameter(toolItemBinding, "binding");
        // The tool icon is a drawable resource id, boxed as an Integer for Glide.
        com.bumptech.glide.Glide.with(context).load(Integer.valueOf(toolFile.icon)).into(toolItemBinding.icon);
        toolItemBinding.name.setText(context.getString(toolFile.name));
        AppCompatImageView appCompatImageView = toolItemBinding.ivInfo;
        CommonUtilsKt.checkNotNullExpressionValue(appCompatImageView, "ivInfo");
        ViewUtils.setTint(appCompatImageView, 0, 3);
        boolean showInfo = toolFile.isInfo;
        View view = toolItemBinding.frInfo;
        // When isInfo is false, frInfo is set to INVISIBLE (4) rather than GONE, so it still takes
        // up its space. The click handler is attached in both cases.
        if (showInfo) {
          CommonUtilsKt.checkNotNullExpressionValue(view, "frInfo");
          ViewUtils.show(view);
        } else {
          CommonUtilsKt.checkNotNullExpressionValue(view, "frInfo");
          view.setVisibility(4);
        }
        CommonUtilsKt.checkNotNullExpressionValue(view, "frInfo");
        // Clicks on the info area go to ActionLambda 7 with this tool.
        ViewUtils.setOnClick(view, new ActionLambda(7, this, toolFile));
        return;
      default:
        FileItemBinding fileItemBinding = (FileItemBinding) viewHolder;
        DocFile docFile = (DocFile) item;
        CommonUtilsKt.checkNotNullParameter(fileItemBinding, "binding");
        // The File built from the stored path provides the thumbnail path and the size in bytes.
        File file = new File(docFile.getFile());
        String fileName = docFile.getFileName();
        SpannableString spannableString = new SpannableString(fileName);
        // Both the name and the query are normalized with normalize2 and lowercased with
        // Locale.ROOT, so matching ignores case the same way under any device locale.
        String normalize = TextNormalizer.normalize2(fileName);
        Locale locale = Locale.ROOT;
        String lowerCase = normalize.toLowerCase(locale);
        CommonUtilsKt.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // extra is cast to String here, so the file branch needs a String query in extra, as the
        // no-argument constructor sets. The normalized, lowercased query is written back to extra
        // and reused by later binds.
        String lowerCase2 = TextNormalizer.normalize2((String) extra).toLowerCase(locale);
        CommonUtilsKt.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        extra = lowerCase2;
        // An empty query skips highlighting and the name is shown plain.
        if (!CommonUtilsKt.areEqual(lowerCase2, "")) {
          try {
            // Highlight every occurrence of the query in the file name
            Iterator it = new Regex(java.util.regex.Pattern.quote((String) extra)).findAll(lowerCase, 0).iterator();
            while (it.hasNext()) {
              MatchResult match = (MatchResult) it.next();
              // Kotlin ranges are inclusive, so getLast() + 1 gives the exclusive end that setSpan
              // expects. For example, "doc" in "my doc.pdf" matches 3..5 and is spanned from 3 to
              // 6.
              spannableString.setSpan(new ForegroundColorSpan(
                                              ContextCompat.getColor(context, R.color.primary1)),
                      match.getRange().getFirst(), match.getRange().getLast() + 1, 0);
            }
          } catch (Exception e) {
            // Any failure while matching or setting spans is printed, and the name is still shown
            // with whatever spans were already set.
            e.printStackTrace();
          }
        }
        fileItemBinding.name.setText(spannableString);
        int idType = docFile.getIdType();
        DocType docType = DocTypes.ALL;
        RoundedImageView roundedImageView = fileItemBinding.image;
        // Type id 6 gets a Glide thumbnail of the file itself at 128 by 128 px, centered inside,
        // with square corners. Other types use the icon resource, and a null icon leaves the image
        // view as it was.
        if (idType != 6) {
          Number iconSource = docFile.getIconSource();
          if (iconSource != null) {
            roundedImageView.setImageResource(iconSource.intValue());
          }
        } else {
          RequestBuilder request =
                  (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context)
                                  .load(file.getPath()))
                          .placeholder(R.drawable.ic_file_more_option_information)).override(128, 128);
          request.getClass();
          ((RequestBuilder) request.centerInside()).into(roundedImageView);
          roundedImageView.setCornerRadius(0.0f);
        }
        boolean multiSelect = this.selectionMode;
        View view2 = fileItemBinding.ivSelect;
        View view3 = fileItemBinding.ivMutilSelect;
        // In selection mode the multi-select mark is shown and activated from isSelected.
        // Otherwise the single mark is shown and its selected state is used instead.
        if (multiSelect) {
          CommonUtilsKt.checkNotNullExpressionValue(view3, "ivMutilSelect");
          ViewUtils.show(view3);
          CommonUtilsKt.checkNotNullExpressionValue(view2, "ivSelect");
          ViewUtils.hide(view2);
          view3.setActivated(docFile.isSelected());
        } else {
          CommonUtilsKt.checkNotNullExpressionValue(view3, "ivMutilSelect");
          ViewUtils.hide(view3);
          CommonUtilsKt.checkNotNullExpressionValue(view2, "ivSelect");
          ViewUtils.show(view2);
          view2.setSelected(docFile.isSelected());
        }
        // Passes the access time formatted by DateFormatter, a " | " separator and the file length
        // formatted by the system Formatter to FileNameUtils.join to build the time label.
        String join = FileNameUtils.join(DateFormatter.format(docFile.getAccessTime()), " | ",
                Formatter.formatFileSize(context, file.length()));
        fileItemBinding.time.setText(join);
        return;
    }
  }

  /**
   * Inflates the row layout for this kind without attaching it to the parent, then looks up each
   * required child in turn. The first child that is missing ends the chain, and its resource name
   * goes into a NullPointerException.
   */
  @Override
  public final ViewBinding createAdViewHolder(ViewGroup viewGroup) {
    switch (this.kind) {
      case 0:
        View inflateLayout = FileNameUtils.inflateLayout(
            viewGroup, "parent", R.layout.item_option, viewGroup, false);
        // missingId is advanced before each lookup, so at the throw it names exactly the view that
        // was not found. Guidelines are only checked for presence and are not kept in the binding.
        int missingId = R.id.guideline1;
        if (((Guideline) ViewBindings.findChildViewById(inflateLayout, R.id.guideline1)) != null) {
          missingId = R.id.guideline2;
          if (((Guideline) ViewBindings.findChildViewById(inflateLayout, R.id.guideline2)) != null) {
            missingId = R.id.ivIcon;
            ImageViewTheme imageViewTheme =
                (ImageViewTheme) ViewBindings.findChildViewById(inflateLayout, R.id.ivIcon);
            if (imageViewTheme != null) {
              missingId = R.id.ivIcon1;
              ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateLayout, R.id.ivIcon1);
              if (imageView != null) {
                missingId = R.id.ivIcon2;
                ImageView imageView2 =
                    (ImageView) ViewBindings.findChildViewById(inflateLayout, R.id.ivIcon2);
                if (imageView2 != null) {
                  missingId = R.id.sw;
                  SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflateLayout, R.id.sw);
                  if (switchCompat != null) {
                    missingId = R.id.tvContent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvContent);
                    if (textView != null) {
                      return new SettingItemBinding(
                          (ConstraintLayout) inflateLayout, imageViewTheme, imageView, imageView2, switchCompat, textView);
                    }
                  }
                }
              }
            }
          }
        }
        String resourceName = inflateLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      // Image cells delegate to FileDetailGridBinding.inflate, using an inflater taken from the
      // parent's context.
      case 1:
        CommonUtilsKt.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return FileDetailGridBinding.inflate(from, viewGroup);
      case 2:
        View inflateLayout2 = FileNameUtils.inflateLayout(
            viewGroup, "parent", R.layout.item_tool, viewGroup, false);
        // Uses the same chain for item_tool. guideline4, layout_detail, tev_label and tvNumber
        // must exist, but they are not passed to ToolItemBinding.
        int missingId2 = R.id.frInfo;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateLayout2, R.id.frInfo);
        if (frameLayout != null) {
          missingId2 = R.id.guideline4;
          if (((Guideline) ViewBindings.findChildViewById(inflateLayout2, R.id.guideline4)) != null) {
            missingId2 = R.id.ivIcon;
            RoundedImageView roundedImageView =
                (RoundedImageView) ViewBindings.findChildViewById(inflateLayout2, R.id.ivIcon);
            if (roundedImageView != null) {
              missingId2 = R.id.ivInfo;
              AppCompatImageView appCompatImageView =
                  (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout2, R.id.ivInfo);
              if (appCompatImageView != null) {
                missingId2 = R.id.layout_detail;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflateLayout2, R.id.layout_detail)) != null) {
                  missingId2 = R.id.layout_label;
                  FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflateLayout2, R.id.layout_label);
                  if (frameLayout2 != null) {
                    missingId2 = R.id.layout_selected;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflateLayout2, R.id.layout_selected);
                    if (frameLayout3 != null) {
                      missingId2 = R.id.tev_label;
                      if (((TextView) ViewBindings.findChildViewById(inflateLayout2, R.id.tev_label)) != null) {
                        missingId2 = R.id.tev_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateLayout2, R.id.tev_name);
                        if (textView3 != null) {
                          missingId2 = R.id.tvNumber;
                          if (((TextView) ViewBindings.findChildViewById(inflateLayout2, R.id.tvNumber)) != null) {
                            missingId2 = R.id.view;
                            View findView = ViewBindings.findChildViewById(inflateLayout2, R.id.view);
                            if (findView != null) {
                              return new ToolItemBinding(
                                  (ConstraintLayout) inflateLayout2, frameLayout, roundedImageView, appCompatImageView, frameLayout2, frameLayout3, textView3, findView);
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
        String resourceName2 = inflateLayout2.getResources().getResourceName(missingId2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
      default:
        View inflateLayout3 = FileNameUtils.inflateLayout(
            viewGroup, "parent", R.layout.item_file_convertl, viewGroup, false);
        // File rows inflate item_file_convertl. guideline4, layout_detail and tev_label are
        // checked but not kept in FileItemBinding.
        int missingId3 = R.id.btnSelect;
        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflateLayout3, R.id.btnSelect);
        if (frameLayout4 != null) {
          missingId3 = R.id.guideline4;
          if (((Guideline) ViewBindings.findChildViewById(inflateLayout3, R.id.guideline4)) != null) {
            missingId3 = R.id.img_doc;
            RoundedImageView roundedImageView2 =
                (RoundedImageView) ViewBindings.findChildViewById(inflateLayout3, R.id.img_doc);
            if (roundedImageView2 != null) {
              missingId3 = R.id.ivMutilSelect;
              AppCompatImageView appCompatImageView2 =
                  (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout3, R.id.ivMutilSelect);
              if (appCompatImageView2 != null) {
                missingId3 = R.id.ivSelect;
                AppCompatImageView appCompatImageView3 =
                    (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout3, R.id.ivSelect);
                if (appCompatImageView3 != null) {
                  missingId3 = R.id.layout_detail;
                  if (((ConstraintLayout) ViewBindings.findChildViewById(inflateLayout3, R.id.layout_detail)) != null) {
                    missingId3 = R.id.layout_label;
                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflateLayout3, R.id.layout_label);
                    if (frameLayout5 != null) {
                      missingId3 = R.id.layout_selected;
                      FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(inflateLayout3, R.id.layout_selected);
                      if (frameLayout6 != null) {
                        missingId3 = R.id.tev_label;
                        if (((TextView) ViewBindings.findChildViewById(inflateLayout3, R.id.tev_label)) != null) {
                          missingId3 = R.id.tev_name;
                          TextView textView6 = (TextView) ViewBindings.findChildViewById(inflateLayout3, R.id.tev_name);
                          if (textView6 != null) {
                            missingId3 = R.id.tev_time;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflateLayout3, R.id.tev_time);
                            if (textView7 != null) {
                              return new FileItemBinding(
                                  (ConstraintLayout) inflateLayout3, frameLayout4, roundedImageView2, appCompatImageView2, appCompatImageView3, frameLayout5, frameLayout6, textView6, textView7);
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
        String resourceName3 = inflateLayout3.getResources().getResourceName(missingId3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }
  }

  /**
   * Returns a new list holding the selected items of dataSnapshot in list order, or an empty list
   * when nothing is selected. Kind 1 tests Image.isSelect, and every other kind casts to DocFile,
   * so call this only on image or file adapters.
   */
  public final ArrayList getSelectedItems() {
    switch (this.kind) {
      case 1:
        ArrayList selectedImages = new ArrayList();
        ArrayList images = (ArrayList) dataSnapshot;
        Iterator it = images.iterator();
        while (it.hasNext()) {
          Object next = it.next();
          if (((Image) next).isSelect()) {
            selectedImages.add(next);
          }
        }
        return selectedImages;
      default:
        ArrayList selectedFiles = new ArrayList();
        ArrayList files = (ArrayList) dataSnapshot;
        Iterator it2 = files.iterator();
        while (it2.hasNext()) {
          Object next2 = it2.next();
          if (((DocFile) next2).isSelected()) {
            selectedFiles.add(next2);
          }
        }
        return selectedFiles;
    }
  }

  /**
   * File-list constructor: kind 3 takes the default branches, and extra starts as an empty query,
   * so names are not highlighted until a query is set.
   */
  public MultiTypeAdapter() {
    super(new java.util.ArrayList(), true);
    this.kind = 3;
    this.extra = "";
  }
}
