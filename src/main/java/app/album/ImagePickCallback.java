/*
 * Routes the set-album sheet's callbacks by the type chosen at construction. A loaded album list
 * goes to the sheet's adapter. A picked album updates the host image-pick screen and closes the
 * sheet. Any other type closes the sheet. The sheet creates one instance for each role.
 */
package app.album;

import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.ImageCollection;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import java.util.ArrayList;

import databinding.ImagePickBinding;

import kotlin.jvm.functions.Function1;

import app.adapters.ImagePickAdapter;

import kotlin.Unit;

import app.util.CommonUtilsKt;

import app.ui2.DocListAdapter;

public final class ImagePickCallback implements Function1 {
    /**
     * Chosen once per instance; any value other than 0 or 1 takes the close path, so the sheet's 2
     * closes it.
     */
    public final int type;
    /**
     * The sheet whose adapter, listener and dismiss the callback uses.
     */
    public final SetAlbumBottomSheet owner;

    public ImagePickCallback(SetAlbumBottomSheet setAlbumBottomSheet, int type) {
        this.type = type;
        this.owner = setAlbumBottomSheet;
    }

    // 0: album list loaded, 1: album picked, otherwise: close clicked
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        SetAlbumBottomSheet setAlbumBottomSheet = this.owner;
        switch (type) {
            case 0: {
                // Requires obj to be an ArrayList; any other type throws ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                int defaultIndex = SetAlbumBottomSheet.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(setAlbumBottomSheet, "this$0");
                DocListAdapter docListAdapter = setAlbumBottomSheet.adapter;
                if (docListAdapter == null) {
                    // Reached if the list arrives before initView has created the adapter.
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                CommonUtilsKt.checkNotNull(arrayList);
                // Passes the adapter's own grid flag back, so the current layout mode is kept.
                docListAdapter.setData(arrayList, docListAdapter.grid);
                return unit;
            }
            case 1: {
                ImageCollection imageCollection = (ImageCollection) obj;
                int defaultIndex = SetAlbumBottomSheet.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(setAlbumBottomSheet, "this$0");
                CommonUtilsKt.checkNotNullParameter(imageCollection, "it");
                AlbumListener albumListener = setAlbumBottomSheet.listener;
                // With no listener the selection is dropped, but the sheet is still dismissed.
                if (albumListener != null) {
                    // The cast requires the listener to be an ImagePickActivity.
                    ImagePickActivity imagePickActivity = (ImagePickActivity) albumListener;
                    imagePickActivity.getViewModel();
                    ((ImagePickBinding) imagePickActivity.getBinding()).btnAlbum.setText(imageCollection.getName());
                    ImagePickAdapter imageAdapter = imagePickActivity.adapterImage;
                    if (imageAdapter == null) {
                        CommonUtilsKt.throwUninitializedProperty("adapterImage");
                        throw null;
                    }
                    imageAdapter.setImages(imageCollection.getImages());
                    // Setting TRUE notifies observers of selectionChanged that the shown images
                    // were replaced.
                    imagePickActivity.getViewModel().selectionChanged.setValue(Boolean.TRUE);
                }
                setAlbumBottomSheet.dismiss();
                return unit;
            }
            default: {
                // The clicked view is only null-checked; the result is always a dismiss.
                View view = (View) obj;
                int defaultIndex = SetAlbumBottomSheet.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(setAlbumBottomSheet, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                setAlbumBottomSheet.dismiss();
                return unit;
            }
        }
    }
}
