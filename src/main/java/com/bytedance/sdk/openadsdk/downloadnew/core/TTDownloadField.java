/*
 * Declares two kinds of constants that other classes share: String keys, grouped under the heading
 * 字段名, and int operation codes, grouped under 方法名. Each String key is computed by one of two
 * decoder calls when the interface is first initialized. Each int code is a compile-time constant.
 * The CALL_ codes form one contiguous numbering from 0 to 153 with a single gap. A closing pair,
 * GET_DOWNLOAD_PATH and GET_IS_DOWNLOAD_STORAGE, starts again at 0. The interface holds no mutable
 * state, and the decoders run once, during that initialization.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

/**
 * The interface has only fields, which are implicitly public static final, and no methods. A class
 * that implements it gains no obligations and can read the constants unqualified.
 */
public interface TTDownloadField {

    /**
     * 字段名
     */
    String TT_DOWNLOAD_URL = NativeStringDecoder.decodeString(new byte[]{}, 91);
    /**
     * Reading any String field triggers interface initialization. That runs every decoder call in
     * textual order, from TT_DOWNLOAD_URL down to TT_FUNNEL_TYPE. If any call throws,
     * initialization fails with ExceptionInInitializerError, and every later access to the
     * interface fails with NoClassDefFoundError.
     */
    String TT_DOWNLOAD_MODEL = NativeStringDecoder.decodeString(new byte[]{}, 43);
    /**
     * Keys come from two decoders, NativeStringDecoder.decodeString and Base64XorKt.decodeText,
     * chosen field by field. Each call takes a byte array and an int and must yield a String. The
     * int argument is not unique: 43 appears for TT_DOWNLOAD_MODEL, TT_DOWNLOAD_EVENT_CONFIG and
     * TT_FORCE, and 48 for TT_HID and TT_ACTION_TYPE_BUTTON. It cannot serve to tell keys apart.
     */
    String TT_DOWNLOAD_STATUSCHANGE_LISTENER = Base64XorKt.decodeText(new byte[]{}, 206);
    String TT_ITEM_CLICK_LISTENER = Base64XorKt.decodeText(new byte[]{}, 100);
    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER = NativeStringDecoder.decodeString(new byte[]{}, 12);
    String TT_DOWNLOAD_EVENT_CONFIG = NativeStringDecoder.decodeString(new byte[]{}, 43);
    String TT_DOWNLOAD_CONTROLLER = NativeStringDecoder.decodeString(new byte[]{}, 107);
    String TT_HASHCODE = NativeStringDecoder.decodeString(new byte[]{}, 204);
    String TT_ACTIVITY = Base64XorKt.decodeText(new byte[]{}, 250);
    String TT_EXIT_INSTALL_LISTENER = NativeStringDecoder.decodeString(new byte[]{}, 171);
    String TT_TAG_INTERCEPT = Base64XorKt.decodeText(new byte[]{}, 240);
    String TT_LABEL = NativeStringDecoder.decodeString(new byte[]{}, 95);
    String TT_META = NativeStringDecoder.decodeString(new byte[]{}, 152);
    String TT_HID = NativeStringDecoder.decodeString(new byte[]{}, 48);
    String TT_ID = Base64XorKt.decodeText(new byte[]{}, 74);
    String TT_ACTION_TYPE_BUTTON = NativeStringDecoder.decodeString(new byte[]{}, 48);
    String TT_FORCE = NativeStringDecoder.decodeString(new byte[]{}, 43);
    String TT_ONEVENT_LOG_HANDLER = Base64XorKt.decodeText(new byte[]{}, 2);
    String TT_LOG_EXTRA = Base64XorKt.decodeText(new byte[]{}, 72);
    String TT_IS_DISABLE_DIALOG = Base64XorKt.decodeText(new byte[]{}, 229);
    String TT_USERAGENT = Base64XorKt.decodeText(new byte[]{}, 56);
    String TT_URI = Base64XorKt.decodeText(new byte[]{}, 141);
    String TT_DOWNLOAD_PATH = Base64XorKt.decodeText(new byte[]{}, 182);
    String TT_MATE_IS_EMPTY = Base64XorKt.decodeText(new byte[]{}, 151);
    String TT_APP_ICON = NativeStringDecoder.decodeString(new byte[]{}, 202);
    String TT_IS_SHOW_NOTIFICATION = Base64XorKt.decodeText(new byte[]{}, 91);
    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION = NativeStringDecoder.decodeString(new byte[]{}, 78);
    String TT_EXTRA_JSON = NativeStringDecoder.decodeString(new byte[]{}, 197);
    String TT_DOWNLOAD_SETTINGS = NativeStringDecoder.decodeString(new byte[]{}, 193);
    String TT_FILE_PATH = Base64XorKt.decodeText(new byte[]{}, 254);
    String TT_APP_NAME = Base64XorKt.decodeText(new byte[]{}, 86);
    String TT_PACKAGE_NAME = NativeStringDecoder.decodeString(new byte[]{}, 215);
    String TT_IS_NEED_INDEPENDENT_PROCESS = Base64XorKt.decodeText(new byte[]{}, 103);
    String TT_OPEN_URL = NativeStringDecoder.decodeString(new byte[]{}, 231);
    String TT_WEB_TITLE = NativeStringDecoder.decodeString(new byte[]{}, 66);
    String TT_WEB_URL = Base64XorKt.decodeText(new byte[]{}, 11);
    String TT_AUTO_OPEN = NativeStringDecoder.decodeString(new byte[]{}, 218);
    String TT_DOWNLOAD_MODE = NativeStringDecoder.decodeString(new byte[]{}, 117);
    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG = Base64XorKt.decodeText(new byte[]{}, 157);
    String TT_IS_ENABLE_AH = NativeStringDecoder.decodeString(new byte[]{}, 78);
    String TT_IS_ENABLE_AM = NativeStringDecoder.decodeString(new byte[]{}, 220);
    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD = Base64XorKt.decodeText(new byte[]{}, 184);
    String TT_TAG = Base64XorKt.decodeText(new byte[]{}, 243);
    String TT_CLICK_BUTTON_TAG = Base64XorKt.decodeText(new byte[]{}, 88);
    String TT_CLICK_ITEM_TAG = NativeStringDecoder.decodeString(new byte[]{}, 110);
    /**
     * Several keys share a stem with a later code, for example TT_LABEL_CLICK_START and
     * CALL_EVENT_CONFIG_GET_CLICK_START_LABEL (61), or TT_DOWNLOAD_MODE and codes 24, 26, 27 and
     * 43. Nothing in the interface links them except their names, so renaming or removing one side
     * leaves the other unchanged.
     */
    String TT_LABEL_CLICK_START = NativeStringDecoder.decodeString(new byte[]{}, 73);
    String TT_LABEL_CLICK_CONTINUE = Base64XorKt.decodeText(new byte[]{}, 62);
    String TT_LABEL_CLICK_PAUSE = NativeStringDecoder.decodeString(new byte[]{}, 254);
    String TT_LABEL_STORAGE_DENY = Base64XorKt.decodeText(new byte[]{}, 230);
    String TT_LABEL_CLICK_INSTALL = NativeStringDecoder.decodeString(new byte[]{}, 29);
    String TT_IS_ENABLE_CLICK_EVENT = NativeStringDecoder.decodeString(new byte[]{}, 59);
    String TT_IS_ENABLE_V3_EVENT = NativeStringDecoder.decodeString(new byte[]{}, 0);
    String TT_EXTRA_EVENT_OBJECT = NativeStringDecoder.decodeString(new byte[]{}, 75);
    String TT_DOWNLOAD_SCENE = NativeStringDecoder.decodeString(new byte[]{}, 63);
    String TT_IS_SHOW_TOAST = NativeStringDecoder.decodeString(new byte[]{}, 254);
    String TT_LINK_MODE = NativeStringDecoder.decodeString(new byte[]{}, 52);
    String TT_IS_ENABLE_BACK_DIALOG = NativeStringDecoder.decodeString(new byte[]{}, 115);
    String TT_IS_ADD_TO_DOWNLOAD_MANAGE = NativeStringDecoder.decodeString(new byte[]{}, 232);
    String TT_EXTRA_OPERATION = Base64XorKt.decodeText(new byte[]{}, 146);
    String TT_SHOULD_USE_NEW_WEB_VIEW = NativeStringDecoder.decodeString(new byte[]{}, 186);
    String TT_INTERCEPT_FLAG = NativeStringDecoder.decodeString(new byte[]{}, 15);
    String TT_EXTRA_OBJECT = NativeStringDecoder.decodeString(new byte[]{}, 190);
    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG = NativeStringDecoder.decodeString(new byte[]{}, 222);
    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = NativeStringDecoder.decodeString(new byte[]{}, 152);
    String TT_ENABLE_NEW_ACTIVITY = Base64XorKt.decodeText(new byte[]{}, 28);
    String TT_CLICK_LABEL = NativeStringDecoder.decodeString(new byte[]{}, 253);
    String TT_REFER = NativeStringDecoder.decodeString(new byte[]{}, 14);
    String TT_PARAMS_JSON = Base64XorKt.decodeText(new byte[]{}, 13);
    String TT_EVENT_CONFIG_EXTRA_JSON = Base64XorKt.decodeText(new byte[]{}, 167);
    String TT_QUICK_APP_EVENT_TAG = Base64XorKt.decodeText(new byte[]{}, 137);
    String TT_EXPECT_FILE_LENGTH = NativeStringDecoder.decodeString(new byte[]{}, 210);
    String TT_MD5 = Base64XorKt.decodeText(new byte[]{}, 116);
    String TT_EXTRA_VALUE = NativeStringDecoder.decodeString(new byte[]{}, 211);
    String TT_IS_AD = NativeStringDecoder.decodeString(new byte[]{}, 104);
    String TT_MODEL_TYPE = NativeStringDecoder.decodeString(new byte[]{}, 25);
    String TT_CLICK_TRACK_URL = NativeStringDecoder.decodeString(new byte[]{}, 4);
    String TT_BACK_UP_URLS = Base64XorKt.decodeText(new byte[]{}, 83);
    String TT_NOTIFICATION_JUMP_URL = Base64XorKt.decodeText(new byte[]{}, 207);
    String TT_MIME_TYPE = NativeStringDecoder.decodeString(new byte[]{}, 182);
    String TT_HEADERS = Base64XorKt.decodeText(new byte[]{}, 69);
    String TT_NEED_WIFI = NativeStringDecoder.decodeString(new byte[]{}, 177);
    String TT_FILE_NAME = Base64XorKt.decodeText(new byte[]{}, 214);
    String TT_VERSION_CODE = Base64XorKt.decodeText(new byte[]{}, 153);
    String TT_VERSION_NAME = Base64XorKt.decodeText(new byte[]{}, 35);
    String TT_QUICK_APP_MODEL_OPEN_URL = Base64XorKt.decodeText(new byte[]{}, 94);
    String TT_QUICK_APP_MODEL_EXTRA_DATA = Base64XorKt.decodeText(new byte[]{}, 3);
    String TT_EXECUTOR_GROUP = Base64XorKt.decodeText(new byte[]{}, 111);
    String TT_START_TOAST = Base64XorKt.decodeText(new byte[]{}, 98);
    String TT_SDK_MONITOR_SCENE = Base64XorKt.decodeText(new byte[]{}, 254);
    String TT_AUTO_INSTALL = Base64XorKt.decodeText(new byte[]{}, 219);
    String TT_DISTINCT_DIR = NativeStringDecoder.decodeString(new byte[]{}, 11);
    String TT_ENABLE_PAUSE = Base64XorKt.decodeText(new byte[]{}, 46);
    /**
     * This is the last decoder call in the initializer. Any key added after it becomes one more
     * step in the same initialization and shares that failure path.
     */
    String TT_FUNNEL_TYPE = Base64XorKt.decodeText(new byte[]{}, 241);
    /**
     * 方法名
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;
    /**
     * These int fields are compile-time constants, so the compiler copies their values into every
     * class that reads them. A renumbered code stays at its old value in callers compiled earlier
     * until they are rebuilt. Reading only these codes does not initialize the interface, so the
     * decoder calls above do not run.
     */
    int CALL_OBTAIN_SDK_VERSION = 1;
    int CALL_IS_INTERCEPT_EVENT = 2;
    int CALL_REMOVE_LOG_HANDLER = 3;
    int CALL_UN_BIND = 4;
    int CALL_BIND = 5;
    int CALL_IS_DOWNLOADING = 6;
    int CALL_CLEAR_ALL_DATA = 7;
    int CALL_CANCEL = 8;
    int CALL_ADD_LOG_HANDLER = 9;
    int CALL_SYNC_CONFIG = 10;
    /**
     * The numbering jumps from 10 to 12. No constant in this interface has the value 11, so a
     * dispatcher that switches on these codes has no named case for that value.
     */
    int CALL_TRY_OPEN_MARKET = 12;
    int CALL_WEB_TRY_START_DOWNLOAD = 13;
    int CALL_WEBVIEW_BIND = 14;
    int CALL_IS_MARKET_URI = 15;
    int CALL_ACTION_5_PARAMS = 16;

