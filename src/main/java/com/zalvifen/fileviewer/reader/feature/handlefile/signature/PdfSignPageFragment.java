/*
 * Shows one page of the host activity's PdfDocument. initView reads the page index from the
 * "bundle_page" argument, wraps that page in a PdfPageView and adds it to the binding's second
 * pane. The binding's root and pane are the same inflated LinearLayout.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.documentreader.documentviewer.office.R;

import app.databinding.LinearPairBinding;

import app.util.CommonUtilsKt;

import app.ui2.ScreenInvoker;

import app.pageview2.PdfDocument;

import app.pageview2.PdfPage;

import app.pageview2.PdfPageView;

import lazy.LazyValue;

public final class PdfSignPageFragment extends HiltBaseFragment<LinearPairBinding> {
    public static final int defaultIndex = 0;
    public final LazyValue activityLazy;

    public PdfSignPageFragment() {
        ScreenInvoker lambda = new ScreenInvoker(this, 10);
        // Built from a ScreenInvoker with code 10 and read only in initView, where its value is
        // cast to PdfSignViewActivity.
        activityLazy = new LazyValue(lambda);
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_layout, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout root = (LinearLayout) inflate;
        // The root is passed as both views, so secondPane is the root layout itself.
        return new LinearPairBinding(root, root);
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        try {
            Context context = requireContext();
            // The activity must have loaded pdfDocument before this fragment initialises; a null
            // document throws here and is caught below.
            PdfDocument pdfDocument = ((PdfSignViewActivity) activityLazy.getValue()).pdfDocument;
            CommonUtilsKt.checkNotNull(pdfDocument);
            // requireArguments throws when the fragment has no arguments; a missing "bundle_page"
            // key reads as page 0.
            PdfPage pdfPage = pdfDocument.getPage(requireArguments().getInt("bundle_page"));
            PdfPageView pdfPageView = new PdfPageView(context, pdfPage);
            // Mended (h7): added with no layout params, the page view was wrap-content in the pane: 0 x 0, never rendered.
            pdfPageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            getBinding().secondPane.addView(pdfPageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupListeners() {
    }
}
