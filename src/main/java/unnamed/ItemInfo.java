/*
 * Mutable holder for an item's name, path, size and a progress value starting at 0.
 */
package unnamed;

public class ItemInfo {
  public String name;
  public String path;
  public long size;
  public float progress = 0.0f;
}
