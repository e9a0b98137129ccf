/*
 * Abstract class with no members, holding no state or behaviour.
 */
package font;

public abstract class EncodingModeMapper {
}
