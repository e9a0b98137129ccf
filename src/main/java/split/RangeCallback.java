package split;

import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split.SplitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.PageRange;

/** A range row's delete click: removes the range from the split screen's list (kind 0 ranges, 1 pages to remove). */
public final class RangeCallback implements Function1<Object, Unit> {
    public final SplitActivity activity;
    public final int kind;

    public RangeCallback(SplitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object range) {
        activity.removeRange(kind, (PageRange) range);
        return Unit.INSTANCE;
    }
}
