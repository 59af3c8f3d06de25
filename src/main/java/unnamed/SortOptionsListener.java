package unnamed;

/**
 * Told by SortOptionsDialog when Apply was pressed, with the edited sort model.
 */
public interface SortOptionsListener {
    void onSortModelChanged(SortSpec model);
}
