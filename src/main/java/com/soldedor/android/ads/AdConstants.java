package com.soldedor.android.ads;

public class AdConstants {
    //Contains a set of values for a constant ad size
    public final static String AD_TAG = "ABC_ADVERT";
    public final static int AD_WIDTH = 300;
    public final static int AD_HEIGHT = 250;
}
