// Left out of the build: ShowFragmentCoroutine's state-loss add as first written, on FragmentManager's package-private BackStackRecord (doAddOp/commitInternal), verbatim; the coroutine calls beginTransaction().add(...).commitAllowingStateLoss().
package app.launch;

import androidx.fragment.app.BackStackRecord;

final class ShowFragmentCoroutineLibraryParts {
    Object show(FragmentManager supportFragmentManager2, DialogFragment dialogFragment) {
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager2);
            transaction.doAddOp(0, dialogFragment, dialogFragment.getClass().getSimpleName(), 1);
            Integer num = new Integer(transaction.commitInternal(true));
            return num;
    }
}
