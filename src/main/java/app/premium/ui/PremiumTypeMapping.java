/*
 * Builds a lookup table from each ContentPremium.Type ordinal to a case number: 1 to 4 for TITLE,
 * SUB_TITLE, CONTENT and CONTENT_DOT, with any other constant left at 0.
 */
package app.premium.ui;

import com.zalvifen.fileviewer.reader.data.model.ContentPremium;

public abstract class PremiumTypeMapping {

    public static final int[] $SwitchMap$com$alldocument$fileviewer$reader$data$model$ContentPremium$Type;

    static {
        int[] mapping = new int[ContentPremium.Type.values().length];
        // Each store catches NoSuchFieldError, so a constant missing at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            mapping[ContentPremium.Type.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentPremium.Type.SUB_TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentPremium.Type.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentPremium.Type.CONTENT_DOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alldocument$fileviewer$reader$data$model$ContentPremium$Type = mapping;
    }
}
