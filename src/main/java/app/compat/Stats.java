/*
 * Holder of public integer counters; the constructor sets capacity to 9.
 */
package app.compat;

public final class Stats {

    public int capacity;

    public int currentValue;
    public int maxValue;
    public int minValue;
    public int step;

    public Stats(int size) {
        capacity = 9;
    }

}
