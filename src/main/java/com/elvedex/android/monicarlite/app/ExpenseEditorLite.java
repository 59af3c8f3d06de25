package com.elvedex.android.monicarlite.app;

import unnamed.ExpenseEditorActivity;

/**
 * The expense editor as the lite edition's navigator opens it (LiteEditionGate.getExpenseEditorClass).
 */
public class ExpenseEditorLite extends ExpenseEditorActivity {
}
