package analytics.startup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.encryptor.EncryptorUtil;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.util.device.info.SdkLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("MissingPermission")
public class DeviceIdUtils {
    public static Account cachedAccount;

    // Parameter types of the TelephonyManager method with the given name, preferring an overload with parameters.
    public static Class[] getMethodParameterTypes(String methodName) {
        Class[] res = null;
        try {
            Method[] methods = TelephonyManager.class.getDeclaredMethods();
            for (Method method : methods) {
                String name = method.getName();
                if (methodName.equals(name)) {
                    res = method.getParameterTypes();
                    if (res.length >= 1) {
                        Logger2.log(Base64XorKt.decodeText(new byte[]{}, 0xD5) + res.length, null);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.log("", ex);
        }
        return res;
    }

    public static boolean jsonValuesEqual(Object obj1, Object obj2, String name) throws JSONException {
        if (!bothNullOrBothNotNull(obj1, obj2)) {
            return false;
        }

        if (obj1 instanceof JSONObject) {
            return jsonObjectValuesEqual((JSONObject) obj1, (JSONObject) obj2, name);
        } else if (obj1 instanceof JSONArray) {
            JSONArray arr1 = (JSONArray) obj1;
            JSONArray arr2 = (JSONArray) obj2;
            if (!bothNullOrBothNotNull(arr1, arr2)) {
                return false;
            }
            // Arrays are compared as multisets: element order does not matter; nested objects and arrays count by their text.
            Map<Object, Integer> counts1 = new HashMap<>();
            for (int i = 0; i < arr1.length(); i++) {
                Object val = arr1.get(i);
                if (val instanceof JSONObject || val instanceof JSONArray) val = val.toString();
                counts1.put(val, counts1.containsKey(val) && counts1.get(val) != null ? counts1.get(val) + 1 : 1);
            }
            Map<Object, Integer> counts2 = new HashMap<>();
            for (int i = 0; i < arr2.length(); i++) {
                Object val = arr2.get(i);
                if (val instanceof JSONObject || val instanceof JSONArray) val = val.toString();
                counts2.put(val, counts2.containsKey(val) && counts2.get(val) != null ? counts2.get(val) + 1 : 1);
            }
            if (counts1.size() != counts2.size()) {
                return false;
            }
            for (Map.Entry<Object, Integer> entry : counts1.entrySet()) {
                Integer count2 = counts2.get(entry.getKey());
                if (!entry.getValue().equals(count2)) {
                    return false;
                }
            }
            return true;
        } else {
            if (obj1.getClass() != obj2.getClass()) {
                return false;
            }
            String str1 = obj1.toString();
            String str2 = obj2.toString();
            return bothNullOrBothNotNull(str1, str2) && str1.equals(str2);
        }
    }

    @Nullable
    public static String getDeviceIdForSlot(Context ctx, int slotIndex) {
        String methodName = NativeStringDecoder.decodeString(new byte[]{}, 0x90);
        Object deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Base64XorKt.decodeText(new byte[]{}, 0xCB));
            Method method = tm.getClass().getMethod(methodName, getMethodParameterTypes(methodName));
            if (slotIndex >= 0) {
                deviceId = method.invoke(tm, slotIndex);
            }
        } catch (Exception e) {
            Logger2.log("", e);
        }
        String result = (String) deviceId;
        if (Logger2.debugEnabled) {
            Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 0x93) + result, null);
        }
        return result;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String serialNumber = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            try {
                serialNumber = Build.getSerial();
            } catch (SecurityException e1) {
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 0x66), e1);
            } catch (Throwable e2) {
                Logger2.log(Base64XorKt.decodeText(new byte[]{}, 0x51), e2);
            }
        }
        if (TextUtils.isEmpty(serialNumber) || TextUtils.equals(serialNumber, Base64XorKt.decodeText(new byte[]{}, 0xE8))) {
            serialNumber = Build.SERIAL;
        }
        if (TextUtils.isEmpty(serialNumber) || TextUtils.equals(serialNumber, Base64XorKt.decodeText(new byte[]{}, 0x6D))) {
            return "";
        }
        return serialNumber;
    }

    public static byte[] compressString(String str) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
        GZIPOutputStream gos = null;
        try {
            if (AppLog.getEncryptAndCompress()) {
                gos = new GZIPOutputStream(bos);
                gos.write(str.getBytes(Base64XorKt.decodeText(new byte[]{}, 0x37)));
            } else {
                bos.write(str.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 0xCA)));
            }
        } catch (Throwable t) {
            Logger2.log(Base64XorKt.decodeText(new byte[]{}, 0x1E), t);
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (IOException e) {
                    Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 0x19), e);
                }
            }
        }
        byte[] b = bos.toByteArray();
        if (AppLog.getEncryptAndCompress()) {
            Objects.requireNonNull(AppLog.getInitConfig());
            b = EncryptorUtil.encrypt(b, b.length);
        }
        return b;
    }

    public static String getMacAddress(Context ctx) {
        if (AppLog.getInitConfig() != null) {
            Objects.requireNonNull(AppLog.getInitConfig());
        }

        String net_mac = null;
        try {
            Enumeration<?> netInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (netInterfaceEnumeration != null && netInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface netInterface = (NetworkInterface) netInterfaceEnumeration.nextElement();
                if (NativeStringDecoder.decodeString(new byte[]{}, 0xFF).equals(netInterface.getName())) {
                    byte[] macBytes = netInterface.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder macSb = new StringBuilder();
                        for (byte b : macBytes) {
                            macSb.append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 0x86), b));
                        }
                        if (macSb.length() > 0) {
                            macSb.deleteCharAt(macSb.length() - 1);
                        }
                        net_mac = macSb.toString();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Logger2.log(Base64XorKt.decodeText(new byte[]{}, 0xE1), e);
        }
        if (TextUtils.isEmpty(net_mac)) {
            try {
                WifiManager wifiManager = (WifiManager) ctx.getSystemService(Base64XorKt.decodeText(new byte[]{}, 0xD4));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    net_mac = wifiInfo.getMacAddress();
                }
            } catch (SecurityException e) {
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 0xA1), e);
            }
        }
        return net_mac;
    }

    public static boolean jsonObjectValuesEqual(JSONObject obj1, JSONObject obj2, String name) throws JSONException {
        if (!bothNullOrBothNotNull(obj1, obj2)) {
            return false;
        }
        if (obj1 != null && obj1.length() != obj2.length()) {
            return false;
        }
        boolean res = true;
        Iterator<String> it = obj1.keys();
        while (it.hasNext()) {
            String name2 = it.next();
            res = jsonValuesEqual(obj1.get(name2), obj2.opt(name2), name2);
            if (!res) {
                break;
            }
        }
        return res;
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public static JSONArray collectDeviceIds(Context ctx) throws JSONException {

        JSONArray deviceIds = new JSONArray();
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 0xCE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                deviceIds.put(
                        buildDeviceEntry(tm.getMeid(0), 0, Base64XorKt.decodeText(new byte[]{}, 0xED))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                deviceIds.put(
                        buildDeviceEntry(tm.getMeid(1), 1, NativeStringDecoder.decodeString(new byte[]{}, 0xBB))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                deviceIds.put(
                        buildDeviceEntry(tm.getImei(0), 0, NativeStringDecoder.decodeString(new byte[]{}, 0x08))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                deviceIds.put(
                        buildDeviceEntry(tm.getImei(1), 1, Base64XorKt.decodeText(new byte[]{}, 0x84))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            deviceIds.put(
                    buildDeviceEntry(getDeviceIdForSlot(ctx, 0), 0, Base64XorKt.decodeText(new byte[]{}, 0x1E))
            );
            deviceIds.put(
                    buildDeviceEntry(getDeviceIdForSlot(ctx, 1), 1, Base64XorKt.decodeText(new byte[]{}, 0x1F))
            );
        }
        return deviceIds;
    }

    public static byte[] decompressBytes(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream gzip = null;
        try {
            in = new ByteArrayInputStream(data);
            gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            while (true) {
                int offset = gzip.read(buffer);
                if (offset < 0) {
                    break;
                }
                out.write(buffer, 0, offset);
            }
        } catch (IOException e) {
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e2) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e3) {
                }
            }
        }
        return out.toByteArray();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (int index = 0; bytes != null && index < bytes.length; index++) {
            String temp = Integer.toHexString(255 & bytes[index]);
            if (temp.length() == 1) {
                result.append('0');
            }
            result.append(temp);
        }
        return result.toString();
    }

    public static boolean checkJsonValueTypes(JSONObject obj, @Nullable Class<?>[] basicTypes, @Nullable Class<?>[] arrayTypes) throws JSONException {
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            Object obj1 = obj.get(it.next());
            if (obj1 == null) {
                return false;
            }
            if (!(obj1 instanceof JSONArray)) {
                if (!containsSameInstance(basicTypes, obj1.getClass())) {
                    return false;
                }
            } else {
                JSONArray arr1 = (JSONArray) obj1;
                for (int i = 0; i < arr1.length(); i++) {
                    Object val = arr1.get(i);
                    if (arrayTypes != null && !containsSameInstance(arrayTypes, val.getClass())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static JSONObject buildDeviceEntry(String deviceId, int slotNum, String source) throws JSONException {
        JSONObject info = new JSONObject();
        if (!TextUtils.isEmpty(deviceId)) {
            info.put(Base64XorKt.decodeText(new byte[]{}, 0x1A), deviceId);
            info.put(Base64XorKt.decodeText(new byte[]{}, 0x19), slotNum);
            info.put(NativeStringDecoder.decodeString(new byte[]{}, 0xBA), source);
        }
        return info;
    }

    public static boolean hasValidEntry(@Nullable JSONArray array) {
        if (array == null) {
            return false;
        }
        int size = array.length();
        if (size <= 0) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null && !TextUtils.isEmpty(obj.optString(Base64XorKt.decodeText(new byte[]{}, 0x5D)))) {
                return true;
            }
        }
        return false;
    }

    public static <T> boolean containsSameInstance(T[] arr, T val) {
        for (T obj : arr) {
            if (obj == val) {
                return true;
            }
        }
        return false;
    }

    public static boolean bothNullOrBothNotNull(Object obj1, Object obj2) {
        return (obj1 != null || obj2 == null) && (obj1 == null || obj2 != null);
    }

    @SuppressLint("HardwareIds")
    public static String[] getIccIds(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String[] iccidArray = null;
        try {
            SubscriptionManager subManager = SubscriptionManager.from(ctx);
            try {
                List<SubscriptionInfo> mSelectableSubs = subManager.getActiveSubscriptionInfoList();
                if (mSelectableSubs == null || mSelectableSubs.isEmpty()) {
                    return null;
                }

                iccidArray = new String[mSelectableSubs.size()];
                for (int i = 0; i < mSelectableSubs.size(); i++) {
                    SubscriptionInfo info = mSelectableSubs.get(i);
                    iccidArray[i] = info.getIccId();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            Logger2.log("", t);
        }
        return iccidArray;
    }

    public static Account getAccount(Context context) {
        String appName;
        if (cachedAccount != null) {
            return cachedAccount;
        }
        AccountManager accountManager = AccountManager.get(context);
        String packageName = context.getPackageName();
        int labelRes = context.getApplicationInfo().labelRes;
        try {
            appName = context.getString(labelRes);
        } catch (Throwable t) {
            appName = null;
            String info = NativeStringDecoder.decodeString(new byte[]{}, 0xC0) + t;
            SdkLogger.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 0xED), info);
        }
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(packageName)) {
            // Accounts of this app's type are matched by the app's label.
            Account[] accountArr = accountManager.getAccountsByType(packageName);
            for (Account account : accountArr) {
                if (account != null && appName.equals(account.name)) {
                    cachedAccount = account;
                    break;
                }
            }
            return cachedAccount;
        }
        return null;
    }
}
