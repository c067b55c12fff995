/*
 * Holds one ads configuration entry that Gson reads from JSON, mapping each snake_case key such as
 * ads_status onto a field with plain getters and setters.
 */
package best.translator.alllanguage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsConfigModel {
    /**
     * Boxed Integer fields stay null when the JSON leaves out their key, so a caller unboxing one
     * into an int must check for null first.
     */
    @SerializedName("ads_status")
    @Expose
    private Integer adsStatus;
    @SerializedName("ads_order")
    @Expose
    private Integer adsOrder;
    @SerializedName("ads_type_id")
    @Expose
    private String adsTypeId;
    @SerializedName("ads_option_string")
    @Expose
    private String adsOptionString;
    @SerializedName("ads_option_int")
    @Expose
    private Integer adsOptionInt;

    public Integer getAdsStatus() {
        return adsStatus;
    }

    public void setAdsStatus(Integer adsStatus) {
        this.adsStatus = adsStatus;
    }

    public Integer getAdsOrder() {
        return adsOrder;
    }

    public void setAdsOrder(Integer adsOrder) {
        this.adsOrder = adsOrder;
    }

    public String getAdsTypeId() {
        return adsTypeId;
    }

    public void setAdsTypeId(String adsTypeId) {
        this.adsTypeId = adsTypeId;
    }

    public String getAdsOptionString() {
        return adsOptionString;
    }

    public void setAdsOptionString(String adsOptionString) {
        this.adsOptionString = adsOptionString;
    }

    public Integer getAdsOptionInt() {
        return adsOptionInt;
    }

    public void setAdsOptionInt(Integer adsOptionInt) {
        this.adsOptionInt = adsOptionInt;
    }
}
