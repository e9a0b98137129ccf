package event;

/**
 * Posted to ask the home screen to start the document scanner (scan to PDF).
 */
public final class ScanPdfFileEvent {
}
