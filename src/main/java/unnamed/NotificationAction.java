/*
 * Holds a notification action's icon, title, pending intent, extras and optional remote input
 * specs, and exposes them through the getters of Action. The public constructor supplies an empty
 * extras bundle and no remote inputs. The package constructor also accepts extras and remote input
 * specs. The title is passed through NotificationContext.limitCharSequenceLength.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public class NotificationAction extends Action
{
    private final ActionSpecCompat[] remoteInputs;
    private final Bundle extras;
    public int icon;
    public CharSequence title;
    public PendingIntent actionIntent;

    @Override
    public ActionSpec[] getRemoteInputs()
    {
        // Returns the stored compat array, typed as its ActionSpec supertype. This is null when
        // the action was built with the public constructor.
        return getRemoteInputArray();
    }

    public static final ActionCreator CREATOR = new ActionFactory();

    public NotificationAction(int icon, CharSequence title, PendingIntent intent)
    {
        this(icon, title, intent, new Bundle(), null);
    }

    NotificationAction(int icon, CharSequence title, PendingIntent intent, Bundle extras, ActionSpecCompat[] remoteInputs)
    {
        this.icon = icon;
        this.title = NotificationContext.limitCharSequenceLength(title);
        this.actionIntent = intent;
        // A null extras argument becomes an empty Bundle, so getExtras never returns null.
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
    }

    @Override
    public int getIcon()
    {
        return icon;
    }

    @Override
    public CharSequence getTitle()
    {
        return title;
    }

    @Override
    public PendingIntent getActionIntent()
    {
        return actionIntent;
    }

    @Override
    public Bundle getExtras()
    {
        return extras;
    }

    public ActionSpecCompat[] getRemoteInputArray()
    {
        return remoteInputs;
    }
}
