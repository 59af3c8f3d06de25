package unnamed;

/**
 * Receives the id of each progress message of a backup or restore.
 */
public interface BackupProgressListener {
  void showMessage(int resId);
}
