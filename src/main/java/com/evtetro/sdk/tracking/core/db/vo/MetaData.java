/*
 * Pairs a nullable Integer code with a boolean flag in public mutable fields; only the
 * two-argument constructor can be called from other classes.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import androidx.annotation.Keep;

@Keep
public class MetaData {
    public Integer hdfcLocationType;
    public boolean ishdfcLocationCorrect;

    private MetaData() {
    }

    public MetaData(Integer hdfcLocationType, boolean ishdfcLocationCorrect) {
        this.hdfcLocationType = hdfcLocationType;
        this.ishdfcLocationCorrect = ishdfcLocationCorrect;
    }
}