    int CALL_ACTION_7_PARAMS = 17;
    int CALL_WEBVIEW_UNBIND = 18;
    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;
    int CALL_INIT = 20;
    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;
    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;
    /**
     * From here on, several codes name build operations: 23, 25, 29 and 32, with all-parameter
     * builders later at 56 and 80. Each of these codes is still a plain int with no link to a
     * method signature.
     */
    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;
    int CALL_UPDATE_DOWNLOAD_MODE = 24;
    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;
    int CALL_SET_DOWNLOAD_MODE = 26;
    int CALL_GET_DOWNLOAD_MODE = 27;
    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;
    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;
    int CALL_SET_DOWNLOAD_SCENE = 30;
    int CALL_SET_IS_SHOW_TOAST = 31;
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;
    /**
     * The codes form contiguous blocks. 33 to 55 all carry the CALL_CONTROLLER_ prefix, 56 is the
     * all-parameter event-config builder, 57 to 79 carry CALL_EVENT_CONFIG_, 80 is the
     * all-parameter model builder, and 81 to 153 carry CALL_DOWNLOAD_MODEL_. Because each block
     * ends right where the next one begins, a new code inside a block must either reuse a number
     * or break that contiguity.
     */
    int CALL_CONTROLLER_GET_LINK_MODE = 33;


