package app.di;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureListener;

import app.favorite.FavoriteListener;

import album.AlbumListener;

import browser.BrowserListener;
import browser.BrowserNavigator;

import components.GeneratedComponent;

import app.dialogs.ActivityEntryPoint;
import dialog.ConfirmDialogListener;
import dialog.DeleteDialogListener;
import dialog.DialogAction;
import dialog.DialogCallback;
import dialog.DialogDismissListener;
import app.dialogs.DialogEntryPoint;
import dialog.FilterDialogListener;
import dialog.InfoDialogListener;
import dialog.OptionDialogListener;
import dialog.ProgressDialogListener;
import dialog.RenameDialogListener;
import dialog.ShareDialogListener;
import dialog.SortDialogListener;

import entrypoints.FragmentAction;

import filelist.FileListCallback;

import fragments.FragmentCallback;
import fragments.FragmentListener;

import imagepick.ImagePickCallback;

import multiimage.MultiImageCallback;
import multiimage.MultiImageListener;

import permission.PermissionListener;

import pickfile.PickFileCallback;
import pickfile.PickFileHelper;
import pickfile.PickFileListener;

import scandialog.ScanDialogAction;

import toolselect.ToolSelectCallback;
import toolselect.ToolSelectListener;

import app.ui3.FragmentInjector;

import walkthrough.WalkthroughStep;

import images.ImageListener;

/**
 * This class declares no methods. Every listener interface listed here must therefore leave
 * nothing abstract to implement, or this final class will not compile. It only carries the
 * app-wide and activity components.
 */
public final class ViewModelComponentImpl implements DialogCallback, DialogAction, DialogDismissListener, ConfirmDialogListener, OptionDialogListener, RenameDialogListener, DeleteDialogListener, ShareDialogListener, InfoDialogListener, SortDialogListener, FilterDialogListener, ProgressDialogListener, DialogEntryPoint, ActivityEntryPoint, FragmentCallback, FragmentListener, ScanDialogAction, FragmentInjector, ImageListener, FavoriteListener, SignatureListener, FileListCallback, PermissionListener, BrowserListener, BrowserNavigator, PickFileListener, PickFileCallback, PickFileHelper, MultiImageListener, MultiImageCallback, ImagePickCallback, AlbumListener, ToolSelectListener, ToolSelectCallback, WalkthroughStep, FragmentAction, GeneratedComponent {
    public final ActivityComponentImpl activityComponent;
    public final AppComponentImpl singletonComponent;

    /**
     * Both components are stored as passed in. No dependency is built until something asks for
     * one.
     */
    public ViewModelComponentImpl(AppComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
