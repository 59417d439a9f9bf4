/*
 * Holds each tier's reach as a block range, where a negative value means unlimited, plus a
 * cross-dimension flag, and tests squared distances against that range.
 */
package com.zalmevik.accesspad.item;

public enum AccessPadTier {
    TIER1(16, false),
    TIER2(64, false),
    TIER3(-1, true); // -1 = infinite range

    private final int range;
    private final boolean crossDimension;

    AccessPadTier(int range, boolean crossDimension) {
        this.range = range;
        this.crossDimension = crossDimension;
    }

    public int getRange() {
        return range;
    }

    public boolean isCrossDimension() {
        return crossDimension;
    }

    public boolean isInRange(double distanceSq) {
        if (range < 0) return true; // infinite range
        // The range is widened to double before squaring, which avoids a square root; for TIER2
        // that gives 64*64 = 4096, so a distanceSq of 4000 passes.
        return distanceSq <= (double) range * range;
    }
}
