package events;

/**
 * Posted after several files were deleted at once; list screens reload on it.
 */
public final class RemoveMultipleFilesEvent {
}
