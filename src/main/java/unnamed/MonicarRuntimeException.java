/*
 * Unchecked exception that logs its message when one is given: at info level alone, or at error
 * level together with a cause. As an uncaught-exception handler, it logs the thread name and the
 * error.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public class MonicarRuntimeException extends AndroidRuntimeException implements Thread.UncaughtExceptionHandler
{
	public MonicarRuntimeException(){ super(); }
	
	public MonicarRuntimeException(String name)
	{
		super(name);
		Logger.info("[MonicarRuntimeException] "+name);
	}
	
	public MonicarRuntimeException(String msg, Throwable cause)
	{
		super(msg, cause);
		Logger.error("[MonicarRuntimeException] "+msg, cause);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		Logger.error("[MonicarRuntimeException]  Uncaught exception : "+thread.getName(), ex);
	}
}
