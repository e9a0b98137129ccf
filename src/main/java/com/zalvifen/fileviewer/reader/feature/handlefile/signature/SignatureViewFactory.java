package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.pageview2.SignatureField;

import java.io.File;
import java.io.IOException;

/** Makes the views that show saved signatures. */
public final class SignatureViewFactory {
    /** The height a signature is shown at in the saved-signature list, in pixels. */
    public static final int LIST_ITEM_HEIGHT = 150;

    private SignatureViewFactory() {
    }

    /** Whether any signature has been saved, so one can be picked. */
    public static boolean canSign() {
        File[] files = SignatureUtils.getFolder().listFiles();
        return files != null && files.length > 0;
    }

    /** The field's signature, scaled to the field's rectangle mapped into view coordinates. */
    public static SignatureView createSignatureView(Context context, SignatureField field, Matrix toViewCoordinatesMatrix) {
        SignatureData data = load(field.file);
        RectF rect = new RectF(field.rect);
        if (toViewCoordinatesMatrix != null) {
            toViewCoordinatesMatrix.mapRect(rect);
        }
        float scale = data.height > 0 ? rect.height() / data.height : 1.0f;
        int width = Math.max(1, Math.round(data.width * scale));
        int height = Math.max(1, Math.round(rect.height()));
        SignatureView view = new SignatureView(context, data, scale, width, height);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        view.setX(rect.left);
        view.setY(rect.top);
        return view;
    }

    /** The signature saved in file, shown LIST_ITEM_HEIGHT pixels high. */
    public static SignatureView createView(Context context, File file) {
        SignatureData data = load(file);
        float scale = data.height > 0 ? (float) LIST_ITEM_HEIGHT / data.height : 1.0f;
        int width = Math.max(1, Math.round(data.width * scale));
        SignatureView view = new SignatureView(context, data, scale, width, LIST_ITEM_HEIGHT);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, LIST_ITEM_HEIGHT));
        return view;
    }

    private static SignatureData load(File file) {
        try {
            return SignatureUtils.load(file);
        } catch (IOException e) {
            throw new IllegalStateException("Can not read the signature " + file, e);
        }
    }
}
