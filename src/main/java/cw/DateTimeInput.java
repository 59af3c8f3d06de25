package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.R;
import unnamed.StyleIds;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.DateSetListener;
import unnamed.DateDialogHandler;
import unnamed.TimeSetListener;
import unnamed.TimeDialogHandler;
import unnamed.OnDateChangedListener;
import unnamed.rp;
import unnamed.sk;
import unnamed.tj;
import unnamed.ut;

/**
 * EditText that is filled only through date or time picker dialogs. A value of -1 in timeInMillis
 * means "no value" and shows " - ". A long press clears the value when clearable is set.
 */
public class DateTimeInput extends EditText implements View.OnClickListener, View.OnLongClickListener {

	private Context					context;

	private OnDateChangedListener	dateChangedListener;

	private FragmentManager			fragmentManager;

	private int						mode				= MODE_DATE;

	private long					timeInMillis		= -1;

	private SimpleDateFormat		dateFormat;

	/**
	 * Type de picker : 0 pour le dialogue simple, sinon le builder.
	 */
	private int						pickerType			= 0;

	/**
	 * Si <code>TRUE</code>, le <code>DateTimeInput</code> peut etre vidé par un appuie long.
	 */
	private boolean					clearable			= true;

	private Calendar				calendar;

	protected static final int		MODE_DATE			= 1;

	protected static final int		MODE_TIME			= 2;

	protected static final int		MODE_DATETIME		= 3;

	private static final String		DEBUG_LOG_TAG		= "DateTimeInput";

	/**
	 * Dispatch la date sélectionnée dans le <code>DateTimeInput</code> d'où vient la requète.
	 * 
	 * @param dti
	 *            le <code>DateTimeInput</code> d'où vient la requète
	 * @param year
	 *            l'année sélectionnée
	 * @param month
	 *            le mois sélectionné
	 * @param day
	 *            le jour sélectionné
	 */
	public static void dispatchDateSet(DateTimeInput dti, int year, int month, int day) {
		dti.onDateSet(year, month, day);
	}

	public DateTimeInput(Context context) {
		super(context, null, R.attr.DateTimeInputStyle);
		init(context);
		readAttributes(context, null);
	}

