/*
 * Dialog fragment that shows one reminder, identified by the id passed to newInstance, with Done,
 * Snooze and Close buttons. onCreate reads the id and fetches the formatter, the alert color and
 * the navigator. onCreateView queries the reminder row and fills the picture, type, vehicle and
 * remaining-time fields. A button click acts on the reminder and dismisses the dialog. onDismiss
 * restarts the reminder service unless Done or Snooze was chosen, then finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.android.monicar.core.content.provider.RemindersNotificationProvider;

import cw.BitmapImageView;

public class ReminderNotificationDialog extends SupportViewDialogFragment implements DialogInterface.OnClickListener
{
	private long reminderId   	        =0;
	private ValueFormatter reminders	=null; 
	private int color;
	private Navigator notifier            =null;
	/**
	 * Done and Snooze clear this flag so that onDismiss skips restarting the reminder service.
	 */
	private boolean dismissOnClose      =true;
	
	public static ReminderNotificationDialog newInstance(long id)
	{
		ReminderNotificationDialog dialog=new ReminderNotificationDialog();
		Bundle args                      =new Bundle();
		
		args.putLong("reminderId", id);
		
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);
		
		reminderId =getArguments().getLong("reminderId");
		reminders     =ValueFormatter.getInstance(getActivity());
		// Parses the red color string resource into the color int used for overdue times.
		color         =Color.parseColor(getActivity().getString(ColorResources.red));
		// The application context must be a BaseVehicleModel for this cast to succeed.
		notifier      =((BaseVehicleModel) getActivity().getApplicationContext()).getVehicleItem();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedState)
	{
		ContextThemeWrapper ctx=new ContextThemeWrapper(getActivity(), StyleIds.DialogWhite);
		return new AlertDialog.Builder(ctx)
		.setPositiveButton(StringIds.NotificationReminderDone, this)
		.setNeutralButton (StringIds.NotificationReminderSnooze, this)
		.setNegativeButton(StringIds.Close, this)
		.create();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
	{
		ViewGroup view=null;
		
		// Selects the single row whose rem_id matches; columns are read by position below, so the
		// provider's column order must stay fixed.
		Cursor reminder=getActivity().getContentResolver().query(RemindersNotificationProvider.remindersUri, null, "rem_id="+reminderId, null, null);
		
		if(reminder.moveToNext())
		{
			view=(ViewGroup)inflater.inflate(Layouts.reminder_notification_dialog, container, false);
			
			BitmapImageView image=(BitmapImageView)view.findViewById(ViewIdResources.picture);
			
			// Column 2 holds the picture blob. When it is null, the icon of the vehicle type coded
			// in column 9 is shown instead.
			if(reminder.isNull(2))
			{
				image.setImageResource(VehicleType.fromCode(reminder.getInt(9)).getIconRes());
			}				
			else
				image.loadImage(reminder.getBlob(2), reminder.getInt(9));
			((TextView)view.findViewById(ViewIdResources.type)).setText(reminder.getString(3));
			((TextView)view.findViewById(ViewIdResources.vehicle)).setText(reminder.getString(1));
			
			TextView tvRemainingTime=(TextView) view.findViewById(ViewIdResources.remainTime);
			
			// Column 4 holds the remaining days, negative once overdue.
			if(!reminder.isNull(4))
			{
				// Formats the absolute value, so overdue and upcoming counts read alike, and only
				// the red color marks an overdue one.
				tvRemainingTime.setText(reminders.formatDuration(Math.abs(reminder.getInt(4))));
				if(reminder.getInt(4)<0) tvRemainingTime.setTextColor(color);
			}
		}
		else
		{
			// With no matching row, the host activity is finished and the method returns a null
			// view.
			Toast.makeText(getActivity(), "Something is wrong ! No reminder found with id #"+reminderId, Toast.LENGTH_LONG).show();
			getActivity().finish();
		}
		
		reminder.close();
		return view;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			case DialogInterface.BUTTON_NEGATIVE:
				break;
				
			case DialogInterface.BUTTON_NEUTRAL:
				ReminderUtils.snoozeReminder(getActivity(), reminderId);
				// Keeps onDismiss from restarting the reminder service after a snooze; Close
				// leaves the flag set.
				dismissOnClose=false;
				break;
				
			case DialogInterface.BUTTON_POSITIVE:
				notifier.openReminderSetUpNext(getActivity(), null, reminderId);
				dismissOnClose=false;
				break;
		}
		
		// Every button, Close included, ends here in dismiss, which leads to onDismiss.
		dismiss();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		
		// When the fragment is already detached, getActivity is null and neither the service
		// restart nor the finish runs.
		if(getActivity()!=null)
		{
			if(dismissOnClose) ReminderUtils.startReminderService(getActivity());
			
			getActivity().finish();
		}
	}
}
