package app.ui3;

/**
 * Receives the scan quality chosen in QualityBottomDialog (1 to 4; 4 is the paid one).
 * ViewFileScanActivity is the one implementation (through OptionFileListener).
 */
public interface QualityListener {
}
