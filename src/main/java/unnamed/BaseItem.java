package unnamed;

/**
 * Base of the entries that list items hold (image and text entries).
 */
public abstract class BaseItem {
}
