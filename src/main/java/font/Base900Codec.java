/*
 * Static helpers that turn bytes, digit strings and text into base-900 codeword characters
 * appended to a caller's StringBuilder. Bytes go six at a time into five codewords, digits go as
 * big integers in blocks of up to 44, and text passes through four sub-modes that pack two values
 * per codeword. The text encoder reads the two 128-entry index tables that the static block fills
 * once from the alphabets. encodeText returns the sub-mode it ended in, so a caller can pass it
 * back in for the next run.
 */
package font;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base 900 encoder for byte, numeric and text compaction.
 */
public abstract class Base900Codec {

    public static final byte[] primaryAlphabet = {
    };
    public static final byte[] secondaryAlphabet = {
    };
    /**
     * Maps a 7-bit character code to its position in primaryAlphabet, or -1 when the character is
     * absent; secondaryIndex does the same for secondaryAlphabet.
     */
    public static final byte[] primaryIndex = new byte[128];
    public static final byte[] secondaryIndex = new byte[128];
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    // statically pre-calculate which byte in which alphabet has which number
    static {
        Arrays.fill(primaryIndex, (byte) -1);
        // Only positive bytes are indexed, so every key is 1 to 127 and fits the 128-entry table;
        // if an alphabet repeats a byte, the later position overwrites the earlier one.
        for (int i = 0; i < primaryAlphabet.length; i++) {
            byte c = primaryAlphabet[i];
            if (c > 0) {
                primaryIndex[c] = (byte) i;
            }
        }
        Arrays.fill(secondaryIndex, (byte) -1);
        for (int i = 0; i < secondaryAlphabet.length; i++) {
            byte c = secondaryAlphabet[i];
            if (c > 0) {
                secondaryIndex[c] = (byte) i;
            }
        }
    }

    // Adds header, iterate over bytes in Integer packets (6 bytes packed
    // to long) encoding them in base 900 and finally fill back the
    // characters that are left.
    public static void encodeBytes(byte[] input, int length, int startMode, StringBuilder sb) {
        // The header character depends on the run: a single byte with startMode 0, a length
        // divisible by six, and any other length each get a different one.
        if (length == 1 && startMode == 0) {
            sb.append('\u0391');
        } else if (length % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }
        char[] encoded5 = new char[5];
        int count = 0;
        int i = 0;
        // count stays 0, so this loop runs while at least six bytes remain. Example: length 13
        // encodes bytes 0-5 and 6-11, then the tail loop emits byte 12 alone; length 12 leaves no
        // tail.
        while (i < count + length - 5) {
            long num6 = 0;
            // Calc number
            for (int n = 0; n < 6; n++) {
                num6 <<= 8;
                num6 += input[i + n] & 0xFF;
            }
            // Base 900 encoding
            for (int k = 0; k < 5; k++) {
                encoded5[k] = (char) (num6 % 900);
                num6 /= 900;
            }
            // Inverse order putting into string
            for (int p = 4; p >= 0; p--) {
                sb.append(encoded5[p]);
            }
            i += 6;
        }
        // Ad hoc solution to fill lasts characters
        for (; i < count + length; i++) {
            // Leftover bytes are emitted one per character as their unsigned value, without
            // base-900 packing.
            sb.append((char) (input[i] & 0xFF));
        }
    }

    // Adds header, process string numeric blocks converting them to
    // BigIntegers before encoding them in Base 900
    public static void encodeNumeric(int offset, int length, String input, StringBuilder sb) {
        StringBuilder s = new StringBuilder(length / 3 + 1);
        BigInteger divisor = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        // Digits are taken in blocks of at most 44; a length of 0 appends nothing.
        for (int i = 0; i < length; i += 44) {
            s.setLength(0);
            int sublen = Math.min(44, length - i);
            // Block starts with number 1 because is uses BigIntegers
            String numBlockContent = 1 + input.substring(offset + i, offset + i + sublen);
            BigInteger bb = new BigInteger(numBlockContent);
            do {
                s.append((char) bb.mod(divisor).intValue());
                bb = bb.divide(divisor);
            } while (!bb.equals(zero));
            for (int p = s.length() - 1; p >= 0; p--) sb.append(s.charAt(p));
        }
    }