	public DateTimeInput(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.DateTimeInputStyle);
		init(context);
		readAttributes(context, attrs);
		setTimeInMillis(-1);
	}

	/**
	 * Assigne un temps UTC
	 * 
	 * @param timeInMillis
	 *            le temps en millisecondes depuis epoch
	 * @see DateUtils
	 */
	public void setTimeInMillisUTC(long timeInMillis) {
		setTimeInMillis(DateUtils.toUtcCalendar(timeInMillis).getTimeInMillis());
	}

	/**
	 * Assigne un temps en millisecondes depuis epoch. <br/>
	 * Note: celui ci peut etre modifié manuellement via un DatePickerDialog ou un
	 * TimePickerDialog.
	 * 
	 * @param timeInMillis
	 *            le temps en millisecondes depuis epoch
	 */
	public void setTimeInMillis(long timeInMillis) {
		this.timeInMillis = timeInMillis;
		// The -1 sentinel leaves the calendar as it was and only shows the empty text.
		if (this.timeInMillis != -1) {
			if (mode == MODE_TIME) {
				// In MODE_TIME the value is read as milliseconds since midnight. For example,
				// 5400000 gives hours 1 and minutes 30. Seconds and milliseconds are dropped.
				int hours = (int) (this.timeInMillis / 3600000L);
				int minuests = (int) (this.timeInMillis - 3600000 * hours) / 60000;
				setTimeOfDay(hours, minuests);
			} else {
				calendar.setTimeInMillis(timeInMillis);
			}
		}
		updateText();
	}

	/**
	 * Assigne un temps en heures/minuetes.
	 * 
	 * @param hour
	 *            les heures
	 * @param minutes
	 *            les minuetes
	 */
	public void setTimeOfDay(int hour, int minutes) {
		Logger.log(DEBUG_LOG_TAG, "Set time " + hour + ":" + minutes);

		// In MODE_TIME the calendar is cleared first, so its date fields go back to the epoch
		// defaults. The stored value then depends only on the hour and minute.
		if (mode == MODE_TIME)
			calendar.clear();

		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		timeInMillis = calendar.getTimeInMillis();

		updateText();
	}

	/**
	 * Assigne un listener pour reçevoir les évenements de changement de régale
	 * 
	 * @param datePickedHandler
	 *            le listener
	 */
	public void setOnDateChangedListener(OnDateChangedListener datePickedHandler) {
		this.dateChangedListener = datePickedHandler;
	}

	/**
	 * Returns le temps enregistré UTC
	 * 
	 * @see DateUtils
	 */
	public long getUTCTimeInMillis() {
		// An empty field reads as 0 here and in getTimeInMillis. Use hasTimeSet to tell an empty
		// field from a real zero.
		if (timeInMillis == -1)
			return 0;

		return mode == MODE_TIME ? DateUtils.millisOfDay(calendar, true) : DateUtils
				.toLocalMillis(timeInMillis);
	}

	/**
	 * Returns le temps enregistré
	 */
	public long getTimeInMillis() {
		if (timeInMillis == -1)
			return 0;

		// The calendar is reloaded from the stored value before it is reduced to a time of day, so
		// it matches timeInMillis.
		if (mode == MODE_TIME) {
			calendar.setTimeInMillis(timeInMillis);
			return DateUtils.millisOfDay(calendar, false);
		}

		return timeInMillis;
	}

	public boolean hasTimeSet() {
		return timeInMillis != -1;
	}

	public void clearTime() {
		setTimeInMillis(-1);
	}

	/**
	 * Si vous ne lancez pas ce composant dans une classe héritant de FragmentActivity vous devrez
	 * manuellement assigner le fragment manager via cette méthode.
	 * 
	 * @param fragmentManager
	 *            le fragment manager
	 */
	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
	public void onClick(View v) {
		// Without a fragment manager no picker can be shown. This happens when the context is not
		// a FragmentActivity and setFragmentManager was never called.
		if (fragmentManager == null) {
			throw new InvalidParameterException(
					"Support fragment manager is NULL !");
		}

		// MODE_DATETIME starts with the date picker. onDateSet then chains to the time picker.
		switch (mode) {
		case MODE_DATETIME:
		case MODE_DATE:
			showDatePicker();
			break;
		case MODE_TIME:
			showTimePicker();
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (clearable) {
			clearTime();
			return true;
		}
		return false;
	}

	private void updateText() {
		if (timeInMillis != -1)
			setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
		else
			setText(" - ");
	}

	private void init(Context context) {
		this.context = context;
		calendar = Calendar.getInstance();

		try {
			// Only a FragmentActivity context supplies a fragment manager. Any other context leaves it null.
			fragmentManager = ((FragmentActivity) context)
					.getSupportFragmentManager();
		} catch (ClassCastException e) {
			// on laisse le fragment manager à null... Il faudra qu'il soit positionné *mannually*
			Logger.log(DEBUG_LOG_TAG, "Can't get fragment manager from context ! Must be set manualy...");
		}

		// The view handles its own clicks and long clicks. TYPE_NULL keeps typed input out, so
		// only the pickers change the value.
		this.setOnClickListener(this);
		this.setFocusable(true);
		this.setInputType(InputType.TYPE_NULL);
		// This is the default mode. readAttributes may replace it afterwards.
		this.mode = MODE_DATE;
		this.setOnLongClickListener(this);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(
				attrs, R.styleable.DateTimeWidget, 0, StyleIds.DateTimeInput);

		// The default SimpleDateFormat pattern is used when both date and time are shown.
		dateFormat = new SimpleDateFormat();
		pickerType = typedArray.getInt(R.styleable.DateTimeWidget_dt_picker, 0);
		clearable = typedArray.getBoolean(R.styleable.DateTimeWidget_dt_clearable, true);

		if (typedArray.hasValue(R.styleable.DateTimeWidget_dt_format)) {
			dateFormat.applyPattern(typedArray.getString(R.styleable.DateTimeWidget_dt_format));
		} else {
			// The mode is built from the two flags: date alone gives 1, time alone gives 2, both
			// give 3, neither gives 0. With an explicit dt_format the mode stays MODE_DATE.
			mode = 0;

			if (typedArray.getBoolean(R.styleable.DateTimeWidget_dt_date, true))
				mode++;

			if (typedArray.getBoolean(R.styleable.DateTimeWidget_dt_time, false)) {
				mode += 2;

				if (mode == MODE_TIME)
					dateFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
			} else {
				dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
			}
		}
		typedArray.recycle();
	}

	private void showDatePicker() {
		// pickerType 0 opens the simple dialog, seeded from the calendar. It still holds the
		// current time when the field is empty.
		if (pickerType == 0) {
			rp datePicker = rp
					.a(
							null,
							calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
							calendar.get(Calendar.DAY_OF_MONTH));
			datePicker.a(new DateSetListener(this));
			datePicker.a(fragmentManager, "datepicker");
		} else {
			sk dateDialog = new sk().a(fragmentManager).a(StyleIds.BetterPickersDialogFragment)
					.a(new DateDialogHandler(this));

			// The builder is preset only when a value exists. Otherwise the dialog keeps its own
			// starting date.
			if (hasTimeSet())
				dateDialog.d(calendar.get(Calendar.YEAR)).b(calendar.get(Calendar.MONTH))
						.c(calendar.get(Calendar.DAY_OF_MONTH));

			dateDialog.a();
		}
	}

	private void showTimePicker() {
		if (pickerType == 0) {
			tj timePicker = tj.a(null,
					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
					DateFormat.is24HourFormat(context));

			timePicker.a(new TimeSetListener(this));
			timePicker.a(fragmentManager, "timepicker");
		} else {
			new ut().a(fragmentManager).a(StyleIds.BetterPickersDialogFragment_Light)
					.a(new TimeDialogHandler(this)).a();
		}
	}

	private void onDateSet(int year, int month, int day) {
		// The month is zero-based, as in Calendar. The hour, minute and second already in the
		// calendar are kept by this call.
		calendar.set(year, month, day);
		if (mode != MODE_DATETIME) {
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		}
		setTimeInMillis(calendar.getTimeInMillis());

		// In datetime mode the time picker follows the date, and the listener is notified once the
		// date is set. setTimeOfDayAndNotify notifies again after the time.
		if (mode == MODE_DATETIME)
			showTimePicker();

		if (dateChangedListener != null) {
			dateChangedListener.onDateChanged(this);
		}
	}

	public void setTimeOfDayAndNotify(int hour, int minute) {
		setTimeOfDay(hour, minute);
		if (dateChangedListener != null) {
			dateChangedListener.onDateChanged(this);
		}
	}

}
