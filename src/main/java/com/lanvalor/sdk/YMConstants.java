package com.lanvalor.sdk;

/**
 * Fixed identifiers. testAppId is what Lanvalor.getAppId returns until initialize sets another
 * value. initialize logs a warning when given this id but still accepts it. The placement IDs are
 * kept as strings because YMPlacementView.setPlacementId and Builder.placementId take a String. Do
 * not change any of these values, since they must match IDs defined outside this code.
 */
public class YMConstants {
    public static final String testAppId =  "00000000-0000-0000-0000-000000000000";

    public static final String videoPlacementId = "1465867200119864864";
    public static final String pullPlacementId = "1465868486655508005";
    public static final String windowplayPlacementId = "1465870118181043778";

    public static final String shadowBoxPlacementId = "1440384487176649544";

    public static final String postcardPlacementId = "1465861990777519642";
    public static final String store1AdPlacementId = "1300620819170704066";

    public static final String catalogPlacementId = "1465863708932210203";
    public static final String carouselPlacementId = "1465864611789700636";

    //Domino
    public static final String domino1AdPlacementId = "1348410671542679764";
    public static final String domino2AdPlacementId = "1306518788529043676";
    public static final String domino3AdPlacementId = "1348437329356110052";
    public static final String domino4AdPlacementId = "1300612765570153148";

    public static final String windowPlacementId = "1465868047797091875";

    public static final String tickerPlacementId = "1465868908099173945";
    public static final String stackPlacementId = "1465866162239340062";

    public static final String mainstagePlacementId = "1465866803883965983";
    public static final String showroomPlacementId = "1465864920633081373";
    public static final String mapPlacementId = "1465869719764106811";
    public static final String hyperscrollerPlacementId = "1465867605843279393";
    public static final String hyperplayPlacementId = "1465870713243729490";
    public static final String featurePlacementId = "1465860145996791321";

    //Store
    public static final String store2AdsPlacementId = "1347876423278639241";
    public static final String store3AdsPlacementId = "1347877297237375114";
    public static final String store4AdsPlacementId = "1347878466785491083";
}
