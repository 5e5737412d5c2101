/*
 * Turns the init response's data object into three static lookup tables: platform credentials per
 * channel id, and ad position metadata keyed both by bare position id and by "adType_positionId".
 * loadConfig first clears the "adpos" preferences and all three maps, so each call fully replaces
 * the previous configuration rather than merging into it. Only a fixed set of channel ids and ad
 * types is read. When parsing is done, the platform map is handed to AdPlatformManager.
 */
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
  /**
   * Keys come from buildKey; for example, ad type "2" and position "100" give "2_100".
   */
  public static Map<String, AdPositionMeta> metaByKey = new ConcurrentHashMap<>();
  /**
   * Holds the same meta objects as metaByKey. If one position id appears under two ad types, the
   * type read later in the loop wins.
   */
  public static Map<String, AdPositionMeta> metaByAdPosId = new ConcurrentHashMap<>();
  public static Map<String, PlatformData> platformDataMap = new ConcurrentHashMap<>();

  /**
   * Expects non-null data, since it is dereferenced right after the maps are cleared.
   */
  public static void loadConfig(final JSONObject data) {
    PreferencesHelper.get("adpos").edit().clear().apply();
    metaByKey.clear();
    metaByAdPosId.clear();
    platformDataMap.clear();

    JSONObject channels = data.optJSONObject("channels");
    if (channels != null) {
      // Only channel ids 1, 3 and 2 are read, in that order; any other key under "channels" is
      // ignored.
      String[] channelIds = {"1", "3", "2"};
      for (int i = 0; i < channelIds.length; i++) {
        String channelId = channelIds[i];

        JSONObject channelConfig = channels.optJSONObject(channelId);

        if (channelConfig != null) {
          String channelAppId = channelConfig.optString("channelAppId");
          String channelSecret = channelConfig.optString("channelSecret");
          PlatformData platformData = new PlatformData(
              channelId, channelAppId, channelSecret);
          platformDataMap.put(channelId, platformData);
          Log.i("apiservice", "platformData=" + platformData);
        }
      }
    }

    JSONObject adInfo = data.optJSONObject("adInfo");
    if (adInfo != null) {
      // Ad types are limited to "1" through "6". Each type maps position ids to arrays of
      // per-channel entries.
      String[] adTypes = {"1", "2", "3", "4", "5", "6"};
      for (int i = 0; i < adTypes.length; i++) {
        String adType = adTypes[i];
        JSONObject auData = adInfo.optJSONObject(adType);
        if (auData != null) {
          for (Iterator<String> iterator = auData.keys(); iterator.hasNext(); ) {
            String auPosId = iterator.next();
            JSONArray channelArray = auData.optJSONArray(auPosId);
            List<AdPosition> positions = new ArrayList<>();
            if (channelArray == null) {
              continue;
            }
            for (int j = 0; j < channelArray.length(); j++) {
              JSONObject channelJson = channelArray.optJSONObject(j);
              Log.i("apiservice",
                  String.format("channelJson = auPosId =%s, platform = %s, position= %s", auPosId, channelJson.opt("channel"),
                      channelJson.opt("channelPosId")));
              String channel = channelJson.optString("channel");
              String channelPosId = channelJson.optString("channelPosId");
              String channelPlacementId = channelJson.optString("channelPlacementId");

              // Falls back to 3000 when timeLimit is absent or not numeric.
              long timeLimit = channelJson.optLong("timeLimit", 3000L);

              positions.add(new AdPosition(channel, channelPosId, auPosId, channelPlacementId, timeLimit));
              String key = buildKey(adType, auPosId);
              // A new meta wrapping the same growing list is stored on every entry, so the final
              // stored meta holds all entries in array order. An empty array stores nothing.
              AdPositionMeta meta = new AdPositionMeta(auPosId, positions);
              metaByAdPosId.put(auPosId, meta);
              metaByKey.put(key, meta);
            }
          }
        }
      }
    }
    // Called even when no channels were found, passing the empty map.
    AdPlatformManager.setPlatformData(platformDataMap);
  }

  public static String buildKey(String adType, String auPosId) {
    return adType + "_" + auPosId;
  }

}
