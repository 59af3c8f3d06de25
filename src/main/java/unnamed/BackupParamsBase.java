package unnamed;

/**
 * The parameters of a backup or restore: SdCardParams for a file, BackupParams for Drive.
 */
public interface BackupParamsBase {
}
