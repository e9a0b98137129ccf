/*
 * Supplies CreationExtras for a view model tied to the fragment's host activity. Every kind value,
 * 0 through 7 and any other, takes the same path. invoke calls createExtras, which returns the
 * activity's default view model creation extras after a null check. Because kind only selects a
 * switch branch, an edit to one branch changes the result for that kind alone.
 */
package app.filelist;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;

public final class ViewModelExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Selects a branch in both switches; kinds 0 to 7 have their own case and all others use
     * default.
     */
    public final int kind;
    /**
     * Fragment whose host activity provides the extras.
     */
    public final Fragment fragment;

    public ViewModelExtrasProvider(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * run after attach.
     */
    public final CreationExtras createExtras() {
        switch (this.kind) {
            case 0:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                // The non-null check runs against the value the activity returned, under the
                // Kotlin-style expression name.
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 1:
                CreationExtras defaultViewModelCreationExtras2 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras2, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras2;
            case 2:
                CreationExtras defaultViewModelCreationExtras3 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras3, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras3;
            case 3:
                CreationExtras defaultViewModelCreationExtras4 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras4, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras4;
            case 4:
                CreationExtras defaultViewModelCreationExtras5 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras5, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras5;
            case 5:
                CreationExtras defaultViewModelCreationExtras6 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras6, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras6;
            case 6:
                CreationExtras defaultViewModelCreationExtras7 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras7, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras7;
            case 7:
                CreationExtras defaultViewModelCreationExtras8 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras8, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras8;
            // Kinds outside 0 to 7 get the same activity extras.
            default:
                CreationExtras defaultViewModelCreationExtras9 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                CommonUtilsKt.checkNotNullWithName(defaultViewModelCreationExtras9, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras9;
        }
    }

    @Override
    public final CreationExtras invoke() {
        // Each case delegates to createExtras, so the result depends only on that method's switch.
        switch (this.kind) {
            case 0:
                return createExtras();
            case 1:
                return createExtras();
            case 2:
                return createExtras();
            case 3:
                return createExtras();
            case 4:
                return createExtras();
            case 5:
                return createExtras();
            case 6:
                return createExtras();
            case 7:
                return createExtras();
            default:
                return createExtras();
        }
    }
}
