/*
 * Carries one string resource id for the SD card task's dialog and an error flag.
 */
package unnamed;

public class SdCardProgressUpdate {
  public int resId = 0;
  public boolean isError = false;

  public SdCardProgressUpdate(int resId, boolean isError) {
    this.resId = resId;
    this.isError = isError;
  }
}
