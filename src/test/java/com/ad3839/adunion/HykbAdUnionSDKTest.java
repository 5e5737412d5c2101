/*
 * Checks SDK init against the loopback config service, and the config rules behind it. A known app
 * id loads its config into AdConfigLoader and initialises both platform SDKs, while an unknown id,
 * an unreachable service, an empty id and a null activity each fail in their own way. Other tests
 * cover logcat and file logging, position id checks, the personalize switch and how loadConfig
 * reads channels and adInfo.
 */
package com.ad3839.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbAdInitListener;
import com.ad3839.sdk.AdConfigLoader;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.GDTAdSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class HykbAdUnionSDKTest extends SdkTest {

    private void init(HykbAdUnionParams params) throws Exception {
        HykbAdUnionSDK.init(activity, params, record(HykbAdInitListener.class));
        await();
    }

    @Test
    public void initLoadsConfigAndInitialisesPlatforms() throws Exception {
        // Clearing the static app ids first shows that this init set them.
        TTAdSdk.appId = null;
        GDTAdSdk.appId = null;
        HykbAdUnionSDK.init(activity, "demo", record(HykbAdInitListener.class));
        await();
        assertEquals(Arrays.asList("onSucceed"), events);
        assertEquals("887001", AdConfigLoader.metaByKey.get("2_splash").positions.get(0).channelPosId);
        assertEquals("tt-demo", TTAdSdk.appId);
        assertEquals("gdt-demo", GDTAdSdk.appId);
    }

    @Test
    public void initFailures() throws Exception {
        init(new HykbAdUnionParams.Builder("unknown").build());
        // Nothing listens on loopback port 1, so the request fails and reports the generic SDK
        // init failed; the next test's @Before resets the origin.
        System.setProperty("adunion.config.origin", "http://127.0.0.1:1");
        init(new HykbAdUnionParams.Builder("demo").build());
        assertEquals(Arrays.asList("onFailed:app not found", "onFailed:SDK init failed"), events);
        // Bad arguments throw at once instead of reaching the listener.
        try {
            HykbAdUnionSDK.init(activity, "", record(HykbAdInitListener.class));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            HykbAdUnionSDK.init(null, "demo", record(HykbAdInitListener.class));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void logsToLogcatWhenDebugAndToTheDayFileAlways() throws Exception {
        File dir = activity.getExternalFilesDir("logs");
        ShadowLog.clear();
        init(new HykbAdUnionParams.Builder("demo").setDebug(true).build());
        assertFalse(ShadowLog.getLogsForTag("AdUnion_SDK").isEmpty());
        File[] files = dir.listFiles();
        // One file holds both inits' logs, so the second run must make it grow.
        assertEquals(1, files.length);
        long size = files[0].length();
        ShadowLog.clear();
        init(new HykbAdUnionParams.Builder("demo").build());
        // Without debug nothing goes to logcat, yet the file still grows.
        assertTrue(ShadowLog.getLogsForTag("AdUnion_SDK").isEmpty());
        assertTrue(files[0].length() > size);
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("SDK init response received"));
    }

    @Test
    public void isValidPositionIdAndPersonalize() throws Exception {
        init(new HykbAdUnionParams.Builder("demo").build());
        assertTrue(HykbAdUnionSDK.isValidPositionID("reward"));
        assertFalse(HykbAdUnionSDK.isValidPositionID("missing"));
        HykbAdUnionSDK.setPersonalizeEnabled(false);
        // Each call sets both platforms' flags, and the || and && checks show they moved together.
        assertFalse(TTAdSdk.personalized || GDTAdSdk.personalized);
        HykbAdUnionSDK.setPersonalizeEnabled(true);
        assertTrue(TTAdSdk.personalized && GDTAdSdk.personalized);
    }

    @Test
    public void configLoaderRules() throws Exception {
        AdConfigLoader.loadConfig(new JSONObject("{\"channels\":{\"3\":{\"channelAppId\":\"c3\"},\"4\":{}},"
                + "\"adInfo\":{\"2\":{\"p\":[{\"channel\":\"2\",\"channelPosId\":\"a\"},"
                + "{\"channel\":\"1\",\"channelPosId\":\"b\",\"timeLimit\":500}]},"
                + "\"5\":{\"p\":[{\"channel\":\"2\",\"channelPosId\":\"c\"}]},\"7\":{\"q\":[{\"channel\":\"2\"}]}}}"));
        // The empty channel 4 is not kept, while channel 3, which has a channelAppId, is.
        assertEquals("[3]", AdConfigLoader.platformDataMap.keySet().toString());
        // Keys join the adInfo type and the position id: type 2 with p gives 2_p.
        AdPositionMeta splash = AdConfigLoader.metaByKey.get("2_p");
        assertEquals(2, splash.positions.size());
        // A position without timeLimit gets 3000, and the given 500 is kept.
        assertEquals(3000, splash.positions.get(0).timeLimit);
        assertEquals(500, splash.positions.get(1).timeLimit);
        // metaByAdPosId is keyed by position id alone, so p, under types 2 and 5, has one entry,
        // the 5_p object.
        assertSame(AdConfigLoader.metaByKey.get("5_p"), AdConfigLoader.metaByAdPosId.get("p"));
        // Type 7's q list, whose only entry lacks a channelPosId, adds no key.
        assertEquals(2, AdConfigLoader.metaByKey.size());
    }
}
