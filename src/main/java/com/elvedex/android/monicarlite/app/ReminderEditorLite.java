package com.elvedex.android.monicarlite.app;

import unnamed.ReminderActivity;

/**
 * Reminder editor of the lite edition (LiteEditionGate.getReminderEditorClass).
 */
public class ReminderEditorLite extends ReminderActivity {
}
