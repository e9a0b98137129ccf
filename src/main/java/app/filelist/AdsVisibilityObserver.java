/*
 * Callback for FileListFragment whose behaviour depends on kind. Kind 0 takes an Integer event and
 * refreshes the list when the event is 2. Every other kind takes a Boolean and shows or hides the
 * shimmer ad container.
 */
package app.filelist;

import com.zalvifen.fileviewer.reader.App;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Collection;

import app.loader2.FileListLoader;
import app.adstate.AdStatus;
import app.adstate.AdResource;
import app.ui2.DocListAdapter;
import app.databinding.FragmentRecentBinding;
import kotlin.jvm.functions.Function1;
import prefs.FileNameUtils;
import views.ViewUtils;
import kotlin.Unit;
import app.util.CommonUtilsKt;

public final class AdsVisibilityObserver implements Function1<Object, Object> {
    /**
     * 0 selects the event branch; any other value selects the ad branch.
     */
    public final int kind;
    public final FileListFragment owner;

    public AdsVisibilityObserver(FileListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        FileListFragment owner = this.owner;
        switch (kind) {
            case 0: {
                Integer event = (Integer) p0;
                int i = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(owner, "this$0");
                // Null and 1 do nothing. Any value other than 2 is read and ignored.
                if (event == null || event.intValue() != 1) {
                    if (event != null && event.intValue() == 2) {
                        owner.refreshList();
                    } else if (event != null) {
                        event.intValue();
                    }
                }
                break;
            }
            default: {
                Boolean isVipPurchaseUpdate = (Boolean) p0;
                int i = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(owner, "this$0");
                // false shows ads only when all of these hold: the "vip" preference is false, the
                // adapter has items, and the "home_tab_native" request is LOADED. Otherwise the
                // container is left as it is.
                if (!isVipPurchaseUpdate.booleanValue()) {
                    App app = App.instance;
                    if (!FileNameUtils.getBoolean("preference_file_key", 0, "vip", false)) {
                        DocListAdapter adapter = owner.adapter;
                        AdStatus state = null;
                        if (adapter == null) {
                            // An adapter that was never set throws instead of being skipped.
                            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
                            throw null;
                        } else if (!((Collection) adapter.items).isEmpty()) {
                            // state stays null when the request has no value yet, and that blocks
                            // the show below.
                            AdResource value = (AdResource) ((FileListLoader) owner.adViewModel.getValue()).getOrCreateRequestState("home_tab_native").getValue();
                            if (value != null) {
                                state = value.status;
                            }
                            if (state == AdStatus.LOADED) {
                                ShimmerFrameLayout shimmerFrameLayout = ((FragmentRecentBinding) owner.getBinding()).layoutAds;
                                CommonUtilsKt.checkNotNullWithName(shimmerFrameLayout, "layoutAds");
                                ViewUtils.show(shimmerFrameLayout);
                            }
                        }
                    }
                } else {
                    // true hides the container whatever the ad state.
                    ShimmerFrameLayout shimmerFrameLayout = ((FragmentRecentBinding) owner.getBinding()).layoutAds;
                    CommonUtilsKt.checkNotNullWithName(shimmerFrameLayout, "layoutAds");
                    ViewUtils.hide(shimmerFrameLayout);
                }
                break;
            }
        }
        return result;
    }
}
