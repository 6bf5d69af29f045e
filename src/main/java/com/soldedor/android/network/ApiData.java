/*
 * Collects string constants for the network layer: server base URLs, the API version prefixes that
 * AbcNetwork appends to the base URL, and the collection and topic identifiers used as request
 * values. TOPICS gathers all 25 topic constants in declaration order, which is alphabetical.
 */
package com.soldedor.android.network;

public class ApiData {

    public static final String ABC_QA_API_URL    = "https://qa.api.station-news.example/";
    public static final String ABC_API_URL = "https://api.station-news.example/";
    /**
     * The version prefixes end in a slash because the base URL Retrofit receives must end in one.
     * AbcNetwork.getRetrofit appends them directly to the base URL.
     */
    public static final String ABC_API_VERSION = "v2/";
    public static final String ABC_V4_API_VERSION = "v4/";

    /**
     * COLLECTION_NEWS and TOPIC_NEWS both hold "news", so comparing a value against either one
     * also matches the other.
     */
    public static final String COLLECTION_NEWS = "news";
    public static final String COLLECTION_FEATURED = "featured";
    public static final String COLLECTION_PROMOTIONS = "promotions";
    public static final String COLLECTION_SAMPLE = "sample";
    public static final String COLLECTION_VIDEO = "video";
    public static final String COLLECTION_RECOMMENDED = "recommended";

    public static final String TOPIC_AUTOMOTIVE = "automotive";
    public static final String TOPIC_BUSINESS = "business";
    public static final String TOPIC_CAREERS = "careers";
    public static final String TOPIC_EDUCATION = "education";
    public static final String TOPIC_ENTERTAINMENT = "entertainment";
    public static final String TOPIC_FAMILY = "family";
    public static final String TOPIC_FASHION = "fashion";
    public static final String TOPIC_FINANCE = "finance";
    public static final String TOPIC_FOOD = "food";
    public static final String TOPIC_HEALTH = "health";
    public static final String TOPIC_HOBBIES = "hobbies";
    public static final String TOPIC_HOME = "home";
    public static final String TOPIC_NEWS = "news";
    public static final String TOPIC_PETS = "pets";
    public static final String TOPIC_POLITICS = "politics";
    public static final String TOPIC_REALESTATE = "realestate";
    public static final String TOPIC_RELIGION = "religion";
    public static final String TOPIC_SCIENCE = "science";
    public static final String TOPIC_SHOPPING = "shopping";
    public static final String TOPIC_SOCIETY = "society";
    public static final String TOPIC_SPORTS = "sports";
    public static final String TOPIC_TECHNOLOGY = "technology";
    public static final String TOPIC_TRAFFIC = "traffic";
    public static final String TOPIC_TRAVEL = "travel";
    public static final String TOPIC_WEATHER = "weather";

    public static final String[] TOPICS = { TOPIC_AUTOMOTIVE, TOPIC_BUSINESS, TOPIC_CAREERS, TOPIC_EDUCATION, TOPIC_ENTERTAINMENT,
            TOPIC_FAMILY, TOPIC_FASHION, TOPIC_FINANCE, TOPIC_FOOD, TOPIC_HEALTH, TOPIC_HOBBIES, TOPIC_HOME, TOPIC_NEWS, TOPIC_PETS,
            TOPIC_POLITICS, TOPIC_REALESTATE, TOPIC_RELIGION, TOPIC_SCIENCE, TOPIC_SHOPPING, TOPIC_SOCIETY, TOPIC_SPORTS,
            TOPIC_TECHNOLOGY, TOPIC_TRAFFIC, TOPIC_TRAVEL, TOPIC_WEATHER };

    /**
     * Holds five of the six collection constants: COLLECTION_RECOMMENDED is not included, so code
     * iterating this array never reaches "recommended".
     */
    public static final String[] COLLECTIONS = { COLLECTION_NEWS, COLLECTION_FEATURED, COLLECTION_PROMOTIONS,
            COLLECTION_SAMPLE, COLLECTION_VIDEO };
}
