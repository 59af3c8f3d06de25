/*
 * Decides which entries a backup file browser shows: backup files by name pattern, plus every
 * directory so the user can still navigate.
 */
package unnamed;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

import java.io.File;
import java.io.FilenameFilter;

public class BackupFileFilter implements FilenameFilter {
    final BackupRestoreActivity activity;

    public BackupFileFilter(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String name) {
        // The suffix check has no dot, so "monicar2024bak" is accepted as well as "monicar.bak".
        return (name.startsWith("monicar") && name.endsWith("bak")) || new File(dir, name).isDirectory();
    }
}
