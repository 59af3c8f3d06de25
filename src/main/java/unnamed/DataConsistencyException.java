/*
 * Checked exception that carries an error code plus either a string resource id or a literal
 * message, and logs both through Logger when built. resolveMessage yields the text later, once a
 * Context is available.
 */
package unnamed;

import android.content.Context;
import android.util.AndroidException;

public class DataConsistencyException extends AndroidException
{
	private int errorCode           =  -1;
	private int messageResId        =   0;
	private String message	        =null;
	
	public DataConsistencyException(int errorCode, int messageResId)
	{
		super("Invalid data consistency exception !");
		this.errorCode   =errorCode;
		this.messageResId=messageResId;
		Logger.error("Invalid data consistency exception #"+errorCode+" <<"+messageResId+">>");
	}
	
	public DataConsistencyException(int errorCode, String message)
	{
		super(message);
		this.errorCode=errorCode;
		this.message  =message;
		Logger.error("Invalid data consistency exception #"+errorCode+" <<"+message+">>");
	}
	
	public int getErrorCode(){ return errorCode; }
	
	public String resolveMessage(Context context)
	{
		// Only ids above 0 are looked up, so the literal-message constructor keeps its text. The
		// looked-up string is cached in message.
		if(messageResId>0) message=context.getString(messageResId);
		return message;
	}
}