    // Text compaction: encodes characters through sub-modes and returns the final sub-mode
    public static int encodeText(CharSequence in, int offset, int length,
                          StringBuilder sb, int lowerMode) {
        StringBuilder tmp = new StringBuilder(length);
        int i = 0;
        do {
            int char1 = offset + i;
            char c = in.charAt(char1);
            switch (lowerMode) {
                case 0:
                    if (isUpperOrSpace(c)) {
                        if (c == ' ') tmp.append('\u001A');
                        else tmp.append((char) (c - 65));
                    } else {
                        if (isLowerOrSpace(c)) {
                            lowerMode = 1;
                            tmp.append('\u001B');
                            // continue in a do-while jumps to the i < length test without i++, so
                            // after a mode switch the same character is processed again in the new
                            // mode.
                            continue;
                        } else if (primaryIndex[c] != -1) {
                            lowerMode = 2;
                            tmp.append('\u001C');
                            continue;
                        } else {
                            tmp.append('\u001D');
                            tmp.append((char) secondaryIndex[c]);
                        }
                    }
                    break;
                case 1:
                    if (isLowerOrSpace(c)) {
                        if (c == ' ') tmp.append('\u001A');
                        else tmp.append((char) (c - 97));
                    } else {
                        if (isUpperOrSpace(c)) {
                            // An upper-case letter met in lower-case mode is written after 27 as a
                            // one-off shift, and the mode stays 1.
                            tmp.append('\u001B');
                            tmp.append((char) (c - 65));
                        } else if (primaryIndex[c] != -1) {
                            lowerMode = 2;
                            tmp.append('\u001C');
                            continue;
                        } else {
                            tmp.append('\u001D');
                            tmp.append((char) secondaryIndex[c]);
                        }
                    }
                    break;
                case 2:
                    if (primaryIndex[c] != -1) {
                        tmp.append((char) primaryIndex[c]);
                    } else {
                        if (isUpperOrSpace(c)) {
                            tmp.append('\u001C');
                            lowerMode = 0;
                            continue;
                        } else {
                            if (isLowerOrSpace(c)) {
                                lowerMode = 1;
                                tmp.append('\u001B');
                                continue;
                            } else {
                                if (char1 + 1 < length && secondaryIndex[in.charAt(char1 + 1)] != -1) {
                                    lowerMode = 3;
                                    tmp.append('\u0019');
                                    continue;
                                } else {
                                    tmp.append('\u001D');
                                    tmp.append((char) secondaryIndex[c]);
                                }
                            }
                        }
                    }
                    break;
                default:
                    if (secondaryIndex[c] != -1) {
                        tmp.append((char) secondaryIndex[c]);
                    } else {
                        tmp.append('\u001D');
                        lowerMode = 0;
                        continue;
                    }
            }
            i++;
        } while (i < length);
        // Pack each pair of sub-mode values into one codeword
        char c1 = 0;
        int len = tmp.length();
        for (int j = 0; j < len; j++) {
            if (j % 2 != 0) {
                int b = c1 * 30 + tmp.charAt(j);
                sb.append((char) b);
            } else c1 = tmp.charAt(j);
        }
        // If number of letters is odd, process last character
        if (len % 2 != 0) sb.append((char) (c1 * 30 + 29));
        return lowerMode;
    }

    public static boolean isLowerOrSpace(char c) {
        if (c != ' ') {
            return c >= 97 && c <= 122;
        } else {
            return true;
        }
    }

    public static boolean isUpperOrSpace(char c) {
        if (c != ' ') {
            return c >= 65 && c <= 90;
        } else {
            return true;
        }
    }
}
