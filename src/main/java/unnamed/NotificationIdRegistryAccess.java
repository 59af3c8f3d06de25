package unnamed;

/**
 * Type of the access object a NotificationIdRegistry is built with; the service passes none.
 */
public interface NotificationIdRegistryAccess
{
}
