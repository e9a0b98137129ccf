package events;

/** Posted when a scanned-stores screen (images or PDFs) closes from its back button. */
public final class CloseEvent {
}
