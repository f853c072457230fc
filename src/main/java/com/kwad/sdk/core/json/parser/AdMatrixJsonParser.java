/*
 * Converts between an ad-matrix data model and its JSON form, in both directions, for the SDK's
 * JSON converter interface. Reading builds the template list from a JSON array and then fills
 * about thirty sub-objects, each with a fresh instance that parses its own nested JSON object.
 * Writing puts the same fields back as nested entries, either into a caller-supplied object or
 * into a new one. The JSON keys are not literals; each comes from a runtime call to one of two
 * string decoders. Read and write keys are produced by separate calls, so the two lists must be
 * changed together.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData;
import com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models. Its two interface methods cast
 * the model and hand off to the static workers below.
 */
public final class AdMatrixJsonParser implements JsonConverter {

    /**
     * Fills the given model from one JSON object. Every field it touches is replaced by a newly
     * created object rather than merged into the old value. Nothing is returned; the model is
     * changed in place.
     */
    private static void fillAdData(AdDataV2 adData, JSONObject json) {
        // With no JSON the model is left as it was. Earlier field values stay, and no field is
        // reset to a new object.
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up. A missing template array therefore
        // yields an empty list, not a null one and not the previous list.
        adData.templateDataList = new ArrayList<>();
        // optJSONArray returns null when the key is absent or holds a non-array value. Both cases
        // fall through to the empty list.
        JSONArray templateArray = json.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 140));
        if (templateArray != null) {
            // Exactly one entry is added per array slot, so the list size always equals the array
            // length. For example, three elements give three TemplateData objects, in array order.
            for (int i = 0; i < templateArray.length(); i++) {
                TemplateData tempTemplateData = new TemplateData();
                // optJSONObject returns null for a slot that is not a JSON object. That null goes
                // straight to parseJson, and the entry is still added.
                tempTemplateData.parseJson(templateArray.optJSONObject(i));
                adData.templateDataList.add(tempTemplateData);
            }
        }

        // Each sub-object follows the same two steps: create a new instance, then let it parse the
        // nested object under its key. An absent key gives optJSONObject a null result, which is
        // passed on to parseJson. Either way the field ends up referring to a new, non-null
        // instance.
        adData.bottomBannerInfo = new BottomBannerInfo();
        adData.bottomBannerInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 75)));
        adData.actionBarInfo = new ActionBarInfoNew();
        adData.actionBarInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 160)));
        adData.aggregationCardInfo = new AggregationCardInfo();
        adData.aggregationCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 253)));
        // Many fields share BaseMatrixTemplate as their type. Only the key decides which field a
        // nested object lands in.
        adData.halfCardInfo = new BaseMatrixTemplate();
        adData.halfCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 157)));
        adData.endCardInfo = new EndCardInfo();
        adData.endCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 222)));
        adData.interstitialCardInfo = new InterstitialCardInfo();
        adData.interstitialCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 154)));
        adData.feedInfo = new FeedInfo();
        adData.feedInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 170)));
        adData.feedTKCardInfo = new FeedTKInfo();
        adData.feedTKCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 66)));
        // Both live-related fields reuse FeedInfo, the same type as feedInfo. They differ only in
        // the key they read from.
        adData.adUnionFeedLiveMediaInfo = new FeedInfo();
        adData.adUnionFeedLiveMediaInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 248)));
        adData.adUnionFeedLiveTemplateInfo = new FeedInfo();
        adData.adUnionFeedLiveTemplateInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 202)));
        adData.complianceCardInfo = new BaseMatrixTemplate();
        adData.complianceCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 15)));
        adData.downloadConfirmCardInfo = new BaseMatrixTemplate();
        adData.downloadConfirmCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 57)));
        adData.splashInfo = new SplashInfo();
        adData.splashInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 219)));
        adData.neoVideoInfo = new NeoVideoInfo();
        adData.neoVideoInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 152)));
        adData.fullScreenInfo = new FullScreenInfo();
        adData.fullScreenInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 59)));
        adData.middleTKCardInfo = new BaseMatrixTemplate();
        adData.middleTKCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 134)));
        adData.actionBarTKInfo = new BaseMatrixTemplate();
        adData.actionBarTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 83)));
        adData.topBarTKInfo = new BaseMatrixTemplate();
        adData.topBarTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 129)));
        adData.splashPlayCardTKInfo = new SplashPlayCardTKInfo();
        adData.splashPlayCardTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 243)));
        adData.splashEndCardTKInfo = new SplashEndCardTKInfo();
        adData.splashEndCardTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 25)));
        adData.topFloorTKInfo = new TopFloorTKInfo();
        adData.topFloorTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 237)));
        adData.activityMiddlePageInfo = new ActivityMiddlePageInfo();
        adData.activityMiddlePageInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 61)));
        adData.confirmTKInfo = new BaseMatrixTemplate();
        adData.confirmTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 151)));
        adData.playendTKInfo = new BaseMatrixTemplate();
        adData.playendTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 56)));
        adData.activityTKInfo = new BaseMatrixTemplate();
        adData.activityTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 3)));
        adData.neoTKInfo = new BaseMatrixTemplate();
        adData.neoTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 58)));
        // The reward-related objects below are read independently of one another. Their order here
        // has no effect on the result, since each reads only its own key.
        adData.rewardVideoInteractInfo = new RewardVideoInteractInfo();
        adData.rewardVideoInteractInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 125)));
        adData.rewardVideoTaskInfo = new RewardVideoTaskInfo();
        adData.rewardVideoTaskInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 163)));
        adData.rewardWebTaskCloseInfo = new RewardWebTaskCloseInfo();
        adData.rewardWebTaskCloseInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 111)));
        adData.merchantLiveReservationInfo = new MerchantLiveReservationInfo();
        adData.merchantLiveReservationInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 58)));
        adData.pushTKInfo = new PushTKInfo();
        adData.pushTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 251)));
        adData.splashActionBarInfo = new BaseMatrixTemplate();
        adData.splashActionBarInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 157)));
        adData.videoLiveTKInfo = new BaseMatrixTemplate();
        adData.videoLiveTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 116)));
        adData.preLandingPageTKInfo = new PreLandingPageTKInfo();
        adData.preLandingPageTKInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 59)));
        adData.installedActivateInfo = new InstalledActivateInfo();
        adData.installedActivateInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 32)));
        adData.videoImageTKInfo = new BaseMatrixTemplate();
        // This is the last sub-object read. Any new field added to the model must also be added to
        // toJsonObject, or it will not survive a round trip.
        adData.videoImageTKInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 167)));
    }

    /**
     * Writes every model field into a JSON object and returns that same object. A round trip only
     * restores a field if the key written here matches the key read in fillAdData.
     */
    private static JSONObject toJsonObject(AdDataV2 adData, JSONObject json) {
        // A null target gets a new object. Otherwise the caller's object is written into directly,
        // and any existing entries under these keys are overwritten.
        if (json == null) {
            json = new JSONObject();
        }
        // The template list is the only field written with putValue. Every nested model after it
        // goes through putJsonModel.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 206), adData.templateDataList);
        // The write order follows the read order in fillAdData. Keeping the two lists aligned
        // makes it easier to check that every field is handled on both sides.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 9), adData.bottomBannerInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 178), adData.actionBarInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 199), adData.aggregationCardInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 228), adData.halfCardInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 236), adData.endCardInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 252), adData.interstitialCardInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 9), adData.feedInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 220), adData.feedTKCardInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 108), adData.adUnionFeedLiveMediaInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 171), adData.adUnionFeedLiveTemplateInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 147), adData.complianceCardInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 49), adData.downloadConfirmCardInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 122), adData.splashInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 52), adData.neoVideoInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 111), adData.fullScreenInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 125), adData.middleTKCardInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 129), adData.actionBarTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 98), adData.topBarTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 136), adData.splashPlayCardTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 140), adData.splashEndCardTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 37), adData.topFloorTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 112), adData.activityMiddlePageInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 73), adData.confirmTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 152), adData.playendTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 74), adData.activityTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 45), adData.neoTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 116), adData.rewardVideoInteractInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 255), adData.rewardVideoTaskInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 204), adData.rewardWebTaskCloseInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 138), adData.merchantLiveReservationInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 148), adData.pushTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 61), adData.splashActionBarInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 205), adData.videoLiveTKInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 242), adData.preLandingPageTKInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 246), adData.installedActivateInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 101), adData.videoImageTKInfo);
        // This is the caller's object when one was passed in, and the new object only when the
        // argument was null.
        return json;
    }

    /**
     * The cast throws ClassCastException if any model other than AdDataV2 is passed. If the JSON
     * is null, the model is left unchanged.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillAdData((AdDataV2) jsonModel, jSONObject);
    }

    /**
     * The cast has the same requirement as parseJson. The return value is the passed object, or a
     * new one when null was given.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((AdDataV2) jsonModel, jsonObject);
    }
}
