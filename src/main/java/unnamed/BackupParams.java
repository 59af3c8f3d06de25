/*
 * Parameters for the Drive task: path and filename for a backup, or fileId with isRestore set for
 * a restore.
 */
package unnamed;

public class BackupParams implements BackupParamsBase {
  public String path;
  public String filename;

  public boolean isRestore = false;
  public String fileId;

  /**
   * Prints only path and filename, with NULL for a missing value, e.g. {path:NULL, filename:a}.
   */
  public String toString() {
    String result = "{";
    result += "path:";
    if (path == null) {
      result += "NULL";
    } else {
      result += path;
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
