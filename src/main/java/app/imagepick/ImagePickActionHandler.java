/*
 * Implements the click handlers and data observers of the image-picking screen as one function
 * object, where actionType selects the branch. Clicks close the screen, toggle select-all, start
 * importing the chosen images, or open the album sheet. The remaining branches react to an image
 * being removed from the selection, a new image list, a new album list, a selection redraw, or a
 * loading state. They share the activity's adapterImage, the view model's listSelected and
 * selectionChanged, and the screen binding. Branch 7 rebuilds the import bar, select-all label and
 * selected strip from listSelected.
 */
package app.imagepick;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImagePickAdapter;

import app.album.SetAlbumBottomSheet;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import databinding.ImagePickBinding;
import app.font.ItemComparator;
import app.handlers.LoadState;
import app.handlers.LoadingDialog;
import kotlin.Unit;
import app.launch.DocumentUtils;
import kotlin.jvm.functions.Function1;
import app.media.grouping.GroupImagesByFolder;
import app.media.grouping.ImageImportCoroutine;
import app.media.grouping.ImageLibrary;
import app.nativead.NativeAdSupplier;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import views.ViewUtils;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.data.model.ImageCollection;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

    // Click handlers and observers of ImagePickActivity, chosen by actionType.
    public final class ImagePickActionHandler implements Function1 {
        /**
         * Fixed at construction. Any value outside 0 to 7 falls through to the default
         * loading-state branch.
         */
        public final int actionType;
        public final ImagePickActivity activity;

        public ImagePickActionHandler(ImagePickActivity activity, int actionType) {
            this.actionType = actionType;
            this.activity = activity;
        }

        /**
         * The argument's type depends on the branch: a View for 0 to 3, an Image for 4, an
         * ArrayList for 5 and 6, and an Integer for the default. Branch 7 ignores it. Every branch
         * returns Unit.
         */
        @Override
        public final Object invoke(Object it) {
            int type = this.actionType;
            ImagePickActivity imagePickActivity = this.activity;
            switch (type) {
                case 0: {
                    View view = (View) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    // These null checks on the activity and the clicked view throw before any work
                    // is done.
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    CommonUtilsKt.checkNotNullParameter(view, "it");
                    imagePickActivity.finish();
                    break;
                }
                case 1: {
                    View view = (View) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    CommonUtilsKt.checkNotNullParameter(view, "it");
                    ImagePickAdapter imagePickAdapter = imagePickActivity.adapterImage;
                    if (imagePickAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapterImage");
                        throw null;
                    }
                    // Flips the adapter's select-all flag, applies the new value to every row,
                    // then redraws all rows.
                    imagePickAdapter.allSelected = !imagePickAdapter.allSelected;
                    List items = imagePickAdapter.items;
                    boolean allSelected = imagePickAdapter.allSelected;
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        ((Image) iterator.next()).setSelect(allSelected);
                    }
                    imagePickAdapter.notifyDataSetChanged();
                    // The view model's selection list is kept in step separately from the rows'
                    // own flags.
                    ImageLibrary viewModel = imagePickActivity.getViewModel();
                    ImagePickAdapter currentAdapter = imagePickActivity.adapterImage;
                    if (currentAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapterImage");
                        throw null;
                    }
                    boolean isAllSelect = currentAdapter.allSelected;
                    List<Image> listTemp = currentAdapter.items;
                    ArrayList selectList = new ArrayList();
                    // Only images with an id above zero are moved into or out of the selection.
                    for (Object item : listTemp) {
                        if (((Image) item).getId() > 0) {
                            selectList.add(item);
                        }
                    }
                    // Removing entries already present before addAll keeps listSelected free of
                    // duplicates and leaves existing entries in their order. Example: listSelected
                    // [A] with eligible rows [A, B, C] gives selectList [B, C], so listSelected
                    // becomes [A, B, C]. Deselecting instead removes A, B and C.
                    if (isAllSelect) {
                        selectList.removeAll(viewModel.listSelected);
                        viewModel.listSelected.addAll(selectList);
                    } else {
                        viewModel.listSelected.removeAll(selectList);
                    }
                    // Renumbers the selection 1 to n in list order, so the example above gets
                    // order numbers 1, 2 and 3. The negative-index check only trips after int
                    // overflow.
                    int index = 0;
                    for (Object selected : viewModel.listSelected) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((Image) selected).setOrderNumber(index + 1);
                        index = nextIndex;
                    }
                    // Signals listeners that the selection has changed.
                    viewModel.selectionChanged.setValue(Boolean.TRUE);
                    break;
                }
                case 2: {
                    View view = (View) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    CommonUtilsKt.checkNotNullParameter(view, "it");
                    // Shows the loading dialog before the background import starts. The onImported
                    // callback (ImagePickLaunchAction branch 1) dismisses it.
                    imagePickActivity.getDialogAlertControl().show(R.string.loading, R.string.in_progress, LoadState.LOADING, null, new NativeAdSupplier(18));
                    ImageLibrary viewModel = imagePickActivity.getViewModel();
                    // fileTempImport must be set before this button is used; if it is null, this
                    // throws the uninitialized-property error.
                    File fileTempImport = imagePickActivity.fileTempImport;
                    if (fileTempImport == null) {
                        CommonUtilsKt.throwUninitializedProperty("fileTempImport");
                        throw null;
                    }
                    ImagePickLaunchAction onImported = new ImagePickLaunchAction(imagePickActivity, 1);
                    // The import runs on the IO dispatcher inside the view model's scope, so it is
                    // cancelled together with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageImportCoroutine(viewModel, onImported, fileTempImport, null));
                    break;
                }
                case 3: {
                    View view = (View) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    CommonUtilsKt.checkNotNullParameter(view, "it");
                    // Opens the album chooser sheet in the activity's scope.
                    DocumentUtils.launchInActivityScope(imagePickActivity, new SetAlbumBottomSheet());
                    break;
                }
                case 4: {
                    Image image = (Image) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    CommonUtilsKt.checkNotNullParameter(image, "it");
                    ImagePickAdapter imagePickAdapter = imagePickActivity.adapterImage;
                    if (imagePickAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapterImage");
                        throw null;
                    }
                    // The image's flag is cleared first so that its redrawn row shows it as
                    // unselected.
                    image.setSelect(false);
                    // indexOf returns -1 when the image is not in the adapter's current list, so
                    // the whole list is redrawn instead of one row.
                    int indexOf = imagePickAdapter.items.indexOf(image);
                    if (indexOf >= 0) {
                        imagePickAdapter.notifyItemChanged(indexOf);
                    } else {
                        imagePickAdapter.notifyDataSetChanged();
                    }
                    // The view model then drops the image from the selection.
                    imagePickActivity.getViewModel().removeSelected(image);
                    break;
                }
                case 5: {
                    ArrayList imageCollection = (ArrayList) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    // A non-empty list shows the grid, bottom bar and select-all button; an empty
                    // list shows the no-file view instead.
                    if (imageCollection.size() > 0) {
                        // The sorted copy, not the incoming list, is shown and passed to the
                        // grouping job.
                        List sortedList = CollectionsKt.sortedWith(imageCollection, new ItemComparator(14));
                        ImagePickAdapter imagePickAdapter = imagePickActivity.adapterImage;
                        if (imagePickAdapter == null) {
                            CommonUtilsKt.throwUninitializedProperty("adapterImage");
                            throw null;
                        }
                        imagePickAdapter.updateItems(sortedList);
                        ImageLibrary viewModel = imagePickActivity.getViewModel();
                        // Grouping by folder runs on the IO dispatcher in the view model's scope,
                        // after the adapter already holds the sorted list.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new GroupImagesByFolder(sortedList, viewModel).invoke((Continuation) continuation));
                        View root = ((ImagePickBinding) imagePickActivity.getBinding()).noFile.getRoot();
                        CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewUtils.gone(root);
                        RecyclerView rcvFeature = ((ImagePickBinding) imagePickActivity.getBinding()).rcvFeature;
                        CommonUtilsKt.checkNotNullExpressionValue(rcvFeature, "rcvFeature");
                        ViewUtils.visible(rcvFeature);
                        RelativeLayout lnGroupBot = ((ImagePickBinding) imagePickActivity.getBinding()).lnGroupBot;
                        CommonUtilsKt.checkNotNullExpressionValue(lnGroupBot, "lnGroupBot");
                        ViewUtils.visible(lnGroupBot);
                        TextView btnSelectAll = ((ImagePickBinding) imagePickActivity.getBinding()).btnSelectAll;
                        CommonUtilsKt.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
                        ViewUtils.visible(btnSelectAll);
                    } else {
                        View root = ((ImagePickBinding) imagePickActivity.getBinding()).noFile.getRoot();
                        CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewUtils.visible(root);
                        RecyclerView rcvFeature = ((ImagePickBinding) imagePickActivity.getBinding()).rcvFeature;
                        CommonUtilsKt.checkNotNullExpressionValue(rcvFeature, "rcvFeature");
                        // 4 is View.INVISIBLE, so the list keeps its layout space while hidden,
                        // unlike gone.
                        rcvFeature.setVisibility(4);
                        RelativeLayout lnGroupBot = ((ImagePickBinding) imagePickActivity.getBinding()).lnGroupBot;
                        CommonUtilsKt.checkNotNullExpressionValue(lnGroupBot, "lnGroupBot");
                        ViewUtils.gone(lnGroupBot);
                        TextView btnSelectAll = ((ImagePickBinding) imagePickActivity.getBinding()).btnSelectAll;
                        CommonUtilsKt.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
                        btnSelectAll.setVisibility(4);
                    }
                    // Signalled in both cases so that views depending on the selection refresh
                    // against the new list.
                    imagePickActivity.getViewModel().selectionChanged.setValue(Boolean.TRUE);
                    break;
                }
                case 6: {
                    ArrayList imageCollectionList = (ArrayList) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    // Names the album button after the first collection. An empty list leaves the
                    // text unchanged.
                    if (imageCollectionList.size() > 0) {
                        ((ImagePickBinding) imagePickActivity.getBinding()).btnAlbum.setText(((ImageCollection) imageCollectionList.get(0)).getName());
                        break;
                    }
                    break;
                }
                case 7: {
                    int index = 0;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    // The number of selected images decides whether the divider, import button and
                    // selected-images strip are shown.
                    ArrayList selectedImages = imagePickActivity.getViewModel().listSelected;
                    int size = selectedImages.size();
                    if (size > 0) {
                        View viewLine = ((ImagePickBinding) imagePickActivity.getBinding()).viewLine;
                        CommonUtilsKt.checkNotNullExpressionValue(viewLine, "viewLine");
                        ViewUtils.visible(viewLine);
                        AppCompatTextView btnImport = ((ImagePickBinding) imagePickActivity.getBinding()).btnImport;
                        CommonUtilsKt.checkNotNullExpressionValue(btnImport, "btnImport");
                        ViewUtils.visible(btnImport);
                        RecyclerView rcvListSelected = ((ImagePickBinding) imagePickActivity.getBinding()).rcvListSelected;
                        CommonUtilsKt.checkNotNullExpressionValue(rcvListSelected, "rcvListSelected");
                        ViewUtils.visible(rcvListSelected);
                    } else {
                        View viewLine = ((ImagePickBinding) imagePickActivity.getBinding()).viewLine;
                        CommonUtilsKt.checkNotNullExpressionValue(viewLine, "viewLine");
                        ViewUtils.gone(viewLine);
                        AppCompatTextView btnImport = ((ImagePickBinding) imagePickActivity.getBinding()).btnImport;
                        CommonUtilsKt.checkNotNullExpressionValue(btnImport, "btnImport");
                        ViewUtils.gone(btnImport);
                        RecyclerView rcvListSelected = ((ImagePickBinding) imagePickActivity.getBinding()).rcvListSelected;
                        CommonUtilsKt.checkNotNullExpressionValue(rcvListSelected, "rcvListSelected");
                        ViewUtils.gone(rcvListSelected);
                    }
                    ImagePickAdapter imagePickAdapter = imagePickActivity.adapterImage;
                    if (imagePickAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapterImage");
                        throw null;
                    }
                    Iterable iterables = imagePickAdapter.items;
                    // Select-all is recomputed from the rows. It is true unless some row with a
                    // non-negative id is unselected, so an empty list, or one holding only
                    // negative ids, counts as all selected.
                    boolean isAllSelected = true;
                    for (Object item : iterables) {
                        Image candidate = (Image) item;
                        if (candidate.getId() >= 0 && !candidate.isSelect()) {
                            isAllSelected = false;
                        }
                    }
                    // Keeps the adapter flag in step, so the next select-all click (branch 1)
                    // toggles from the right state.
                    imagePickAdapter.allSelected = isAllSelected;
                    if (isAllSelected) {
                        ((ImagePickBinding) imagePickActivity.getBinding()).btnSelectAll.setText(imagePickActivity.getString(R.string.un_select_all));
                    } else {
                        ((ImagePickBinding) imagePickActivity.getBinding()).btnSelectAll.setText(imagePickActivity.getString(R.string.all_select));
                    }
                    // The import label has the count appended. For example, three selected images
                    // give the import_s text followed by " (3)".
                    TextView textView = ((ImagePickBinding) imagePickActivity.getBinding()).btnImport;
                    String string = imagePickActivity.getString(R.string.import_s);
                    StringBuilder countText = new StringBuilder(" (");
                    countText.append(size);
                    countText.append(')');
                    textView.setText(string + countText.toString());
                    // Redraws each selected image's row so that its order number and check state
                    // match listSelected.
                    Iterator iterator = selectedImages.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Image image = (Image) next;
                        ImagePickAdapter itemAdapter = imagePickActivity.adapterImage;
                        if (itemAdapter == null) {
                            CommonUtilsKt.throwUninitializedProperty("adapterImage");
                            throw null;
                        }
                        CommonUtilsKt.checkNotNullParameter(image, "image");
                        List list = itemAdapter.items;
                        itemAdapter.notifyItemChanged(list.indexOf(image));
                        index = nextIndex;
                    }
                    // Finally, the selected strip receives the whole selection and keeps its
                    // current grid setting. adapterSelected must already be initialized.
                    DocListAdapter docListAdapter = imagePickActivity.adapterSelected;
                    if (docListAdapter != null) {
                        docListAdapter.setData(selectedImages, docListAdapter.grid);
                        break;
                    } else {
                        CommonUtilsKt.throwUninitializedProperty("adapterSelected");
                        throw null;
                    }
                }
                default: {
                    Integer integer = (Integer) it;
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    CommonUtilsKt.checkNotNullParameter(imagePickActivity, "this$0");
                    // Loading state: 1 shows the loading layout, 2 hides it, and null or any other
                    // value leaves it unchanged.
                    if (integer == null || integer.intValue() != 1) {
                        if (integer != null && integer.intValue() == 2) {
                            LinearLayout loading = ((ImagePickBinding) imagePickActivity.getBinding()).loading;
                            CommonUtilsKt.checkNotNullExpressionValue(loading, "loading");
                            ViewUtils.gone(loading);
                            break;
                        }
                    } else {
                        LinearLayout loading = ((ImagePickBinding) imagePickActivity.getBinding()).loading;
                        CommonUtilsKt.checkNotNullExpressionValue(loading, "loading");
                        ViewUtils.visible(loading);
                        break;
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
