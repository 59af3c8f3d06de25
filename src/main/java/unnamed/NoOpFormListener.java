/*
 * A FormListener that ignores results and cancellations. FormFragment installs it when the host
 * activity is not a FormListener, so calls to the listener need no null check.
 */
package unnamed;

import android.content.Intent;

class NoOpFormListener implements FormListener
{
    final FormFragment fragment;

    NoOpFormListener(FormFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int fragmentId, Intent result)
    {

    }

    @Override
    public void onCancel(int fragmentId)
    {

    }
}
