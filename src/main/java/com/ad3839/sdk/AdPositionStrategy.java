package com.ad3839.sdk;

import android.util.Log;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.util.List;

/**
 * 展示策略，根据配置的广告平台，依次请求不同的广告平台并展示广告
 */
public abstract class AdPositionStrategy {

    public List<AdPosition> positions;
    public int currentIndex = 0;
    public int positionCount = 0;
    public AdPositionMeta meta;
    public boolean paused = false;

    public AdPositionStrategy(AdPositionMeta aMeta) {
        // With null meta, positions stays null and hasPositions returns false.
        if (aMeta == null) return;
        meta = aMeta;
        positions = meta.positions;
        positionCount = positions.size();
    }

    public abstract void requestAd(AdPosition pos);
    
    /**
     * index must be within 0..positionCount-1; it is not checked here.
     */
    public void showPosition(int index) {
        if (!hasPositions()) {
            return;
        }
    
        AdPosition pos = positions.get(index);
        Log.i("strategy", "index className =" + pos + ", index =" + index);
        requestAd(pos);
    }
    
    public boolean hasPositions() {
        return positions != null && !positions.isEmpty();
    }

    public void advance() {
        // With 3 positions: 0 to 1 and 1 to 2 request the next; 2 wraps to 0 with no request.
        if ((currentIndex + 1) >= positionCount) {
            currentIndex = 0;
        } else {
            currentIndex++;
            showPosition(currentIndex);
        }
    }

    public void onReset () {

    }

    public void resume() {
        paused = false;
    }

    public void pause () {
        paused = true;
    }
}