    //是否允许弹窗
    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;

    //是否允许下载链接被添加到系统下载管理器
    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;

    //获取额外的点击操作
    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;

    //是否允许多个下载
    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;

    //获取下载分片数量
    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;

    //新的网页
    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;

    //获取拦截的Flag标识
    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;

    //整个的EXTRAJSON对象
    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;

    //获取额外的object对象
    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;

    //设置下载模式
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;

    //设置链接模式
    int CALL_CONTROLLER_SET_LINK_MODE = 44;

    //是否开启了合规弹窗
    int CALL_CONTROLLER_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;

    //设置是否开启合规弹窗
    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;

    //是否卡片展示的时候自动下载
    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;

    //是否开启了新的页面
    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;

    //设置是否卡片展示的时候自动下载
    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;

    //设置是否开启新的页面
    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;

    //是否启用AH
    int CALL_CONTROLLER_ENABLE_AH = 51;

    //是否启用AM
    int CALL_CONTROLLER_ENABLE_AM = 52;

    //设置额外的OBJECT
    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;

    //设置额外的EXTRAJSON
    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;

    //是否开启了OPPO自动下载
    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;

    //构造全参数的下载事件配置
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;

    //引用
    int CALL_EVENT_CONFIG_GET_REFER = 57;

    //点击按钮的标签
    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;

