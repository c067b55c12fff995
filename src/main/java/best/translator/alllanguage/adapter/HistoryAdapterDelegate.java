package best.translator.alllanguage.adapter;

/**
 * Implemented by the History screen so the adapter's selection changes can drive its bottom
 * toolbar and edit mode.
 */
public interface HistoryAdapterDelegate {
    /**
     * Receives the number of ticked rows; 0 means nothing is ticked, so "Select all" is offered.
     */
    void didSelectItem(int count);

    /**
     * Called after ticked entries were removed from the store, so the screen can rebuild its list.
     */
    void didDeleteItems();

    /**
     * Called once the ticked entries were favorited and the ticks cleared, to leave edit mode.
     */
    void didDeselectAllItem();
}
