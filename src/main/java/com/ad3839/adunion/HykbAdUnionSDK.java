/*
 * Initialises the SDK and holds its global switches. Both init overloads end in the params
 * version. That version validates its input, sets the debug logging flag and the application
 * context, initialises ConfigManager, and then fetches the remote configuration, reporting the
 * outcome to the listener through SdkInitCallback. isValidPositionID and setPersonalizeEnabled are
 * independent static helpers over shared state.
 */
package com.ad3839.adunion;

import android.content.Context;

import com.ad3839.adunion.listener.HykbAdInitListener;
import com.ad3839.sdk.AdConfigLoader;
import com.ad3839.sdk.AdLogger;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.ConfigManager;
import com.ad3839.sdk.PersonalizeSettings;
import com.ad3839.sdk.SdkInitCallback;

/**
 * AdUnion的初始化与全局设置入口
 */
public class HykbAdUnionSDK {

    /**
     * AdUnion的初始化操作
     *
     * @param context 上下文
     * @param appId   应用在AdUnion上的id
     * @param listener 初始化结果回调
     */
    public static void init(Context context,
                            String appId, HykbAdInitListener listener) {
        // Default params are built from the app id alone; a null or empty id is rejected in the
        // overload this delegates to.
        HykbAdUnionParams params = new HykbAdUnionParams.Builder(appId).build();
        init(context, params, listener);
    }

    /**
     * 验证posId是否存在于已加载的配置中
     */
    public static boolean isValidPositionID(String posId) {
        // The answer comes only from AdConfigLoader's map, so an id not yet present in it gives
        // false.
        return AdConfigLoader.metaByAdPosId.get(posId) != null;
    }

    /**
     * 开启和关闭广告个性化 API
     *
     * @param enabled true to turn on personalize ad, or turn off.
     */
    public static void setPersonalizeEnabled(boolean enabled) {
        // This is a global switch, not tied to any posId or ad instance.
        PersonalizeSettings.setEnabled(enabled);
    }

    /**
     * AdUnion的初始化操作
     *
     * @param context 上下文
     * @param params  初始化参数
     * @param listener 初始化结果回调
     */
    public static void init(Context context,
                            HykbAdUnionParams params, HykbAdInitListener listener) {
        // A null context or params fails here, before any global state is touched.
        AdUtils.checkNotNull(context, "The context cannot be null");
        AdUtils.checkNotNull(params, "The parameter cannot be null");
        // A null or zero-length app id throws IllegalArgumentException instead of being reported
        // to the listener.
        if (params.getAppId() == null || params.getAppId().length() <= 0) {
            throw new IllegalArgumentException(AdUtils.formatMessage(
                    "The AppId cannot be empty", ""));
        }
        // The debug flag and the application context are global, so each later init call
        // overwrites them.
        AdLogger.debugEnabled = params.isDebug();
        // The application context is stored instead of the caller's context; the interstitial's
        // show reads this field for its network check.
        AdUtils.appContext = context.getApplicationContext();
        ConfigManager.Holder.INSTANCE.init(context);

        // The package name falls back to an empty string when no application context is available,
        // and it goes into the request query with the app id.
        Context appContext = AdUtils.appContext;
        String url = String.format("https://ads.example/service/sdk/config/get?" +
                        "app_id=%s&pkg=%s&ver=%s", params.getAppId(),
                appContext != null ? appContext.getPackageName() : "",
                "1.1.8.0");

        // The fetch result reaches the caller's listener only through the SdkInitCallback wrapper.
        ConfigManager.Holder.INSTANCE.fetchConfig(url, new SdkInitCallback(listener));
    }
}
