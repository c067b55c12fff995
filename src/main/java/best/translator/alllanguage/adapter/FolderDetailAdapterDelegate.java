/*
 * Callback through which FolderDetailAdapter hands a tapped card's entry on for editing.
 */
package best.translator.alllanguage.adapter;

import best.translator.alllanguage.models.realmmodel.HistoryModel;

public interface FolderDetailAdapterDelegate {
    void editItemDidClicked(HistoryModel historyModel);
}
