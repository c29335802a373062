package com.fendato.superengine;

/**
 * Ids of the layouts' binding variables, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int obj = 1;
    public static final int type = 2;
    public static final int viewModel = 3;
}
