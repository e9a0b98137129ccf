package app.ui2;

import functions.Function4;

import app.util.CommonUtilsKt;

public final class BindingUpdater implements Function4 {

    @Override
    public final Object invoke(Object item, Object holder, Object first, Object second) {
        viewbinding.ViewHolder binding = (viewbinding.ViewHolder) holder;
        ((Integer) first).intValue();
        ((Integer) second).intValue();
        CommonUtilsKt.checkNotNullParameter(binding, "v");
        return core.Unit.INSTANCE;
    }
}
