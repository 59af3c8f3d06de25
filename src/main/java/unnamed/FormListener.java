package unnamed;

import android.content.Intent;

/**
 * Implemented by the hosting activity; FormFragment falls back to a no-op listener otherwise.
 */
public interface FormListener
{
    /**
     * Notify the listener of the form result.
     *
     * @param fragmentId identifier of the fragment provided in bundle
     * @param result data returned with result
     */
    void onResult(int fragmentId, Intent result);

    /**
     * Notify the listener that the form has been cancelled.
     * @param fragmentId identifier of the fragment provided in bundle
     */
    void onCancel(int fragmentId);
}
