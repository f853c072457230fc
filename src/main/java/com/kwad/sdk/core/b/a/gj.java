/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo to and from a JSONObject, covering strings,
 * a count, two flags, a list of strings and a nested play-end model. Methods a and b cast the
 * generic model and forward to readFields or writeFields. The nested LiveReservationPlayEndInfo is
 * read by its own parseJson and handed to t.a on write, so its format is defined by those calls.
 * Scalars with default values are left out on write, while the list and the nested model are
 * always handed on.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import java.util.ArrayList;

import app.util.crypto.ooOoOooo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class gj implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        // With a null source the method returns before any field is set, so bookUserUrlList and
        // playEndCard keep whatever they held before.
        if (jsonObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 190));
        // Turns the text "null" that optString gives for a JSON null into "", the same as a
        // missing key; the other string fields follow the same rule.
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // optInt gives 0 when the key is missing or not numeric.
        merchantLiveReservationInfo.bookUserCount = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 130));
        merchantLiveReservationInfo.liveStartTime = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jsonObject.optBoolean(ooOoOooo.ooOoOooo(new byte[]{}, 178));
        // A new list replaces the old one on every non-null read, so entries never pile up across
        // reads. When there is no array under the key, the list stays empty.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(ooOoOooo.ooOoOooo(new byte[]{}, 87));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String, so an element of any other type, JSON null
                // included, throws ClassCastException partway through the read, after the earlier
                // fields are already set.
                merchantLiveReservationInfo.bookUserUrlList.add((String) jsonArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jsonObject.optBoolean(ooOoOooo.ooOoOooo(new byte[]{}, 243));
        // A fresh play-end object is assigned even when the key is missing, and in that case
        // optJSONObject passes null to its parseJson.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 24)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = merchantLiveReservationInfo.title;
        if (str != null && !str.equals("")) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 27), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 200), merchantLiveReservationInfo.userHeadUrl);
        }
        // A count of 0 is omitted, and a missing count reads back as 0 anyway.
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 70), merchantLiveReservationInfo.bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 250), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 157), merchantLiveReservationInfo.displayWeakCard);
        }
        // The list is handed on with no null or empty check, unlike the scalar fields.
        t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 138), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 26), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested model goes through t.a rather than putValue, again with no null check.
        t.a(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 191), merchantLiveReservationInfo.playEndCard);
        return jsonObject;
    }
}