    //点击项目的标签
    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;

    //点击标签
    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;

    //获取点击开始标签
    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;
    //获取点击暂停标签
    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;
    //获取点击继续标签
    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;
    //获取点击安装标签
    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;

    //获取存储器禁止标签
    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;

    //额外添加事件对象
    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;

    //下载场景设置
    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;

    //是否启用点击事件
    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;

    //是否启用V3事件
    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;

    //附加json
    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;

    //事件配置的配置模型的参数
    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;

    //设置附加的事件对象
    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;

    //设置点击按钮的提示
    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;

    //设置附加json
    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;

    //设置参数json
    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;

    //设置点击项目的标签
    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;

    //设置下载场景
    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;

    //设置引用
    int CALL_EVENT_CONFIG_SET_REFER = 78;

    /**
     * This is the last event-config code. The next value, 80, opens the model block, so a new
     * event-config code cannot get a number adjacent to this block unless every model code after
     * it is renumbered, which would also need every caller rebuilt.
     */
    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;
    
    /**
     * model 相关
     */

    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;
    //获取下载模型的ID
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;
    //获取MD5
    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;
    //获取file 总长度
    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;
    //获取额外的值
    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;
    //获取下载的URl
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;
    //获取备用下载URL
    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;
    //获取notification的urL
    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;
    //获取模型的名称--appName
    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;
    //获取mimeType
    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;
    //获取头部信息
    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;
    //是否显示toast
    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;
    //是否显示notification
    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;
    //getIsNeedWIFI
    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;
    //是否在external public directory
    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;
    //是否显示在系统下载UI中
    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;
    //获取文件地址
    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;
    //获取文件名
    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;
    //强制wifi下载
    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;
    //获取下载设置
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;
    
