package app.collector;

import androidx.lifecycle.MutableLiveData;

import app.hwp.viewer.FileViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the HWP viewer's search text (kind 2): the text becomes the current query and the page
 * is asked to search it from the start (findNext on a new query); an empty text clears the count.
 */
public final class HwpStatusUpdate implements FlowCollector<Object> {
    public final FileViewModel viewModel;
    public final int kind;

    public HwpStatusUpdate(FileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        String text = value == null ? "" : value.toString();
        viewModel.currentText = text;
        if (text.isEmpty()) {
            ((MutableLiveData) viewModel.fifthLazy.getValue()).postValue(new kotlin.Pair(0, 0));
        } else {
            String escaped = text.replace("\\", "\\\\").replace("\"", "\\\"");
            ((MutableLiveData) viewModel.ninthLazy.getValue()).postValue("findNext(\"" + escaped + "\")");
        }
        return Unit.INSTANCE;
    }
}
