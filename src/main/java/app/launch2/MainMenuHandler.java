/*
 * A one-argument callback whose kind code picks how to react to an event from the main activity.
 * The argument's type depends on kind. Clicks pass a View (0–6, 14, 15). Loading state (7) and
 * notification permission (12) pass an Integer. Ad visibility (8) passes a Boolean. Update checks
 * (9, 10 and the default) pass an AppUpdateInfo. A toolbar document type (11) passes a DocType,
 * and a drawer setting (13) passes a SettingContent. Several branches defer to MainActionHandler
 * or ScanActionCallable through AppActivity.showInterstitialThen. Kind 13 builds a new handler of
 * kind 16, which lands in the default branch, and registers it for the result of an update-info
 * request.
 */
package app.launch2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity;
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;
import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.gms.tasks.Task;

import databinding.ActivityMainBinding;
import app.dialog.scan.ScanOptionDialogFragment;
import app.dialogs.DiscountDialog;
import app.dialogs.RateAppDialog;
import app.documents.DocScanner;
import app.documents.DocTypes;
import app.launch.DocumentUtils;
import app.launch.ResultCallbackHandler;
import app.ui.adapters.IntentFactory;
import app.loader2.AppUtils;
import app.scan.search.ScanActionCallable;
import app.ui.viewmodel.DocumentsViewModel;
import app.util.CommonUtilsKt;
import ui.settings.SettingsAdapter;
import settings.ui.SettingContent;
import app.context.AppContextHolder;
import androidx.appcompat.app.AppCompatDelegate;
import settings.ui.SettingItemsBuilder;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.snackbar.Snackbar;
import prefs.SharedPrefs;
import prefs.FileNameUtils;
import views.ViewUtils;
import features.FeatureLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public final class MainMenuHandler implements Function1 {
    /**
     * The kind must match the argument type given to invoke; otherwise the cast in that branch
     * throws ClassCastException.
     */
    public final int kind;
    public final MainDocumentActivity activity;

    public MainMenuHandler(MainDocumentActivity mainDocumentActivity, int i) {
        this.kind = i;
        this.activity = mainDocumentActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        MainDocumentActivity activity;
        switch (this.kind) {
            case 0:
                View it = (View) o;
                int defaultState = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                DocType allType = DocTypes.ALL;
                Intent intent = new Intent(activity, (Class<?>) SearchActivity.class);
                // Search opens with screen id 3 under the same extra key that the detail screen
                // uses.
                intent.putExtra("bundle_id_screen", 3);
                activity.startActivity(intent);
                return unit;

            case 1:
                View it2 = (View) o;
                int defaultState2 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it2, "it");
                DocumentUtils.launchInActivityScope(activity, new DiscountDialog());
                return unit;

            case 2:
                View it3 = (View) o;
                int defaultState3 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it3, "it");

                // Kinds 2, 3 and 14 all open the same lifetime subscription screen.
                activity.startActivity(LifeTimeSubscriptionActivity.Companion.newIntent(activity));
                return unit;

            case 3:
                View it4 = (View) o;
                int defaultState4 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it4, "it");
                activity.startActivity(LifeTimeSubscriptionActivity.Companion.newIntent(activity));
                return unit;

            case 4:
                View it5 = (View) o;
                int defaultState5 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it5, "it");
                FeatureLauncher.launch(activity, true);
                return unit;

            case 5:
                View it6 = (View) o;
                int defaultState6 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it6, "it");
                DocumentUtils.launchInActivityScope(activity, new ScanOptionDialogFragment());
                return unit;

            case 6:
                View it7 = (View) o;
                int defaultState7 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it7, "it");
                // prepareForPicker runs before the picker opens. The pick result is then delivered
                // to the callback registered on secondResultLauncher. The drawer's file manager
                // item follows the same two steps.
                activity.prepareForPicker();
                DocumentsViewModel.openDocumentPicker(activity.secondResultLauncher);
                return unit;

            case 7:
                // Loading state codes work as follows. 1 shows a loading indicator, 2 means
                // loading finished, and 0 only hides the small loading view. Null or any other
                // value does nothing.
                Integer num = (Integer) o;
                int defaultState8 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        if (num != null && num.intValue() == 0) {
                            ((ActivityMainBinding) activity.getBinding()).loadingView.hide();
                        }
                    } else {
                        // Once Favorites has files, it is inserted at position 2 of the toolbar
                        // and CREATE is removed. The contains check makes a repeated state 2 a
                        // no-op, and add at index 2 needs the list to hold at least two entries.
                        DocType file = DocTypes.FAVORITE;
                        if (!file.getFiles().isEmpty()) {
                            if (!DocTypes.toolbarTypes.contains(file)) {
                                DocTypes.toolbarTypes.add(2, file);
                                DocTypes.toolbarTypes.remove(DocTypes.CREATE);
                            }
                        }

                        // Both loading views are cleared here because state 1 may have shown
                        // either one.
                        activity.onScanFinished();
                        ((ActivityMainBinding) activity.getBinding()).loadingView.hide();
                        // The full loading layout that state 1 may have shown goes too.
                        ViewUtils.hide(((ActivityMainBinding) activity.getBinding()).loadingLayout.getRoot());

                        // The loading flag is cleared only after the finish callback has run.
                        AppUtils.isLoading = false;
                        // The header is refreshed only when DocScanner is no longer loading.
                        // launchWhenStarted waits until the activity is at least STARTED before
                        // running the updater.
                        if (!DocScanner.loading) {
                            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted((scope, c) -> new CompletionHeaderUpdater(activity).update(c));
                        }
                    }
                } else if (DocScanner.loading) {
                    ((ActivityMainBinding) activity.getBinding()).loadingView.show();
                } else {
                    // If the scanner is not loading, state 1 shows the full-screen layout with the
                    // loading.json animation and message; otherwise it shows only the small
                    // loadingView.
                    ConstraintLayout layout = ((ActivityMainBinding) activity.getBinding()).loadingLayout.getRoot();
                    CommonUtilsKt.checkNotNullWithName(layout, "getRoot(...)");
                    ViewUtils.show(layout);
                    ((LottieAnimationView) ((ActivityMainBinding) activity.getBinding()).loadingLayout.animationView).setAnimation("loading.json");
                    ((TextView) ((ActivityMainBinding) activity.getBinding()).loadingLayout.messageView).setText(activity.getString(R.string.loading_file));
                }
                return unit;

            case 8:
                Boolean it8 = (Boolean) o;
                int defaultState9 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // True hides the ad container regardless of status. False shows it again only when
                // the "vip" flag in "preference_file_key" is false (the default), so a vip user
                // never gets it back from this path.
                if (it8.booleanValue()) {
                    LinearLayout layoutAd = (LinearLayout) ((ActivityMainBinding) activity.getBinding()).layoutAd.layoutAd;
                    CommonUtilsKt.checkNotNullWithName(layoutAd, "layoutAd");
                    ViewUtils.hide(layoutAd);
                } else {
                    App app = App.instance;
                    if (!FileNameUtils.getBoolean("preference_file_key", 0, "vip", false)) {
                        LinearLayout layoutAd2 = (LinearLayout) ((ActivityMainBinding) activity.getBinding()).layoutAd.layoutAd;
                        CommonUtilsKt.checkNotNullWithName(layoutAd2, "layoutAd");
                        ViewUtils.show(layoutAd2);
                    }
                }
                return unit;

            case 9:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
                int defaultState10 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // In Play Core, updateAvailability 3 means a developer-triggered update is already
                // in progress, so this resumes the flexible flow with request code 0.
                if (appUpdateInfo.updateAvailability() == 3) {
                    AppUpdateManager updateManager = activity.appUpdateManager;
                    // An appUpdateManager that has not been set throws an uninitialized-property
                    // error instead of continuing.
                    if (updateManager == null) {
                        CommonUtilsKt.throwUninitializedProperty("appUpdateManager");
                        throw null;
                    }
                    try {
                        updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 0);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return unit;

            case 10:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) o;
                int defaultState11 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Value 2 means an update is available. The version item is added to the drawer
                // settings once, because contains prevents duplicates. A snackbar then appears
                // with duration 0, which is Snackbar.LENGTH_LONG.
                if (appUpdateInfo2.updateAvailability() == 2) {
                    SettingItemsBuilder provider = activity.getSettingProvider();
                    ArrayList arrayList = provider.items;
                    SettingContent settingContent = provider.versionItem;
                    if (!arrayList.contains(settingContent)) {
                        arrayList.add(settingContent);
                    }
                    View root = ((ActivityMainBinding) activity.getBinding()).getRoot();
                    CommonUtilsKt.checkNotNullWithName(root, "getRoot(...)");
                    String message = root.getResources().getString(R.string.setting_require_update);
                    CommonUtilsKt.checkNotNullWithName(message, "getString(...)");
                    Snackbar.make(root, message, 0).show();
                }
                // The drawer adapter is refreshed whatever the availability was. It must already
                // be set, or an uninitialized-property error is thrown.
                SettingsAdapter settingsAdapter = activity.adapterNavigation;
                if (settingsAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapterNavigation");
                    throw null;
                }
                ArrayList settingsList = activity.getSettingProvider().items;
                CommonUtilsKt.checkNotNullParameter(settingsList, "settingsList");
                // The loop copies every item in order into a fresh list. The index counter only
                // guards against overflow, so the adapter ends up with its own list equal to the
                // provider's items.
                ArrayList copiedList = new ArrayList(settingsList);
                ArrayList arrayList2 = new ArrayList();
                int i3 = 0;
                for (Object obj : copiedList) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SettingContent settingContent2 = (SettingContent) obj;
                    arrayList2.add(settingContent2);
                    i3 = i4;
                }
                // The adapter's items are replaced in place and then the whole list is redrawn
                // with notifyDataSetChanged.
                settingsAdapter.items.clear();
                settingsAdapter.items.addAll(arrayList2);
                settingsAdapter.notifyDataSetChanged();
                return unit;

            case 11:
                DocType file2 = (DocType) o;
                int defaultState12 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(file2, "it");
                // The type id chooses the route. Id 8 runs MainActionHandler code 6, which is its
                // default branch and opens the tool screen. Id 10 opens the create-file screen,
                // directly when AppUtils.loadVersion is 3 and behind an interstitial otherwise.
                // Every other id goes to ScanActionCallable with code 4.
                int typeId = file2.getId();
                DocType allType2 = DocTypes.ALL;
                if (typeId == 8) {
                    AppActivity.showInterstitialThen(activity, new MainActionHandler(activity, 6));
                } else if (typeId != 10) {
                    AppActivity.showInterstitialThen(activity, new ScanActionCallable(4, activity, file2));
                } else {
                    Intent intent2 = new Intent(activity, (Class<?>) CreateFileActivity.class);
                    if (AppUtils.loadVersion != 3) {
                        AppActivity.showInterstitialThen(activity, new ScanActionCallable(3, activity, intent2));
                    } else {
                        activity.startActivity(intent2);
                    }
                }
                return unit;

            case 12:
                // Unboxing into an int throws NullPointerException on a null value.
                int intValue = (Integer) o;
                int defaultState13 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Both branches set notificationPermissionAsked and call handleIntent; only the
                // order differs. With 1, handleIntent already sees the flag as true; with any
                // other value, it sees the previous value.
                if (intValue == 1) {
                    activity.notificationPermissionAsked = true;
                    MainDocumentActivity.handleIntent(activity);
                } else {
                    MainDocumentActivity.handleIntent(activity);
                    activity.notificationPermissionAsked = true;
                }
                return unit;

            case 13:
                SettingContent it9 = (SettingContent) o;
                int defaultState14 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it9, "it");
                // The setting is matched by equality against each provider item in turn, and the
                // first match wins. The language item is handled in the final else. An item
                // matching none of the named entries falls through to the update check.
                if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().hiddenVaultItem)) {
                    activity.startActivity(BlockFolderActivity.defaultSpacing.newIntent(activity));
                } else if (!CommonUtilsKt.areEqual(it9, activity.getSettingProvider().languageItem)) {
                    if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().darkModeItem)) {
                        App appInstance = App.instance;
                        // skipNextThemeToggle consumes exactly one dark-mode event: it is reset to
                        // false and nothing is applied or saved. Otherwise night mode becomes 2
                        // (MODE_NIGHT_YES) or 1 (MODE_NIGHT_NO) depending on switchOn, and the
                        // choice is stored under "is_dark_them".
                        if (AppContextHolder.getInstance().skipNextThemeToggle) {
                            AppContextHolder.getInstance().skipNextThemeToggle = false;
                        } else {
                            if (it9.switchOn) {
                                AppCompatDelegate.setDefaultNightMode(2);
                            } else {
                                AppCompatDelegate.setDefaultNightMode(1);
                            }
                            SharedPrefs sharedPref = activity.getSharedPref();
                            boolean darkEnabled = it9.switchOn;
                            AppUtils.putBooleanPref(sharedPref.preferences, "is_dark_them", darkEnabled);
                        }
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().rateAppItem)) {
                        int defaultMode = RateAppDialog.$stable;
                        DocumentUtils.launchInActivityScope(activity, new RateAppDialog());
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().feedbackItem)) {
                        activity.startActivity(FeedbackActivity.Companion.newIntent(activity, ""));
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().shareAppItem)) {
                        DocumentUtils.shareApp(activity);
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().policyItem)) {
                        String string = activity.getString(R.string.privacy_link_s);
                        CommonUtilsKt.checkNotNullWithName(string, "getString(...)");
                        // The privacy link string resource is opened with ACTION_VIEW, so the
                        // system picks whichever app handles that URI.
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setData(Uri.parse(string));
                        activity.startActivity(intent3);
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().fileManagerItem)) {
                        activity.prepareForPicker();
                        DocumentsViewModel.openDocumentPicker(activity.secondResultLauncher);
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().screenshotItem)) {
                        AppActivity.showInterstitialThen(activity, new MainActionHandler(activity, 3));
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().scanToPdfItem)) {
                        activity.launchDocumentScanner();
                    } else if (CommonUtilsKt.areEqual(it9, activity.getSettingProvider().scannedPdfItem)) {
                        // Without storage permission, the scanned-PDF item shows a toast and
                        // closes the drawer. With it, MainActionHandler code 4 opens the list
                        // after the interstitial step.
                        if (!activity.checkStoragePermission()) {
                            DocumentUtils.showToast(activity, R.string.permission_required);
                            ((ActivityMainBinding) activity.getBinding()).getRoot().closeDrawers();
                        } else {
                            AppActivity.showInterstitialThen(activity, new MainActionHandler(activity, 4));
                        }
                    } else {
                        AppUpdateManager updateManager2 = activity.appUpdateManager;
                        if (updateManager2 != null) {
                            Task task = updateManager2.getAppUpdateInfo();
                            // Kind 16 has no case of its own, so it reaches the default branch,
                            // which starts the update flow once the info task succeeds.
                            MainMenuHandler updateHandler = new MainMenuHandler(activity, 16);
                            task.addOnSuccessListener(new ResultCallbackHandler(6, updateHandler));
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("appUpdateManager");
                            throw null;
                        }
                    }
                } else {
                    int defaultPosition = LanguageActivity.defaultPosition;
                    activity.startActivity(IntentFactory.languageIntent(activity, false, null));
                }
                return unit;

            case 14:
                View it10 = (View) o;
                int defaultState15 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it10, "it");
                activity.startActivity(LifeTimeSubscriptionActivity.Companion.newIntent(activity));
                return unit;

            case 15:
                View it11 = (View) o;
                int defaultState16 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it11, "it");
                ((ActivityMainBinding) activity.getBinding()).getRoot().openDrawer(GravityCompat.START);
                return unit;

            default:
                // Unlike kind 9, this branch starts the flexible update flow without checking
                // updateAvailability first.
                AppUpdateInfo appUpdateInfo3 = (AppUpdateInfo) o;
                int defaultState17 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                AppUpdateManager updateManager3 = activity.appUpdateManager;
                if (updateManager3 == null) {
                    CommonUtilsKt.throwUninitializedProperty("appUpdateManager");
                    throw null;
                }
                try {
                    updateManager3.startUpdateFlowForResult(appUpdateInfo3, AppUpdateType.FLEXIBLE, activity, 0);
                } catch (android.content.IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                return unit;
        }
    }
}
