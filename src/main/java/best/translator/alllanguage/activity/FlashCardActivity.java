/*
 * Shows every flash-card folder (SubjectModel) stored in Realm as a grid and lets the user create,
 * rename and delete folders. The adapter reports taps through the FlashCardAdapterDelegate
 * callbacks. "More" on a folder stores that folder in subjectModel and shows an edit panel. The
 * rename and delete buttons on that panel then act on the stored folder. dismissEditFolderLayout
 * clears that selection, so an edit always needs a fresh "more" tap first. Every write runs inside
 * a Realm transaction on the controller's shared Realm. Tapping a folder opens
 * FolderDetailActivity with the folder's id and title.
 */
package best.translator.alllanguage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.adapter.FlashCardAdapter;
import best.translator.alllanguage.adapter.FlashCardAdapterDelegate;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.CommonUtil;
import best.translator.alllanguage.utils.advertise.GoogleAdmobUtils;
import best.translator.alllanguage.utils.view.GridSpacingItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.Sort;

public class FlashCardActivity extends AppCompatActivity implements FlashCardAdapterDelegate {

    @BindView(R.id.adViewBanner)
    RelativeLayout mAdViewBanner;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.editFolderLayoutContainer)
    ConstraintLayout mEditFolderLayoutContainer;

    @BindView(R.id.editFolderFragmentHolder)
    RelativeLayout mEditFolderFragmentHolder;

    @BindView(R.id.tvFolderName)
    TextView mTVFolderName;

    @BindView(R.id.gridRecyclerView)
    RecyclerView mGridRecyclerView;
    /**
     * Created in setupRecyclerView; rename and create call notifyDataSetChanged on it so the grid
     * shows the new title or folder.
     */
    FlashCardAdapter adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Folder picked through "more". It is set only by showEditFolderLayout and set back to null by
     * dismissEditFolderLayout, and rename and delete read it.
     */
    private SubjectModel subjectModel;



    @OnClick(R.id.imgBack)
    public void onBtnBackClicked() {
        finish();
    }

    @OnClick(R.id.btnRename)
    public void onBtnRenameClicked() {
        // Without a selected folder there is nothing to rename, so the panel is just closed.
        if (subjectModel == null) {
            dismissEditFolderLayout();
        } else {
            final Realm realm = RealmController.with(this).getRealm();
            final EditText editText = new EditText(this);
            editText.setHint(R.string.hint_new_folder);
            editText.setHintTextColor(FlashCardActivity.this.getResources().getColor(R.color.blackAlpha40));
            // Prefills the current title so the user edits it rather than retyping it.
            editText.setText(subjectModel.getTitle());
            editText.setSingleLine();
            // The EditText is wrapped in a FrameLayout so its left and right margins take effect
            // inside the dialog.
            FrameLayout container = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            editText.setLayoutParams(params);
            container.addView(editText);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.btn_rename);
            builder.setView(container);
            builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String editTextString = editText.getText().toString();
                    // An empty entry leaves the title unchanged, but the edit panel is still
                    // closed below.
                    if (!editTextString.equals("")) {
                        // Realm only lets a managed object change inside a write transaction, so
                        // setTitle sits between begin and commit.
                        realm.beginTransaction();
                        subjectModel.setTitle(editTextString);
                        realm.commitTransaction();
                        adapter.notifyDataSetChanged();
                        dialogInterface.dismiss();
                    }
                    dismissEditFolderLayout();
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissEditFolderLayout();
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    @OnClick(R.id.btnDeleteFolder)
    public void onBtnDeleteFolderClicked() {
        // Asks for confirmation first; only OK removes the folder, in a transaction, and then
        // closes the panel.
        final Realm realm = RealmController.with(this).getRealm();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.btn_delete_folder);
        builder.setMessage(R.string.msg_confirm_delete);
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                realm.beginTransaction();
                subjectModel.deleteFromRealm();
                realm.commitTransaction();
                // Closing the panel also drops the reference to the object that was just deleted
                // from Realm.
                dismissEditFolderLayout();
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissEditFolderLayout();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Tapping the panel's container outside its buttons cancels the edit.
     */
    @OnClick(R.id.editFolderLayoutContainer)
    public void onDismissEditFolderLayoutClicked() {
        dismissEditFolderLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_card);
        // Must run before setupView and setupRecyclerView, because the bound view fields are null
        // until then.
        ButterKnife.bind(this);

        setupView();

        /* Bind RealmController to activity */
        RealmController.with(this).refesh();

        setupRecyclerView(mGridRecyclerView);

        GoogleAdmobUtils.initBanner(this, mAdViewBanner);
    }

    private void setupView() {
        mTvTitle.setText(R.string.leftmenu_item_flash_card);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Column count and spacing come from the same arguments, so the spacing decoration matches
        // the grid it is added to.
        int numberOfColumns = CommonUtil.calculateNoOfColumns(this, 124, 10, 24);
        int spacing = CommonUtil.calculatePadding(this, 124, 10, 24);
        recyclerViewLayoutManager = new GridLayoutManager(this, numberOfColumns);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns, spacing, false));

        /* Init the adapter passing in the sorted realm list */
        RealmController realmController = RealmController.with(this);
        // The adapter gets all folders ordered by id ascending, plus the Realm it uses for its own
        // reads and writes.
        adapter = new FlashCardAdapter(this, realmController.getAllSortList(SubjectModel.class, "id", Sort.ASCENDING), realmController.getRealm());
        adapter.setDelegate(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the folder before showing the panel, so rename and delete act on the folder whose
     * name is displayed.
     */
    private void showEditFolderLayout(SubjectModel subjectModel) {
        this.subjectModel = subjectModel;
        mTVFolderName.setText(this.subjectModel.getTitle());
        mEditFolderLayoutContainer.setVisibility(View.VISIBLE);
    }

    private void dismissEditFolderLayout() {
        // The selection is cleared together with hiding the panel; a later rename with no folder
        // selected then only closes the panel.
        subjectModel = null;
        mEditFolderLayoutContainer.setVisibility(ConstraintLayout.GONE);
    }

    @Override
    public void didClickBtnMoreAction(SubjectModel subjectModel) {
        showEditFolderLayout(subjectModel);
    }

    @Override
    public void didClickCreateNewFolder() {
        Log.d("CLICK ON ITEM: ", "CREATE NEW");
        final Realm realm = RealmController.with(this).getRealm();
        final EditText editText = new EditText(this);
        editText.setHint(R.string.hint_new_folder);
        editText.setHintTextColor(FlashCardActivity.this.getResources().getColor(R.color.blackAlpha40));
        editText.setSingleLine();
        FrameLayout container = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        editText.setLayoutParams(params);
        container.addView(editText);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_new_folder);
        builder.setView(container);
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String editTextString = editText.getText().toString();
                // A blank name creates no folder, and the dialog still closes through the
                // AlertDialog's default button handling.
                if (!editTextString.equals("")) {
                    realm.beginTransaction();
                    // The new folder is created inside the transaction, using the value from
                    // getNextId as its primary key.
                    SubjectModel subjectModel = realm.createObject(SubjectModel.class, RealmController.with(FlashCardActivity.this).getNextId(SubjectModel.class));
                    subjectModel.setTitle(editTextString);
                    realm.copyToRealm(subjectModel);
                    realm.commitTransaction();
                    adapter.notifyDataSetChanged();
                    dialogInterface.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void didClickOnItem(SubjectModel subjectModel) {
        // These extra keys are the ones FolderDetailActivity reads in onCreate; a missing id there
        // falls back to 0.
        Intent intent = new Intent(this, FolderDetailActivity.class);
        intent.putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", subjectModel.getId());
        intent.putExtra("EXTRA_SUBJECT_MODEL_TITLE_KEY", subjectModel.getTitle());
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request 300 are passed to the superclass only; the grid is not reloaded
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
