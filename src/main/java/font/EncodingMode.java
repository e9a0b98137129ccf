package font;

/**
 * Available encoding modes
 */
public enum EncodingMode {
    AUTO, TEXT ,BYTE, NUMERIC
}
