package com.ad3839.sdk;

import android.util.Log;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.core.model.PlatformData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigLoader {
  public static Map<String, AdPositionMeta> metaByKey = new ConcurrentHashMap<>();
  public static Map<String, AdPositionMeta> metaByAdPosId = new ConcurrentHashMap<>();
  public static Map<String, PlatformData> platformDataMap = new ConcurrentHashMap<>();

  public static void loadConfig(final JSONObject data) {
    // Stored positions, maps and platform data are all cleared, so each load fully replaces the
    // previous config.
    PreferencesHelper.get("adpos").edit().clear().apply();
    metaByKey.clear();
    metaByAdPosId.clear();
    platformDataMap.clear();

    JSONObject channels = data.optJSONObject("channels");
    if (channels != null) {
      // Only channel ids "1", "3" and "2" are read, in that order; any others are ignored.
      String[] ft = {"1", "3", "2"};
      for (int i = 0; i < ft.length; i++) {
        String cannelId = ft[i];

        JSONObject sjo = channels.optJSONObject(cannelId);

        if (sjo != null) {
          String channelAppId = sjo.optString("channelAppId");
          String channelSecret = sjo.optString("channelSecret");
          PlatformData platformData = new PlatformData(
              cannelId, channelAppId, channelSecret);
          platformDataMap.put(cannelId, platformData);
          Log.i("apiservice", "platformData=" + platformData.toString());
        }
      }
    }

    JSONObject adInfo = data.optJSONObject("adInfo");
    if (adInfo != null) {
      // Only ad types "1" to "6" are read; if one auPosId appears under several types,
      // metaByAdPosId keeps the last type's meta.
      String[] adTypes = {"1", "2", "3", "4", "5", "6"};
      for (int i = 0; i < adTypes.length; i++) {
        String adType = adTypes[i];
        JSONObject auData = adInfo.optJSONObject(adType);
        if (auData != null) {
          for (Iterator<String> iterator = auData.keys(); iterator.hasNext(); ) {
            String auPosIdJO = String.valueOf(iterator.next());
            JSONArray channelJA = auData.optJSONArray(auPosIdJO);
            List<AdPosition> positions = new ArrayList<>();
            // An auPosId with no channel array gets no meta at all.
            if (channelJA == null) {
              continue;
            }
            int channelJALength = channelJA.length();
            for (int j = 0; j < channelJALength; j++) {
              JSONObject channelJson = channelJA.optJSONObject(j);
              Log.i("apiservice",
                  String.format("channelJson = auPosId =%s, platform = %s, position= %s", auPosIdJO, channelJson.opt("channel"),
                      channelJson.opt("channelPosId")));
              String channelClassName = channelJson.optString("channel");
              String posId = channelJson.optString("channelPosId");
              String channelPlacementId = channelJson.optString("channelPlacementId");

              // A missing timeLimit defaults to 3000.
              long timeLimit = channelJson.optLong("timeLimit", 3000L);

              positions.add(new AdPosition(channelClassName, posId, auPosIdJO, channelPlacementId, timeLimit));
              String key = buildKey(adType, auPosIdJO);
              // All metas for one auPosId share the same positions list, so the one stored last
              // holds every channel.
              AdPositionMeta meta = new AdPositionMeta(auPosIdJO, positions);
              metaByAdPosId.put(auPosIdJO, meta);
              metaByKey.put(key, meta);
            }//end channelJA for
          }//end auData while
        }//end if auData
      }//end adTypes for
    }//end adInfo if
    // Always called, even with an empty map, so platforms see the cleared state.
    AdPlatformManager.setPlatformData(platformDataMap);
  }//end loadConfig func

  /**
   * Example: adType "2" and auPosId "1001" give "2_1001".
   */
  public static String buildKey(String adType, String auPosIdJO) {
    String key = adType + "_" + auPosIdJO;
    return key;
  }

}
