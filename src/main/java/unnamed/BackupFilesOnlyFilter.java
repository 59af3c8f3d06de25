package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts backup files only: names starting with "monicar" and ending with "bak", no directories.
 */
public class BackupFilesOnlyFilter implements FilenameFilter {
  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith("monicar") && name.endsWith("bak") && new File(dir, name).isFile();
  }
}
