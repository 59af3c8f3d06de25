/*
 * Parameters for the SD card task: a directory, where null selects the app's backup directory when
 * backing up, and a file name.
 */
package unnamed;

import java.io.File;

public class SdCardParams implements BackupParamsBase {
  public File dir;
  public String filename;
  public boolean isRestore = false;

  /**
   * Prints dir and filename, with NULL for a missing value; isRestore is left out.
   */
  public String toString() {
    String result = "{";
    result += "path:";
    if (dir == null) {
      result += "NULL";
    } else {
      result += dir;
    }
    result += ", filename:";
    if (filename == null) {
      result += "NULL";
    } else {
      result += filename;
    }
    result += "}";
    return result;
  }
}
