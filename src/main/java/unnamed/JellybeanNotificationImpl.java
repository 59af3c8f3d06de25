package unnamed;

/**
 * Notification implementation for API 20, on top of the legacy one.
 */
class JellybeanNotificationImpl extends LegacyNotificationImpl {
}