    //强制隐藏toast
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;
    //强制隐藏通知
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;
    //是否需要独立的进程
    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;
    //获取version code
    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;
    //获取version name
    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;
    //是否是广告
    int CALL_DOWNLOAD_MODEL_IS_AD = 105;
    //logextra
    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;
    //获取应用包名
    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;
    //获取app icon
    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;
    //获取deeplink
    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;
    //获取click track url
    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;
    //获取额外的添加内容
    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;
    //获取modelType
    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;
    //获取quickapp快应用的model类
    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;
    //是否无通知自动安装
    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;
    //应用补丁下载
    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;
    //获取executor线程分组
    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;
    //获取funnel type
    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;
    //开始的toast
    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;
    //获取监控的场景
    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;
    //是否自动安装
    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;
    //是否使用独立目录
    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;
    //enablepause，下载暂停
    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;
    //设置md5
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;
    //设置期望的文件长度
    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;
    //设置是否需要wifi
    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;
    //设置是否展示toast
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;
    //设置额外的value
    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;
    //设置APPName
    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;
    //设置extra
    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;
    //设置开始的toast
    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;
    //设置sdk monitor scene
    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;
    //设置id
    int CALL_DOWNLOAD_MODEL_SET_ID = 132;
    //设置是不是广告
    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;
    //设置Modeltype
    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;
    //设置logextra
    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;
    //设置包名
    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;
    //设置appicon
    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;
    //设置deeplink
    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;
    //设置点击跟踪url
    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;
    //设置url下载
    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;
    //设置备用的url
    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;
    //设置提示跳转的url
    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;
    //设置mime type
    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;
    //设置头部
    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;
    //设置isshownotification
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;
    //设置filepath
    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;
    //设置filename
    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;
    //设置是否需要独立进程
    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;
    //设置version code
    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;
    //设置version name
    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;
    //设置快应用的model
    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;
    //设置无通知自动安装
    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;
    //设置funnel type
    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;


    /**
     * This pair starts a separate numbering at 0 and overlaps CALL_SHOW_INSTALL_DIALOG. The value
     * only makes sense where the receiver already knows which set it is reading. Putting both sets
     * in one switch would give duplicate case labels, which Java rejects at compile time.
     */
    int GET_DOWNLOAD_PATH = 0;
    /**
     * The value 1 here equals CALL_OBTAIN_SDK_VERSION. Once passed around as a plain int, the two
     * are indistinguishable, so the set a value belongs to has to travel with it, for example as a
     * separate parameter or a separate method.
     */
    int GET_IS_DOWNLOAD_STORAGE = 1;
}
