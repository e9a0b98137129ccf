/*
 * Small value type wrapping one int, with equality and hashing based on that int alone.
 */
package app.ui2;

public final class AdsType {

    public final int value;

    public AdsType(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsType)) {
            return false;
        }
        return this.value == ((AdsType) obj).value;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, so equal instances always hash alike, as equals requires.
        return this.value;
    }

    @Override
    public final String toString() {
        return prefs.FileNameUtils.appendIntWithSuffix(new StringBuilder("AdsType(i="), this.value, ")");
    }
}
