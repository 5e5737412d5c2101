package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class AdSlot {
  public String codeId;
  public int orientation = TTAdConstant.VERTICAL;

  public static class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setCodeId(String codeId) {
      slot.codeId = codeId;
      return this;
    }

    public Builder setOrientation(int orientation) {
      slot.orientation = orientation;
      return this;
    }

    /**
     * This setter and the two size setters ignore their arguments, while the real builder keeps
     * them on the slot.
     */
    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}
