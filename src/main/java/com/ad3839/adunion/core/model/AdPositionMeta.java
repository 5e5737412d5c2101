/*
 * Pairs one auPosId with its platform positions; the list reference is stored as given, so later
 * changes by the caller show through.
 */
package com.ad3839.adunion.core.model;

import java.util.List;

/**
 * 一个AdUnion广告位，及按顺序请求的各平台广告位
 */
public class AdPositionMeta {
    public String auPosId;
    public List<AdPosition> positions;

    public AdPositionMeta(String auPosId, List<AdPosition> positions) {
        this.auPosId = auPosId;
        this.positions = positions;
    }
}
