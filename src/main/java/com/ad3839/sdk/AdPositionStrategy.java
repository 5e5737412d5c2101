/*
 * Requests ads from an ordered list of platform positions taken from an AdPositionMeta, one at a
 * time, through the subclass's requestAd. When a platform fails, onLoadFailed moves to the next
 * index. Only after the last one fails does it call onAllFailed. currentPosition, adPosition and
 * ready are public state read and changed by subclasses.
 */
package com.ad3839.sdk;

import android.app.Activity;
import android.util.Log;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 展示策略，根据配置的广告平台，依次请求不同的广告平台并展示广告
 */
public abstract class AdPositionStrategy {

    public List<AdPosition> positions;
    /**
     * Index into positions of the platform currently being tried.
     */
    public int currentPosition = 0;
    public int positionCount = 0;
    public AdPositionMeta positionMeta;
    public boolean paused = false;
    /** 从广告加载成功到展示前为 true */
    public boolean ready = false;
    public WeakReference<Activity> activityRef;
    /** 正在请求的平台广告位 */
    public AdPosition adPosition;

    public AdPositionStrategy(AdPositionMeta aMeta) {
        // With null meta, positions stays null and hasAvailablePlatform returns false.
        if (aMeta == null) return;
        positionMeta = aMeta;
        positions = positionMeta.positions;
        positionCount = positions.size();
    }

    public abstract void requestAd(AdPosition pos);
    
    /**
     * index must lie in 0 to positionCount-1; it is not range-checked.
     */
    public void loadAd(int index) {
        if (!hasAvailablePlatform()) {
            return;
        }
    
        AdPosition pos = positions.get(index);
        Log.i("strategy", "index className =" + pos + ", index =" + index);
        adPosition = pos;
        ready = false;
        requestAd(pos);
    }
    
    public boolean hasAvailablePlatform() {
        return positions != null && !positions.isEmpty();
    }

    /**
     * With 3 positions: from index 0 it loads 1, from 1 it loads 2, and from 2 it resets to 0
     * without loading, so a new cycle needs another loadAd call.
     */
    public void advance() {
        if ((currentPosition + 1) >= positionCount) {
            currentPosition = 0;
        } else {
            currentPosition++;
            loadAd(currentPosition);
        }
    }

    /**
     * 平台加载失败时请求下一个广告位；最后一个也失败时才通知应用
     */
    public void onLoadFailed(String msg) {
        // Computed before advance, because advance resets currentPosition to 0 on the last index.
        boolean last = currentPosition + 1 >= positionCount;
        advance();
        if (last) onAllFailed(msg);
    }

    public abstract void onAllFailed(String msg);

    public void onReset () {

    }

    public void resume() {
        paused = false;
    }

    public void pause () {
        paused = true;
    }
}
