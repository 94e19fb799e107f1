package app.collections;

/** Base of the collection helpers; it holds nothing of its own. */
public class CollectionsBase {
}
