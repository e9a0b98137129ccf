package app.viewmodel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers that a fragment's view-model delegate calls, chosen by kind: 2 and 3 give the
 * fragment itself (viewModels' owner); from 4 on, an even kind gives the host activity's
 * ViewModelStore and an odd kind its default factory (activityViewModels' store and factory).
 */
public final class FragmentOwnerLambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentOwnerLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind < 4) {
            return fragment;
        }
        if (kind % 2 == 0) {
            return fragment.requireActivity().getViewModelStore();
        }
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
