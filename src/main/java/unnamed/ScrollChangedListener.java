package unnamed;

/**
 * Told by cw.ObservableScrollView how far its content scrolled since the last call.
 */
public interface ScrollChangedListener {

    void onScrollChanged(int dx, int dy);
}
