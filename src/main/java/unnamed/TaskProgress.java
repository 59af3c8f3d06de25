/*
 * Pairs a progress value with a message; a null message means "keep the current text".
 */
package unnamed;

public class TaskProgress {
    protected int progress;
    protected String message;

    public TaskProgress(int progress, String message) {
        this.progress = progress;
        this.message = message;
    }
}
