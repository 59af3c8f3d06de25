package unnamed;

/**
 * Takes a NotificationContext and returns the one to use in its place.
 */
public interface ViewTransformer {
    NotificationContext transform(NotificationContext builderArg);

}
