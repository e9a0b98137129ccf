/*
 * Supplies one of three view model values on demand, chosen by the kind code. Code 0 builds a new
 * local server on the port read from firstLazy, and nothing here caches it. Code 1 returns
 * seventhLazy's value, and any other code returns ninthLazy's value.
 */
package app.hwp.viewer;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import server.LocalServer;

public final class HwpViewModelProvider implements Function0 {
    public final FileViewModel viewModel;
    public final int kind;
    public HwpViewModelProvider(FileViewModel viewModel,int kind){
        this.kind=kind;
        this.viewModel=viewModel;
    }
    @Override
    public final Object invoke() {
        Object result;
        switch (kind){
            case 0:
                int port = ((Number) viewModel.firstLazy.getValue()).intValue();
                Context context = viewModel.context;
                result = new LocalServer(context, port);
                break;
            case 1:
                result = viewModel.seventhLazy.getValue();
                break;
            default:
                result = viewModel.ninthLazy.getValue();
                break;
        }
        return result;
    }
}
