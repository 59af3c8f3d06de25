package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * Activity hosting a single form fragment.
 *
 * @see unnamed.FormFragment
 */
public class FormActivity extends FragmentActivity implements FormListener
{
    /** Progress view shown when saving is in progress. */
    private View progressView;
    /** True when the activity is recreated from saved state. */
    private boolean restored;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // With saved state the fragment manager restores the form fragment, so showFormFragment
        // must not add another.
        restored = savedInstanceState != null;

        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(getLayoutId());
        progressView = findViewById(ViewIds.formProgress);
    }

    /**
     * Add the given fragment to the form container view if it is empty.
     * @param fragment Fragment to show
     */
    protected void showFormFragment(FormFragment fragment)
    {
        // Adds only on first creation and only into an empty container, so recreation never stacks
        // a second form.
        if (!restored)
        {
            FragmentManager fmgr = getSupportFragmentManager();
            Fragment currentFragment = fmgr.findFragmentById(ViewIds.formFragmentContainer);
            if (currentFragment == null)
            {
                FragmentTransaction trans = fmgr.beginTransaction();

                trans.add(ViewIds.formFragmentContainer, fragment);
                trans.commit();
            }
        }
        // Progress is hidden even when nothing was added.
        showProgress(false);
    }

    /**
     * Search for form fragment through container id.
     *
     * @see unnamed.FormActivity#showFormFragment(unnamed.FormFragment)
     * @return The nested form fragment
     */
    protected FormFragment getFormFragment()
    {
        // Null if the container is empty; the cast throws if it holds something other than a
        // FormFragment.
        return (FormFragment)getSupportFragmentManager().findFragmentById(ViewIds.formFragmentContainer);
    }

    /**
     * Get resource id for layout of this activity.
     *
     * @return Layout identifier for the activity
     */
    protected int getLayoutId()
    {
        return LayoutIds.form_fragment_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the form fragment; a fragment must be in the container.
        getFormFragment().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Show or hide the progress view.
     * @param show True to show progress view
     */
    protected void showProgress(boolean show)
    {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        // Treat back like cancel
        finishWithResult(RESULT_CANCELED, null);
    }

    /**
     * Both outcomes end the activity; the fragment id is not used here.
     */
    @Override
    public void onCancel(int fragmentId)
    {
        finishWithResult(RESULT_CANCELED, null);
    }

    @Override
    public void onResult(int fragmentId, Intent result)
    {
        finishWithResult(RESULT_OK, result);
    }

    /**
     * Finish activity with provided intent as result.
     * @param resultCode Code for the result to provide
     * @param data Intent to return
     */
    protected void finishWithResult(int resultCode, Intent data)
    {
        setResult(resultCode, data);
        finish();
    }

}
