/*
 * Passes a result on to a wrapped callback in one of three ways, chosen by the class id given at
 * construction.
 */
package app.pdf;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;

import kotlin.Unit;

public final class ResultCallbackWrapper implements Function1 {
    public final int $r8$classId;
    public final Function1 $tmp0;

    public ResultCallbackWrapper(int classId, Function1 actionListener) {
        this.$r8$classId = classId;
        this.$tmp0 = actionListener;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        int classId = this.$r8$classId;
        Function1 actionListener = this.$tmp0;
        // The class id selects how the result is passed on.
        switch (classId) {
            case 0:
                {
                    // Id 0 forwards the result cast to File, so a non-null result of any other
                    // type throws ClassCastException.
                    actionListener.invoke((File) result);
                    return unit;
                }
            case 1:
                {
                    ((Boolean) result).booleanValue();
                    CommonUtilsKt.checkNotNullParameter(actionListener, "$result");
                    actionListener.invoke(Boolean.TRUE);
                    return unit;
                }
            default:
                {
                    // Any other id forwards the Boolean unchanged; for example, id 2 with false
                    // passes false.
                    boolean booleanValue = (Boolean) result;
                    CommonUtilsKt.checkNotNullParameter(actionListener, "$result");
                    actionListener.invoke(booleanValue);
                    return unit;
                }
        }
    }
}
