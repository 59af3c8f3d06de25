/*
 * Unchecked exception whose no-argument form uses a fixed generic message and whose other form
 * passes the given text straight through.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public class DataConsistencyRuntimeException extends AndroidRuntimeException
{
	public DataConsistencyRuntimeException()
	{
		super("Invalid data consistency exception !");
	}
	
	public DataConsistencyRuntimeException(String name)
	{
		super(name);
	}
}
