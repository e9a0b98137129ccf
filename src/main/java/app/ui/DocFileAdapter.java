/*
 * Binds DocFile rows in the item_file_detail layout for a list adapter based on DocListAdapter.
 * Binding covers a search-highlighted name, the modification time, a thumbnail or type icon, and
 * selection, favourite and more controls. Taps are routed through FileItemClickListener,
 * FileItemLongClickListener and LayoutDetailClickListener to the callbacks given to the
 * constructor, each time with the row's DocFile and its bound position. Selection flags live on
 * the DocFile objects in dataSnapshot. selectionMode decides which controls a row shows, and
 * allSelected records the select-all state used by toggleSelectAll.
 */
package app.ui;

import app.ui2.DocListAdapter;
import app.ui2.WrapData;

import app.adstate.AdResource;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import databinding.ItemFileDetailBinding;
import app.databinding.NativeLoadingBinding;

import app.documents.DocTypes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.detail.handlers.DocFileActionHandler;



import prefs.FileNameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import androidx.viewbinding.ViewBindings;

import app.launch.TextNormalizer;

import app.util.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class DocFileAdapter extends DocListAdapter {
    /**
     * Written by areAllSelected and flipped by toggleSelectAll; toggleSelectAll flips the stored
     * value, so call areAllSelected first when rows were selected one by one.
     */
    public boolean allSelected;
    /**
     * Called with the DocFile, its position and the clicked view when the more button is tapped on
     * an existing file.
     */
    public final Function3 onMoreClick;
    /**
     * Called with the DocFile and its position when the row body is tapped on an existing file.
     */
    public final Function2 onFileActionClick;
    /**
     * Called with the DocFile when the row body is long-pressed on an existing file.
     */
    public final Function1 onFileLongClick;
    /**
     * Called with the DocFile and its position when the favourite button (listener action 0) is
     * tapped on an existing file.
     */
    public final Function2 onFileClick;
    /**
     * Called with the position each time an ad row is bound, before the base class binds it.
     */
    public final Function1 onSelectionChanged;
    /**
     * Always true, so every bound row gets a long-click listener.
     */
    public final boolean longClickEnabled = true;
    public boolean selectionMode;
    /**
     * Empty means no highlighting; bindItem replaces it with its normalized, lowercased form.
     */
    public String searchQuery = "";

    /**
     * Argument order maps to long click, more button, favourite button, row tap and ad-row
     * binding.
     */
    public DocFileAdapter(Function1 actionListener, DocFileActionHandler docFileActionHandler, Function2 itemActionListener, Function2 itemActionListener2, Function1 actionListener2) {
        super();
        this.onFileLongClick = actionListener;
        this.onMoreClick = docFileActionHandler;
        this.onFileClick = itemActionListener;
        this.onFileActionClick = itemActionListener2;
        this.onSelectionChanged = actionListener2;
    }

    @Override
    public final void bindAdView(int i, Context context, NativeLoadingBinding nativeLoadingBinding, AdResource adHolder) {
        this.onSelectionChanged.invoke(Integer.valueOf(i));
        super.bindAdView(i, context, nativeLoadingBinding, adHolder);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        ItemFileDetailBinding binding = (ItemFileDetailBinding) viewBinding;
        DocFile data = (DocFile) obj;
        binding.ivMore.setImageResource(R.drawable.icon_more_option);
        // Built from the stored path and used for the existence checks, the modification time and
        // the thumbnail.
        File file = new File(data.getFile());
        String fileName = data.getFileName();
        SpannableString spannableString = new SpannableString(fileName);
        // The name and the query are normalized the same way and lowercased with Locale.ROOT, so
        // matching ignores case the same way on every device locale.
        String lowerCase = TextNormalizer.normalize2(fileName).toLowerCase(Locale.ROOT);
        String lowerCase2 = TextNormalizer.normalize2(this.searchQuery).toLowerCase(Locale.ROOT);
        // Storing the normalized query means later rows compare against the same form.
        this.searchQuery = lowerCase2;
        // Highlight every occurrence of the current search query in the file name.
        if (!Intrinsics.areEqual(lowerCase2, "")) {
            try {
                // Pattern.quote makes the query literal, so "a.b" matches only the text "a.b";
                // findAll returns matches that do not overlap.
                Iterator it = new Regex(Pattern.quote(this.searchQuery)).findAll(lowerCase, 0).iterator();
                while (it.hasNext()) {
                    MatchResult match = (MatchResult) it.next();
                    // The match range is inclusive, so one is added for setSpan's exclusive end:
                    // "report" in "my report" spans 3..8, giving a span from 3 to 9.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary1)), match.getRange().getFirst(), match.getRange().getLast() + 1, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.tevName.setText(spannableString);
        // File.lastModified returns 0 for a missing file, so such rows show the formatted value of
        // 0.
        String format = DateFormatter.format(file.lastModified());
        TextView textView = binding.tevTime;
        textView.setText(format);
        if (data.isSelected()) {
            FrameLayout layoutSelected = binding.layoutSelected;
            ViewUtils.show(layoutSelected);
        } else {
            FrameLayout layoutSelected2 = binding.layoutSelected;
            ViewUtils.hide(layoutSelected2);
        }
        int idType = data.getIdType();
        DocType docType = DocTypes.ALL;
        RoundedImageView imgDoc = binding.imgDoc;
        // When idType is not 6, a null icon source leaves the image view as it was.
        if (idType != 6) {
            Number iconSource = data.getIconSource();
            if (iconSource != null) {
                imgDoc.setImageResource(iconSource.intValue());
            }
        } else {
            // Image files show a rounded thumbnail of the file itself.
            RequestBuilder options = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(file.getPath()).placeholder(2131231273)).override(128, 128);
            ((RequestBuilder) options.fitCenter()).into(imgDoc);
            imgDoc.setCornerRadius(4.0f);
        }
        if (file.exists()) {
            FrameLayout btnMore = binding.btnMore;
            ViewUtils.show(btnMore);
        } else {
            FrameLayout btnMore2 = binding.btnMore;
            // Visibility 4 is View.INVISIBLE, which hides the button but keeps its space in the
            // layout.
            btnMore2.setVisibility(4);
        }
        // Selection mode hides the more button even when the file exists; otherwise the more
        // button shows only for an existing file.
        if (this.selectionMode) {
            FrameLayout btnSelect = binding.btnSelect;
            ViewUtils.show(btnSelect);
            FrameLayout btnFavorite = binding.btnFavorite;
            ViewUtils.hide(btnFavorite);
            FrameLayout btnMore3 = binding.btnMore;
            ViewUtils.hide(btnMore3);
        } else {
            FrameLayout btnSelect2 = binding.btnSelect;
            ViewUtils.hide(btnSelect2);
            FrameLayout btnFavorite2 = binding.btnFavorite;
            ViewUtils.show(btnFavorite2);
            FrameLayout btnMore4 = binding.btnMore;
            if (file.exists()) {
                ViewUtils.show(btnMore4);
            }
        }
        // The activated state carries the selected and favourite flags to the views' state-based
        // drawables.
        binding.btnSelect.setActivated(data.isSelected());
        binding.imgFavorite.setActivated(data.isFavorite());
        FrameLayout btnFavorite3 = binding.btnFavorite;
        // Action 0 makes the favourite button's listener; action 1 below makes the more button's.
        // Both capture the position at bind time.
        FileItemClickListener fileItemClickListener = new FileItemClickListener(file, this, data, i, 0);
        FrameLayout btnMore5 = binding.btnMore;
        btnFavorite3.setOnClickListener(fileItemClickListener);
        btnMore5.setOnClickListener(new FileItemClickListener(file, this, data, i, 1));
        ConstraintLayout layoutDetail = binding.layoutDetail;
        if (this.longClickEnabled) {
            layoutDetail.setOnLongClickListener(new FileItemLongClickListener(file, this, data));
        }
        // Row taps go through ViewUtils.setOnClick with a Function1 rather than a
        // View.OnClickListener.
        ViewUtils.setOnClick(layoutDetail, new LayoutDetailClickListener(file, this, data, i));
    }

    /**
     * Inflates item_file_detail and looks up each required child in a fixed order. missingId
     * always holds the id being looked up, so when a lookup returns null the exception names that
     * view. The binding is returned only if every view is found.
     */
    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        View inflate = FileNameUtils.inflate(parent, "parent", R.layout.item_file_detail, parent, false);
        int missingId = R.id.btnFavorite;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnFavorite);
        if (frameLayout != null) {
            missingId = R.id.btn_more;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_more);
            if (frameLayout2 != null) {
                missingId = R.id.btnSelect;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnSelect);
                if (frameLayout3 != null) {
                    missingId = R.id.guideline4;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4)) != null) {
                        missingId = R.id.img_doc;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.img_doc);
                        if (roundedImageView != null) {
                            missingId = R.id.img_favorite;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_favorite);
                            if (appCompatImageView != null) {
                                missingId = R.id.ivMore;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivMore);
                                if (imageView != null) {
                                    missingId = R.id.layoutDetail;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutDetail);
                                    if (constraintLayout != null) {
                                        missingId = R.id.layout_selected;
                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_selected);
                                        if (frameLayout4 != null) {
                                            missingId = R.id.tev_name;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_name);
                                            if (textView != null) {
                                                missingId = R.id.tev_time;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_time);
                                                if (textView2 != null) {
                                                    missingId = R.id.tvHeader;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHeader);
                                                    if (textView3 != null) {
                                                        missingId = R.id.view;
                                                        View find = ViewBindings.findChildViewById(inflate, R.id.view);
                                                        if (find != null) {
                                                            return new ItemFileDetailBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, frameLayout3, roundedImageView, appCompatImageView, imageView, constraintLayout, frameLayout4, textView, textView2, textView3, find);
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
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean areAllSelected() {
        // An empty snapshot yields true, because the loop is skipped.
        ArrayList arrayList = this.dataSnapshot;
        boolean isCollection = arrayList instanceof Collection;
        boolean result = true;
        if (!isCollection || !arrayList.isEmpty()) {
            Iterator iterator = arrayList.iterator();
            // Stops at the first unselected entry: [selected, unselected, selected] yields false
            // after the second item.
            do {
                if (iterator.hasNext()) {
                    if (!((DocFile) iterator.next()).isSelected()) {
                        result = false;
                        break;
                    }
                } else {
                    break;
                }
            } while (result);
        }
        this.allSelected = result;
        return result;
    }

    /**
     * Returns a new list of the selected snapshot entries in snapshot order, or an empty list if
     * none are selected.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.dataSnapshot.iterator();
        while (it.hasNext()) {
            DocFile item = (DocFile) it.next();
            if (item.isSelected()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Flips the stored flag and writes it to every snapshot entry: from false, every file becomes
     * selected. All rows are then rebound.
     */
    public final void toggleSelectAll() {
        this.allSelected = !this.allSelected;
        Iterator it = this.dataSnapshot.iterator();
        while (it.hasNext()) {
            DocFile item = (DocFile) it.next();
            item.setIsSelected(this.allSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * Refreshes the row wrapping the given file; when no row wraps it, copies its favourite flag
     * to every snapshot entry with the same path.
     */
    public final void updateFile(DocFile docFile) {
        // Finds the first row whose wrapped value equals the given DocFile under DocFile's
        // equality.
        List items = this.items;
        // Any exception during the lookup or the updates is swallowed, so entries changed before
        // it keep their changes.
        try {
            Iterator iterator = ((Iterable) items).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((WrapData) found).value, docFile));
            // With no match, found is null, and the index is -1 unless the list holds a null
            // entry.
            int indexOf = CollectionsKt.indexOf(items, (WrapData) found);
            if (indexOf != -1) {
                notifyItemChanged(indexOf);
                return;
            }
            int i = 0;
            for (Object obj : this.dataSnapshot) {
                int i2 = i + 1;
                // Index overflow guard.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DocFile docFile2 = (DocFile) obj;
                // Entries are matched by path, so several snapshot entries with the same path all
                // receive the favourite flag.
                if (Intrinsics.areEqual(docFile2.getFile(), docFile.getFile())) {
                    docFile2.setIsFavorite(docFile.isFavorite());
                    updateItem(docFile2);
                }
                i = i2;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turning selection off clears every snapshot entry's flag, while turning it on keeps existing
     * flags. allSelected is left as it is, and all rows are rebound either way.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        if (!enabled) {
            Iterator it = this.dataSnapshot.iterator();
            while (it.hasNext()) {
                ((DocFile) it.next()).setIsSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
