package com.alvifen.union.mvp.model.order;

/**
 * Element of energy_lithium_detailed_list in the recycling order beans; nothing reads its fields.
 */
public class EnergyLithiumDetailedListBean {
}
