/*
 * Plain holder for a file's name, MIME type, path, id and size, plus a private type code set by
 * the constructor.
 */
package unnamed;

public class DriveFileMeta {
  public String name;
  public String mimeType;
  public String path;
  public String id;
  public long size;

  private int type;

  public DriveFileMeta(int fileType) {
    type = fileType;
    path = null;
    id = null;
    size = size;
  }
}
