package app.ranges;

/**
 * How a PDF is split: by custom page ranges, into files of a fixed number of pages, by deleting
 * page ranges, or into one file per page. The order is the split runner's mode order.
 */
public enum RangeType {
    CUSTOM_RANGE,
    FIXED_RANGE,
    DELETE_PAGE,
    ALL_PAGE
}
