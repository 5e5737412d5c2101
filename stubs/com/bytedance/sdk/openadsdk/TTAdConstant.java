package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public interface TTAdConstant {
  int VERTICAL = 1;
  int HORIZONTAL = 2;

  /**
   * There is only one scene here, while the real enum has several.
   */
  enum RitScenes { GAME_GIFT_BONUS }
}
