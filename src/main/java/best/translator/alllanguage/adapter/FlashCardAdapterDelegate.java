/*
 * Callbacks FlashCardAdapter makes when a folder row, its more-action button or the
 * create-new-folder row is tapped.
 */
package best.translator.alllanguage.adapter;

import best.translator.alllanguage.models.realmmodel.SubjectModel;

public interface FlashCardAdapterDelegate {
    void didClickOnItem(SubjectModel subjectModel);
    void didClickBtnMoreAction(SubjectModel subjectModel);
    void didClickCreateNewFolder();
}
