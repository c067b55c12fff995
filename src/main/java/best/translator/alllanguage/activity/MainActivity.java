package best.translator.alllanguage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import best.translator.alllanguage.R;
import best.translator.alllanguage.utils.RateItDialogFragment;

/**
 * Launcher screen leading to the history, favorites and flash card screens; each launch is counted
 * towards the rate prompt.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnHistory).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        findViewById(R.id.btnFavorites).setOnClickListener(v -> startActivity(new Intent(this, FavoritesActivity.class)));
        findViewById(R.id.btnFlashCard).setOnClickListener(v -> startActivity(new Intent(this, FlashCardActivity.class)));
        RateItDialogFragment.show(this, getSupportFragmentManager());
    }
}
