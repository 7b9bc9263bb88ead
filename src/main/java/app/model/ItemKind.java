package app.model;

/**
 * The kind of a KeyValue.TypedGroup's items.
 */
public enum ItemKind {
}
