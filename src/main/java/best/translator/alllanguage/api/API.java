package best.translator.alllanguage.api;

import best.translator.alllanguage.api.callback.ResponseLanguages;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls of the translation web service; paths are relative to RestAdapter's base URL.
 */
public interface API {

    /**
     * Lists the supported languages with their names in the ui language.
     */
    @GET("getLangs")
    Observable<ResponseLanguages> getLanguages(@Query("key") String key, @Query("ui") String ui);
}
