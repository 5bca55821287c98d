package com.alvifen.union.mvp.model.energy;

import java.io.Serializable;

/**
 * Element of area_express_range in RecyclingForecastInfoBean; nothing reads its fields.
 */
public class AreaExpressRangeBean implements Serializable {
}
