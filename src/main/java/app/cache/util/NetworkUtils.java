/*
 * Classifies the device's connectivity. getNetworkType2 reads the active network from
 * ConnectivityManager and, for mobile links, refines it through TelephonyManager's radio type into
 * an int code. getNetworkTypeName turns that code into a label, and isNetworkConnected separately
 * scans every network for a connected or connecting state. All three catch Throwable, so a missing
 * service or context yields a fallback value instead of an exception.
 */
package app.cache.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;
import crypto.StringDecryptor;

/**
 * 网络相关的一些工具方法。
 */
public class NetworkUtils {

    // 定义一组网络类型常量，提升可读性
    private static final int NETWORK_TYPE_NONE = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    /**
     * Code 2 means available but not classified; it is also what getNetworkType2 returns after any
     * exception.
     */
    private static final int NETWORK_TYPE_NRT  = 2;
    private static final int NETWORK_TYPE_2G   = 3;
    private static final int NETWORK_TYPE_3G   = 4; // "3G" 涵盖 TD-SCDMA
    private static final int NETWORK_TYPE_4G   = 5;
    private static final int NETWORK_TYPE_5G   = 6;

    /**
     * 判断网络连接类型
     *
     * @param imContext
     *            全局上下文环境
     * @return int 0未连接，1:wifi，2:未知，3:2g，4:3g，5:4g，6:5g
     */
    public static int getNetworkType2(Context imContext) {
        // Stays 0 only when there is no active network or it is not available.
        int NetType = NETWORK_TYPE_NONE; // 未连接
        try {
            // A null context or manager throws here or on the next line, and the catch then
            // returns 2.
            ConnectivityManager connectivityManager = (ConnectivityManager) imContext.getSystemService(Base64XorKt.decodeText(new byte[]{}, 64)); // 连接管理器
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); // 激活的网络连接
            if(networkInfo!=null && networkInfo.isAvailable()) {
                // 默认不知道具体什么状态
                NetType = NETWORK_TYPE_NRT;
                // 网络类型
                int nType = networkInfo.getType();    // 此处的type是wifi和mobile
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    NetType = NETWORK_TYPE_WIFI;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    // 更细化mobile状态
                    // 获取电话管理器
                    TelephonyManager mTelephony = (TelephonyManager) imContext.getSystemService(Base64XorKt.decodeText(new byte[]{}, 201));
                    // Read from TelephonyManager rather than from NetworkInfo's subtype; a null
                    // manager throws and ends in the catch with result 2.
                    int nSubType = mTelephony.getNetworkType();
                    switch (nSubType) {
                        // NETWORK_TYPE_1xRTT
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA: // 电信2g
                        case TelephonyManager.NETWORK_TYPE_EDGE: // 移动2g
                        case TelephonyManager.NETWORK_TYPE_GSM:
                        case TelephonyManager.NETWORK_TYPE_GPRS: // 联通2g
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            NetType = NETWORK_TYPE_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // 通常是 3G
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            NetType = NETWORK_TYPE_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19:
                            NetType = NETWORK_TYPE_4G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            NetType = NETWORK_TYPE_5G;
                            break;
                        default:
                            // Unlisted radio types fall back to the subtype name, compared
                            // case-insensitively with three names that map to 3G; an empty or null
                            // name leaves code 2.
                            String _strSubTypeName = networkInfo.getSubtypeName();
                            if (!TextUtils.isEmpty(_strSubTypeName)) {
                                if (_strSubTypeName.equalsIgnoreCase(StringDecryptor.decodeString(new byte[]{}, 36))
                                        || _strSubTypeName.equalsIgnoreCase(StringDecryptor.decodeString(new byte[]{}, 98))
                                        || _strSubTypeName.equalsIgnoreCase(StringDecryptor.decodeString(new byte[]{}, 77))) {
                                    NetType = NETWORK_TYPE_3G;
                                } else {
                                    NetType = NETWORK_TYPE_NRT;
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Throwable e) {
            // Exceptions give 2, not 0, so callers cannot tell a failure from an unclassified
            // connection.
            if (true)
                return 2; // 如果有异常的情况下，需要返回一个值。
        }
        return NetType;
    }

    /**
     * 获取网络类型的字符串名
     */
    public static String getNetworkTypeName(Context context) {
        String netstate;
        // Codes 1 to 6 each get their own label; 0 and any other value take the default label.
        int ntype = getNetworkType2(context);
        switch (ntype) {
            case 1:
                netstate = Base64XorKt.decodeText(new byte[]{}, 167);
                break;
            case 2:
                netstate = StringDecryptor.decodeString(new byte[]{}, 55);
                break;
            case 3:
                netstate = StringDecryptor.decodeString(new byte[]{}, 118);
                break;
            case 4:
                netstate = StringDecryptor.decodeString(new byte[]{}, 148);
                break;
            case 5:
                netstate = StringDecryptor.decodeString(new byte[]{}, 47);
                break;
            case 6:
                netstate = StringDecryptor.decodeString(new byte[]{}, 152);
                break;
            default:
                netstate = Base64XorKt.decodeText(new byte[]{}, 94);
                break;
        }
        return netstate;
    }

    // 检查网络是否可用
    public static boolean isNetworkConnected(Context context) {
        try {
            // 获取手机所有链接管理对象
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(StringDecryptor.decodeString(new byte[]{}, 140));
            if (mgr == null)
                return false;
            // Checks every network, not just the active one, and returns on the first CONNECTED or
            // CONNECTING entry, so a network that is still connecting counts as connected.
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED
                            || networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
        }

        // Reached for a null array, no matching entry, or a caught exception.
        return false;
    }
}
