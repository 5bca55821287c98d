package com.alvifen.union;

/**
 * <p>BR class allows access to all variables in your data binding layouts by name.</p>
 */
public class BR {
    /**
     * Ids 0 and 1 must match InnerBrLookup in DataBinderMapperImpl.
     */
    public static final int _all = 0;

    public static final int meitem = 1;
}
