package best.translator.alllanguage;

import android.app.Application;

import best.translator.alllanguage.realm.RealmController;

import io.realm.Realm;

/**
 * Sets up the store and the History folder before any screen opens, and hands out the application
 * context to SessionManager.
 */
public class AppController extends Application {
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        // History (folder id 0) must exist before the history and flash card screens query it.
        RealmController.with(this).createHistoryIfNeeded();
    }
}
