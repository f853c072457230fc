/*
 * A description of an app package, read from JSON: download URL, package name, app name, version,
 * MD5, local file path, download id, type values and installed state. Equality and hashing look
 * only at package name, app name and version. So two records that differ only in URL, path, MD5 or
 * download state count as equal. isValid checks four required text fields, and toString gives a
 * labelled dump of all fields.
 */
package com.kwad.sdk.g.apkinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.utils.StringUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

@KsJson
public class ApkInfo extends BaseResponseModel {
    public String packageUrl;
    public String packageName;
    public String appName;
    public String version;

    public int packageType;
    public int loadType;
    public String filePath;
    public long downloadId;
    public String apkMd5;
    public boolean installed;

    public final long getDownloadId() {
        return downloadId;
    }

    public final void setDownloadId(long id) {
        this.downloadId = id;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Once the classes match, only the three identity fields are compared. downloadId,
        // filePath, installed and the rest do not change the outcome.
        ApkInfo other = (ApkInfo)obj;
        return StringUtils.isEquals(packageName, other.packageName)
            && StringUtils.isEquals(appName, other.appName)
            && StringUtils.isEquals(version, other.version);
    }

    @Override
    public int hashCode() {
        // A null field is appended as the text null. Equal field values therefore always build the
        // same joined string and the same hash, matching equals for the three fields.
        StringBuilder builder = new StringBuilder();
        builder.append(packageName)
               .append(NativeStringDecoder.decodeString(new byte[]{}, 83))
               .append(appName)
               .append(Base64XorKt.decodeText(new byte[]{}, 194))
               .append(version);
        // super.hashCode is used only when the joined text comes out empty.
        return TextUtils.isEmpty(builder.toString()) ? super.hashCode() : builder.toString().hashCode();
    }

    /**
     * All four fields must be non-null and non-empty. filePath and downloadId are not checked, so
     * a record can be valid before anything has been downloaded.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(packageName)
               && !TextUtils.isEmpty(packageUrl)
               && !TextUtils.isEmpty(version)
               && !TextUtils.isEmpty(apkMd5);
    }

    @NonNull
    @Override
    public String toString() {
        // The builder, with every other field and its label appended, is passed to
        // TextHelper.appendBoolAndChar together with installed and a closing brace. That call's
        // return value is the result.
        return TextHelper.appendBoolAndChar(
                new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 174))
                        .append(packageName)
                        .append('\'')
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 255))
                        .append(apkMd5)
                        .append('\'')
                        .append(Base64XorKt.decodeText(new byte[]{}, 103))
                        .append(filePath)
                        .append('\'')
                        .append(Base64XorKt.decodeText(new byte[]{}, 37))
                        .append(downloadId)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 112))
                        .append(packageUrl)
                        .append('\'')
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 32))
                        .append(version)
                        .append('\'')
                        .append(Base64XorKt.decodeText(new byte[]{}, 124))
                        .append(appName)
                        .append('\'')
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 186))
                        .append(loadType)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 111))
                        .append(packageType)
                        .append(Base64XorKt.decodeText(new byte[]{}, 16)),
                this.installed, '}');
    }
}
