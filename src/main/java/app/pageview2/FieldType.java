package app.pageview2;

/** What a field placed on a page holds: a saved signature, or an image. */
public enum FieldType {
    PDSElementTypeSignature,
    PDSElementTypeImage
}
