package app.ui3;

/** Marks the screen (ViewFileScanActivity) that QualityBottomDialog hands the chosen quality to. */
public interface OptionFileListener extends QualityListener {
}
