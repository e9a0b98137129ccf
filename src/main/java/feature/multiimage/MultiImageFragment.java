/*
 * Shows the images in one directory as a selectable list and lets the user share or save the
 * selection. initView reads the directory path and a name from the arguments, sorts the
 * directory's files into Image items with ids 0, 1, 2 and so on, and hands them to a
 * MultiTypeAdapter. setupObservers wires share and save to FileActionHandler and select-all to an
 * ActionClickListener. updateSelectionState keeps the share and save buttons and the select-all
 * label in step with the adapter's selection. The directory is deleted when the fragment is
 * destroyed.
 */
package feature.multiimage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.documentreader.documentviewer.office.R;

import kotlin.collections.ArraysKt;

import databinding.FragmentMultiImageBinding;

import app.dialogs.ActionDispatcher;

import app.font.ItemComparator;

import app.handlers.ActionClickListener;

import app.ui.MultiTypeAdapter;

import app.ui2.DocListAdapter;

import app.ui2.ScreenInvoker;

import androidx.viewbinding.ViewBindings;

import app.util.CommonUtilsKt;

import views.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class MultiImageFragment extends HiltSupportFragment<FragmentMultiImageBinding> {
   /**
    * Holds the source directory from bundle_image_file; it is set in initView, and onDestroy
    * throws if initView never ran.
    */
   public File dirFile;
   /**
    * Holds the name from bundle_name_file; FileActionHandler uses it to choose the folder for
    * saved copies.
    */
   public String nameFile;
   public MultiTypeAdapter adapter;
   /**
    * Filled in initView, where each file's position in sorted order becomes its Image id.
    */
   public final ArrayList<Image> images = new ArrayList<>();
   public static final int ARG_POSITION = 0;
   public static final int DEFAULT_INDEX = 0;

   @Override
   public final FragmentMultiImageBinding createBinding() {
      // The view is inflated without a parent, so its root is the ConstraintLayout passed to the
      // binding.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_multi_image, null, false);
      // id tracks the view currently being checked. On the first missing view the chain falls
      // through with that id, and the exception below names it; for example, a layout without
      // tvSave ends with id = R.id.tvSave.
      int id = R.id.btn_back;
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
      if (btnBack != null) {
         id = R.id.btnSelectFile;
         // btnSelectFile, ivBack and tvHint are only checked for presence; the binding does not
         // keep them.
         if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSelectFile) != null) {
            id = R.id.ivBack;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBack) != null) {
               id = R.id.layout_title;
               LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
               if (layoutTitle != null) {
                  id = R.id.rcvFeature;
                  RecyclerView rcvFeature = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvFeature);
                  if (rcvFeature != null) {
                     id = R.id.tvHint;
                     if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHint) != null) {
                        id = R.id.tvSave;
                        TextView tvSave = (TextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                        if (tvSave != null) {
                           id = R.id.tvSelectAll;
                           TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectAll);
                           if (tvSelectAll != null) {
                              id = R.id.tvShare;
                              TextView tvShare = (TextView) ViewBindings.findChildViewById(view, R.id.tvShare);
                              if (tvShare != null) {
                                 id = R.id.tvTitleScreen;
                                 TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleScreen);
                                 if (tvTitleScreen != null) {
                                    return new FragmentMultiImageBinding((ConstraintLayout) view, btnBack, layoutTitle, rcvFeature,
                                            tvSave, tvSelectAll, tvShare, tvTitleScreen);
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
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void setupObservers() {
      this.setupAdLayout(((FragmentMultiImageBinding) this.getBinding()).btnBack, new ScreenInvoker(this, 20));
      TextView tvShare = ((FragmentMultiImageBinding) this.getBinding()).tvShare;
      CommonUtilsKt.checkNotNullWithName(tvShare, "tvShare");
      // Share and save use FileActionHandler codes 1 and 2, and both codes check the selection
      // again before acting.
      ViewUtils.setSafeClickListener(tvShare, new FileActionHandler(this, 1));
      TextView tvSave = ((FragmentMultiImageBinding) this.getBinding()).tvSave;
      CommonUtilsKt.checkNotNullWithName(tvSave, "tvSave");
      ViewUtils.setSafeClickListener(tvSave, new FileActionHandler(this, 2));
      ((FragmentMultiImageBinding) this.getBinding()).tvSelectAll.setOnClickListener(new ActionClickListener(this, 22));
   }

   @Override
   public final void initView(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      String imagePath;
      if (arguments != null) {
         // Both arguments are required: checkNotNull fails at once if bundle_image_file or
         // bundle_name_file is missing.
         imagePath = arguments.getString("bundle_image_file");
      } else {
         imagePath = null;
      }

      CommonUtilsKt.checkNotNull(imagePath);
      this.dirFile = new File(imagePath);
      Bundle nameArguments = this.getArguments();
      String name;
      if (nameArguments != null) {
         name = nameArguments.getString("bundle_name_file");
      } else {
         name = null;
      }

      CommonUtilsKt.checkNotNull(name);
      this.nameFile = name;
      ((FragmentMultiImageBinding) this.getBinding()).tvTitleScreen.setText(this.getString(R.string.select_file));
      FileActionHandler itemHandler = new FileActionHandler(this, 0);
      // Item taps use FileActionHandler code 0, which opens the tapped image.
      this.adapter = new MultiTypeAdapter(1, itemHandler);
      File dirFile = this.dirFile;
      if (dirFile == null) {
         CommonUtilsKt.throwUninitializedProperty("dirFile");
         throw null;
      }

      // listFiles returns null when the path is not a readable directory; images then stays empty
      // and the adapter receives an empty list.
      File[] files = dirFile.listFiles();
      ArrayList<Image> images = this.images;
      if (files != null) {
         int index = 0;
         // Files are sorted by ItemComparator(13) before ids are assigned, so ids follow that
         // order: the first sorted file gets id 0, the next id 1, and so on.
         for (Object item : ArraysKt.sortedWith(files, new ItemComparator(13))) {
            int nextIndex = index + 1;
            // The running index goes negative only after an int overflow, which throwIndexOverflow
            // reports.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            File file = (File) item;
            Object creator = Image.CREATOR;
            String path = file.getPath();
            CommonUtilsKt.checkNotNullWithName(path, "getPath(...)");
            images.add(new Image(index, path, null, false, false, 252));
            index = nextIndex;
         }
      }

      MultiTypeAdapter listAdapter = this.adapter;
      if (listAdapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      // Data is loaded before the adapter is attached and before updateSelectionState reads
      // dataSnapshot.
      listAdapter.setData((ArrayList) images, listAdapter.grid);
      RecyclerView rcvFeature = ((FragmentMultiImageBinding) this.getBinding()).rcvFeature;
      MultiTypeAdapter recyclerAdapter = this.adapter;
      if (recyclerAdapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      rcvFeature.setAdapter(recyclerAdapter);
      // Runs once here so the buttons and label start out matching the initial selection.
      this.updateSelectionState();
      DocListAdapter docListAdapter = this.adapter;
      if (docListAdapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      docListAdapter.adLoader = new ActionDispatcher(this, 8);
      TextView tvTitleScreen = ((FragmentMultiImageBinding) this.getBinding()).tvTitleScreen;
      CommonUtilsKt.checkNotNullWithName(tvTitleScreen, "tvTitleScreen");
      ViewUtils.setTextStyle(tvTitleScreen, 0, 3);
      TextView tvSelectAll = ((FragmentMultiImageBinding) this.getBinding()).tvSelectAll;
      CommonUtilsKt.checkNotNullWithName(tvSelectAll, "tvSelectAll");
      ViewUtils.setTextStyle(tvSelectAll, 0, 3);
      LinearLayout layoutTitle = ((FragmentMultiImageBinding) this.getBinding()).layoutTitle;
      CommonUtilsKt.checkNotNullWithName(layoutTitle, "layoutTitle");
      ViewUtils.setGradientBackground(layoutTitle, R.color.primary5, R.color.primary2);
   }

   /**
    * Recomputes the button state and the select-all label from the adapter; it throws if called
    * before initView creates the adapter.
    */
   public final void updateSelectionState() {
      MultiTypeAdapter adapter = this.adapter;
      if (adapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      int size = adapter.getSelectedItems().size();
      // With zero selected items both buttons are disabled and dimmed to 0.3 alpha; one or more
      // selected items enable them at full alpha.
      if (size == 0) {
         ((FragmentMultiImageBinding) this.getBinding()).tvSave.setEnabled(false);
         ((FragmentMultiImageBinding) this.getBinding()).tvShare.setEnabled(false);
         ((FragmentMultiImageBinding) this.getBinding()).tvSave.setAlpha(0.3F);
         ((FragmentMultiImageBinding) this.getBinding()).tvShare.setAlpha(0.3F);
      } else {
         ((FragmentMultiImageBinding) this.getBinding()).tvSave.setEnabled(true);
         ((FragmentMultiImageBinding) this.getBinding()).tvShare.setEnabled(true);
         ((FragmentMultiImageBinding) this.getBinding()).tvSave.setAlpha(1.0F);
         ((FragmentMultiImageBinding) this.getBinding()).tvShare.setAlpha(1.0F);
      }

      MultiTypeAdapter itemsAdapter = this.adapter;
      if (itemsAdapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      // All items count as selected when none is unselected, including an empty list
      ArrayList items = itemsAdapter.dataSnapshot;
      boolean allSelected = true;
      if (!(items instanceof Collection) || !items.isEmpty()) {
         Iterator iterator = items.iterator();
         while (iterator.hasNext()) {
            if (!((Image) iterator.next()).isSelect()) {
               allSelected = false;
               break;
            }
         }
      }

      // selectionMode mirrors allSelected. For example, five images with four selected give false
      // and show all_select, while all five selected show un_select_all.
      itemsAdapter.selectionMode = allSelected;
      if (allSelected) {
         ((FragmentMultiImageBinding) this.getBinding()).tvSelectAll.setText(this.getString(R.string.un_select_all));
      } else {
         ((FragmentMultiImageBinding) this.getBinding()).tvSelectAll.setText(this.getString(R.string.all_select));
      }
   }

   @Override
   public final void onDestroy() {
      File dirFile = this.dirFile;
      if (dirFile == null) {
         CommonUtilsKt.throwUninitializedProperty("dirFile");
         throw null;
      }

      // Deletes the directory the images were listed from when the fragment is destroyed.
      dirFile.delete();
      super.onDestroy();
   }
}
