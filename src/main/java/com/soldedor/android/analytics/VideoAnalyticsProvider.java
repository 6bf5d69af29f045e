/*
 * Turns video player events into MediaHeartbeat analytics calls. The two-argument constructor (or
 * setVideoPlayer) registers this object as an Observer on a player and builds a heartbeat whose
 * config depends on the player's type. The player then pushes PlayerEvent values into update,
 * which maps each one to a heartbeat track call; VIDEO_LOAD opens a session with a media object
 * and a metadata map built from the post, video, broadcast and shared analytics cache. The
 * heartbeat calls back into getQoSObject and getCurrentPlaybackTime for playhead data. Call
 * setPost before any event arrives, because update reads post.getVideo() while viewCount is 1.
 */
package com.soldedor.android.analytics;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.ads.AdTrackingItem;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.models.broadcast.Broadcast;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.utils.AnalyticsUtils;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.videoPlayer.videoPlayer.AbcVideoPlayer;
import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaHeartbeatConfig;
import com.adobe.primetime.va.simple.MediaObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Class that listens to VideoPlayback events through an Observer interface and updates the Omniture Hearbeat data
 * Abstracts the interfacing of heartbeat calls from the video callbacks to this class.
 */
public class VideoAnalyticsProvider implements Observer, MediaHeartbeat.MediaHeartbeatDelegate{

    /**
     * Heartbeat config used when the observed player is an AbcVideoPlayer; createMediaHeartbeat
     * copies each value into MediaHeartbeatConfig.
     */
    class SimpleExoPlayerConfiguration{
        public final static String HEARTBEAT_TRACKING_SERVER    = "https://tracking.example";
        public final static String HEARTBEAT_CHANNEL            = "";
        public final static String HEARTBEAT_APP_VERSION        = "android-v2.0.1";
        public final static String HEARTBEAT_OVP                = "exoplayer-2.5.3";
        public final static String HEARTBEAT_PLAYER_NAME        = "otv-android-app-exoplayer-2.5.3";
    }

    /**
     * Heartbeat config used when the observed player is a VideoPlayerManager; choosing it also
     * sets isMp4, which makes getMetaData report page view type "in focus" and format "MP4".
     */
    class MediaPlayerConfiguration{
        public final static String HEARTBEAT_TRACKING_SERVER    = "https://tracking.example";
        public final static String HEARTBEAT_CHANNEL            = "";
        public final static String HEARTBEAT_APP_VERSION        = "android-v2.0.1";
        public final static String HEARTBEAT_OVP                = "mediaplayer-8.0";
        public final static String HEARTBEAT_PLAYER_NAME        = "otv-android-app-mediaplayer-8.0";
    }

    private static final String LOG_TAG = String.format("[%s]::%s", "VideoHeartbeat", VideoAnalyticsProvider.class
            .getSimpleName());
    /**
     * Length in seconds (24*60*60 = 86400). onVideoLoad passes it to createMediaObject whenever
     * getTotalTime returns zero, for example a video with no length, no ad time and no broadcast.
     */
    private final static int DEFAULT_DURATION = 24 * 60 * 60;//set to 24h because player does not allow negative number
    /**
     * These keys name the context data in the map that getMetaData builds for trackSessionStart
     * and for the AdStart event.
     */
    private final static String PROPERTY = "video.property";
    private final static String VIDEO_VIEW_TYPE = "video.view_type";
    private final static String VIDEO_COUNT = "video.video_count";
    private final static String SITE_SECTION = "video.site_section";
    private final static String PLACEMENT = "video.placement";
    private final static String PAGE = "video.page";
    private final static String CONTENT_TYPE = "video.content_type";
    private final static String OBJECT_TYPE = "video.object_type";
    private final static String PAGE_VIEW_TYPE = "video.page_view_type";
    private final static String STORY_ID = "video.story_id";
    private final static String ASSET_TITLE = "video.asset_title";
    private final static String HEADLINE = "video.headline";

    private final static String LOCATION = "video.location";
    private final static String TOPICS = "video.topics";
    private final static String TAGS = "video.tags";
    private final static String BYLINE = "video.Story_byline";
    private final static String HIC_CATEGORY = "video.hic_category";
    private final static String TOPIC_SEGMENT = "video.topic_segment";
    private final static String SWID= "video.swid";

    private final static String FORMAT = "video.format";                                    //m3u8 / mp4

    // For live-related Analytics
    private final static String GLOBAL_VIDEO_NETWORK = "global.video_network";
    private final static String A_MEDIA_NETWORK= "a.media.network";
    private final static String LIVE_TITLE="video.live_title";
    private final static String LIVE_META_FIRST_PUBLISHED="live_meta_first_published";
    private final static String LIVE_META_DATE_MODIFIED="live_meta_date_modified";
    private final static String VIDEO_DATE_PUBLISHED ="video.date_published";
    private final static String VIDEO_DATE_MODIFIED = "video.date_modified";
    private final static String VOD_TITLE="video.vod_title";
    private final static String VIDEO_LAUNCH_TYPE = "video.launch_type";

    // Notification topics
    private final static String NOTIFICATION_TOPIC="video.notification_topic";
    private final static String NOTIFICATION_TYPE="video.notification_type";

    private final static String SOURCE = "video.source";
    private final static String VIDEO_ISBREAKING = "video_isBreaking";
    private final static String VIDEO_ISLIVE = "video_isLive";
    private final static String VIDEO_REPORTERS = "video.reporter";
    private final static String A_MEDIA_EPISODE = "a.media.episode";

    private final static String REGEX = "[^a-zA-Z0-9]";


    /**
     * Replaced on every createMediaHeartbeat call. It stays null under the single-argument
     * constructor until setVideoPlayer is called.
     */
    private MediaHeartbeat heartbeat;

    /**
     * Read for the playhead only when abcVideoPlayer is null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Video length plus ad duration, set by setTotalTime; getTotalTime treats zero as "not set"
     * and falls back to the video length.
     */
    private double totalTime;
    private Post  post;
    private Video video;
    private AdTrackingItem adItem;
    private boolean isEmbeded = false;
    private boolean isDirectOpen = false;
    private String notificationTopic = null;
    /**
     * While this is 1, update and setTotalTime replace video with post.getVideo(); once
     * incremented, the video passed to setVideo is kept. It is also reported as VIDEO_COUNT.
     */
    private int viewCount = 1;
    private boolean isMp4 = false;
    private boolean hasPlayed = false;
    private boolean isLiveVideoWidget = false;
    private Broadcast broadcast;

    /**
     * Shared singleton that supplies page name, site section and content type to getMetaData.
     */
    private final AbcAnalyticsCache cache = AbcAnalyticsCache.getInstance();

    private Authenticator authenticator;

    private AbcVideoPlayer abcVideoPlayer;
    private Context context;

    /**
     * Leaves heartbeat and both player references unset, so setVideoPlayer has to run before any
     * event reaches update.
     */
    public VideoAnalyticsProvider(Authenticator authenticator){
        this.authenticator = authenticator;
    }

    /**
     * The observer is registered before the heartbeat is built; both steps need a non-null
     * observable, hence the early rejection.
     */
    public VideoAnalyticsProvider(Observable observable, Authenticator authenticator, Context context) {
        if (observable == null) {
            throw new IllegalArgumentException("observable reference cannot be null.");
        }
        this.authenticator = authenticator;
        this.context = context;
        observable.addObserver(this);
        createMediaHeartbeat(observable);
    }

    /**
     * Picks the config by the runtime type of the observable and keeps that player's handle for
     * playhead reads. An observable of any other type leaves server and player names unset but
     * still gets ssl and debug logging.
     */
    private void createMediaHeartbeat(Observable observable){
        Log.d("VID_HEART", "create");
        MediaHeartbeatConfig config = new MediaHeartbeatConfig();

        // use different heartbeat config based on video player
        if(observable  instanceof AbcVideoPlayer){
            config.trackingServer = SimpleExoPlayerConfiguration.HEARTBEAT_TRACKING_SERVER;
            config.channel        = SimpleExoPlayerConfiguration.HEARTBEAT_CHANNEL;
            config.appVersion     = SimpleExoPlayerConfiguration.HEARTBEAT_APP_VERSION;
            config.ovp            = SimpleExoPlayerConfiguration.HEARTBEAT_OVP;
            config.playerName     = SimpleExoPlayerConfiguration.HEARTBEAT_PLAYER_NAME;
            abcVideoPlayer = (AbcVideoPlayer) observable;
        }
        else if(observable instanceof VideoPlayerManager){
            config.trackingServer = MediaPlayerConfiguration.HEARTBEAT_TRACKING_SERVER;
            config.channel        = MediaPlayerConfiguration.HEARTBEAT_CHANNEL;
            config.appVersion     = MediaPlayerConfiguration.HEARTBEAT_APP_VERSION;
            config.ovp            = MediaPlayerConfiguration.HEARTBEAT_OVP;
            config.playerName     = MediaPlayerConfiguration.HEARTBEAT_PLAYER_NAME;
            isMp4 = true;
            this.mediaPlayer = ((VideoPlayerManager)observable).getMediaPlayer();
        }

        config.ssl = true;
        config.debugLogging = true;

        // Passing this as delegate makes the heartbeat call getQoSObject and
        // getCurrentPlaybackTime on this instance.
        heartbeat = new MediaHeartbeat(this, config);
    }

    /**
     * Every QoS value is reported as zero; bitrate, frame rate, dropped frames and startup time
     * are not measured here.
     */
    @Override
    public MediaObject getQoSObject() {
        Long bitrate = 0l;
        Double fps = 0d;
        Double droppedFrames = 0d;
        Long timeToFirstFrame = 0l;

        return MediaHeartbeat.createQoSObject(bitrate, fps, droppedFrames, timeToFirstFrame);
    }

    /**
     * Prefers abcVideoPlayer over mediaPlayer. Player positions are milliseconds and are returned
     * as seconds, e.g. 12500 becomes 12.5. Any exception from the player is logged and 0 is
     * returned.
     */
    @Override
    public Double getCurrentPlaybackTime() {
        double currentPosition = 0;
        try {
            if (abcVideoPlayer != null)
                currentPosition = abcVideoPlayer.getCurrentPosition();
            else if(this.mediaPlayer != null)
                currentPosition = this.mediaPlayer.getCurrentPosition();
        } catch (Exception e){
            Log.e(LOG_TAG, "getCurrentPlaybackTime: ", e);
        }
        return currentPosition / 1000.0;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer){
        this.mediaPlayer = mediaPlayer;
    }

    public void setPost(final Post post) {
        this.post = post;
    }

    public Post getPost(){ return this.post;}

    /**
     * After this, update no longer reloads video from the post, so the caller supplies the next
     * video through setVideo.
     */
    public void incrementViewCount() {
        ++this.viewCount;
    }

    public void setVideo(final Video video) {
        this.video = video;
    }

    public void videoEmbeded(final boolean embedded) {
        this.isEmbeded = embedded;
    }

    public void directOpen(final boolean isDirectOpen) {
        this.isDirectOpen = isDirectOpen;
    }

    public void setNotificationTopic(final String notificationTopic) {
        this.notificationTopic = notificationTopic;
    }

    /**
     * Removes every observer from the player, not only earlier providers, then attaches this one
     * and builds a fresh heartbeat with the matching config; the previous heartbeat is dropped
     * without any track call on it.
     */
    public void setVideoPlayer(Observable observable) {
        observable.deleteObservers();
        observable.addObserver(this);
        this.createMediaHeartbeat(observable);
    }

    /**
     * adItem must be non-null, since its duration is read at once; AD_START also reads it later.
     */
    public void setAdItem(final AdTrackingItem adItem) {
        this.adItem = adItem;
        setTotalTime(adItem.getTotalDuration());
    }

    public void setBroadcast(final Broadcast broadcast){
        this.broadcast = broadcast;
    }

    /**
     * Closes the running session and opens a new one in the order pause, end, start, play.
     * onVideoLoad rebuilds the metadata, so new values of viewCount, video or broadcast show up in
     * the new session.
     */
    public void startNewHeartbeatSession(){
        onPause();
        onVideoUnload();
        onVideoLoad();
        onPlay();
    }

    /**
     * Example: video length 120 plus ad duration 15 gives totalTime 135. With no post only the ad
     * time counts; if the post has no video, the method returns and leaves the old totalTime in
     * place.
     */
    private void setTotalTime(double adTotalTime){
        double videoTotalTime = 0.0;
        if(post != null){
            if(viewCount==1){
                video = post.getVideo();
            }
            if(video == null) return;
            videoTotalTime = video.getLength();
        }
        this.totalTime = videoTotalTime + adTotalTime;
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is cast without a check, so the observable must notify with PlayerEvent values.
        PlayerEvent event = (PlayerEvent) arg;

        // On the first view the post's video always wins over one set through setVideo.
        if(viewCount==1){
            video = post.getVideo();
        }

        // With no video, every event is ignored, so no heartbeat call is made.
        if(video == null) return;

        switch (event) {
            case AD_COMPLETE:
                Log.d(LOG_TAG, "update: track Ad completed.");
                Log.d("VID_HEART", "AD_COMPLETE");
                // AD_START opens both an ad break and an ad, so completing the ad also closes its
                // break; each break holds one ad.
                heartbeat.trackEvent(MediaHeartbeat.Event.AdComplete, null, null);
                heartbeat.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null);
                break;
            case AD_START:
                Log.d(LOG_TAG, "update: track Ad started.");
                Log.d("VID_HEART", "AD_START");
                // Both objects come from adItem, with the position cast to long. The same custom
                // id serves as the ad's name and id, and AdStart carries the full video metadata.
                MediaObject adBreak = MediaHeartbeat.createAdBreakObject(adItem.getCustomId(), (long) adItem.getTimePosition(), adItem.getPlayheadTime());
                MediaObject adObject = MediaHeartbeat.createAdObject(adItem.getCustomId(), adItem.getCustomId(), (long) adItem.getTimePosition(), adItem.getTotalDuration());
                heartbeat.trackEvent(MediaHeartbeat.Event.AdBreakStart, adBreak, null);
                heartbeat.trackEvent(MediaHeartbeat.Event.AdStart, adObject, getMetaData(video));
                break;
            case BUFFERING_END:
                Log.d(LOG_TAG, "heartbeat observer, update: trackBufferComplete, post id: " + post.getId());
                Log.d("VID_HEART", "BUFFERING_END");
                heartbeat.trackEvent(MediaHeartbeat.Event.BufferComplete, null, null);
                break;
            case BUFFERING_START:
                Log.d(LOG_TAG, "heartbeat observer, update: trackBufferSTart, post id: " + post.getId());
                Log.d("VID_HEART", "BUFFERING_START");
                heartbeat.trackEvent(MediaHeartbeat.Event.BufferStart, null, null);
                break;
            case COMPLETE:
                Log.d(LOG_TAG, "heartbeat observer, update: trackComplete, post id: " + post.getId());
                Log.d("VID_HEART", "COMPLETE trackComplete");
                // Marks the content complete only; the session ends separately on VIDEO_UNLOAD.
                heartbeat.trackComplete();
                break;
            case PAUSE:
                onPause();
                break;
            case PLAY:
                onPlay();
                break;
            case SEEK_COMPLETE:
                Log.d(LOG_TAG, "Seek completed.");
                Log.d("VID_HEART", "SEEK_COMPLETE");
                heartbeat.trackEvent(MediaHeartbeat.Event.SeekComplete, null, null);
                break;
            case SEEK_START:
                Log.d(LOG_TAG, "Seek started.");
                Log.d("VID_HEART", "SEEK_START");
                heartbeat.trackEvent(MediaHeartbeat.Event.SeekStart, null, null);
                break;
            case VIDEO_LOAD:
                onVideoLoad();
                break;
            case VIDEO_UNLOAD:
                onVideoUnload();
                break;
            default:
                break;
        }
    }


    /**
     * Adds most values only when they are non-empty. STORY_ID, PROPERTY, PAGE_VIEW_TYPE,
     * VIDEO_COUNT, FORMAT, platform type, launch type, VIDEO_ISLIVE and both video date keys are
     * always written. Reads post, video, broadcast, the cache, authenticator and app preferences.
     */
    private HashMap<String, String> getMetaData(final Video video){
        HashMap<String, String> metaData = new HashMap<>();

        String title = post.getTitle();

        if (!StringUtils.isNullOrEmpty(title)){
            // capture post title being live TV channel name
            if("Live_Channel".equals(post.getType()))
                metaData.put(LIVE_TITLE, title);
            else // capture video title
                metaData.put(HEADLINE, title);
        }

        String page = cache.getSecondLevelPageName();

        if(video != null){
            // A live video with no second-level page name is reported under a fixed live page.
            if (video.isLive() && (page == null || page.isEmpty())) page = "live_video/index";
        }

        if (!StringUtils.isNullOrEmpty(page))
            metaData.put(PAGE, page);

        String author = null;
        Owner owner = post.getOwner();

        if (owner != null)
            author = owner.getByline();

        if (!StringUtils.isNullOrEmpty(author))
            metaData.put(BYLINE, author);

        String source = owner != null ? owner.getSource() : null;
        if (!StringUtils.isNullOrEmpty(source))
            metaData.put(SOURCE, source);

        String pageSection = AbcApplication.getAppSection();
        if (!StringUtils.isNullOrEmpty(pageSection)) {
            Log.d("SITE_SECTION_VIDEO", pageSection);
            metaData.put(SITE_SECTION, pageSection);
        }

        // Taxonomy-derived keys are written only when the video has a taxonomy; array values are
        // joined by AnalyticsUtils.convertArrayToString.
        Taxonomy taxonomy = video.getTaxonomy();
        if (taxonomy != null) {
            String[] tags = taxonomy.getTags();
            if (tags != null && tags.length > 0){
                metaData.put(TAGS, AnalyticsUtils.convertArrayToString(tags));
            }

            String[] places = taxonomy.getPlaces();
            if (places != null && places.length > 0)
                metaData.put(LOCATION, AnalyticsUtils.convertArrayToString(places));

            String topic = taxonomy.getTopic();
            if (!StringUtils.isNullOrEmpty(topic))
                metaData.put(TOPICS, topic);

            String hicCategory = taxonomy.getHICCategory();
            // Unlike the other taxonomy keys, HIC_CATEGORY is always written when a taxonomy
            // exists, falling back to AnalyticsUtils.NONE.
            metaData.put(HIC_CATEGORY, StringUtils.isNullOrEmpty(hicCategory) ? AnalyticsUtils.NONE : hicCategory);
        }

        // comma-separated display names of the video's segments
        final ArrayList<PostSegment> segments = video.getFilteredSegment();
        if (segments != null) {
            final StringBuilder segmentIds = new StringBuilder();
            // Display names "A", "B", "C" become "A,B,C"; an empty list yields an empty string,
            // which is not stored.
            for (int i = 0; i < segments.size(); i++) {
                segmentIds.append(segments.get(i).getDisplayName());
                if (i != (segments.size() - 1))
                    segmentIds.append(",");
            }

            final String segmentBuilderStr = segmentIds.toString();
            if (!StringUtils.isNullOrEmpty(segmentBuilderStr))
                metaData.put(TOPIC_SEGMENT, segmentBuilderStr);
        }

        metaData.put(STORY_ID,  Long.toString(post.getId()));

        String extID = video.getExtID();
        if (!StringUtils.isNullOrEmpty(extID)) {
            metaData.put(ASSET_TITLE, extID);
        }

        metaData.put(PROPERTY, "kfsn");

        if(authenticator!=null) {
            // capture swid for user-specific analytics
            String userID = authenticator.getUserId();
            if (!StringUtils.isNullOrEmpty(userID)) {
                metaData.put(SWID, userID);
            }
        }

        // Placement is written only when the cache has a site section. Live videos get
        // "Live_Module"; otherwise a section "home" becomes "home_inline" when embedded, else
        // "home_featured".
        String placement = cache.getSiteSection();
        if (!StringUtils.isNullOrEmpty(placement)) {
            if(video != null && video.isLive()){
                metaData.put(PLACEMENT, "Live_Module");
            } else
                metaData.put(PLACEMENT, (isEmbeded) ? String.format("%s_%s", placement, "inline") :
                        String.format("%s_%s", placement, "featured"));
        }

        // Page View Type
        if (isMp4)
            metaData.put(PAGE_VIEW_TYPE, "in focus");
        else
            metaData.put(PAGE_VIEW_TYPE, "card");

        metaData.put(VIDEO_COUNT, Integer.toString(viewCount));

        String secondLevelContentType = cache.getSecondLevelContentType();

        if (!StringUtils.isNullOrEmpty(secondLevelContentType))
            metaData.put(CONTENT_TYPE, secondLevelContentType);

        String objectType = post.getType();
        if (!StringUtils.isNullOrEmpty(objectType)) {
            metaData.put(OBJECT_TYPE, objectType);
        }

        // Live videos get the live title, live date keys, episode, network and breaking flag;
        // on-demand videos get only VOD_TITLE.
        if (video.isLive()) {
            addValidValue(metaData, LIVE_TITLE, video.getLiveTitle());
            addValidDate(metaData, LIVE_META_FIRST_PUBLISHED, video.getFirstPublished());
            addValidDate(metaData, LIVE_META_DATE_MODIFIED, video.getDateModified());
            // A current program with no description still writes A_MEDIA_EPISODE, using
            // StringUtils.EMPTY directly, because addValidValue would skip it.
            if(broadcast != null && broadcast.getCurrent() != null) {
                String programTitle = broadcast.getCurrent().getDescription();
                if (programTitle != null) {
                    addValidValue(metaData, A_MEDIA_EPISODE, programTitle);
                } else {
                    metaData.put(A_MEDIA_EPISODE, StringUtils.EMPTY);
                }
            }
            // The video id is sent under both network keys.
            addValidValue(metaData, A_MEDIA_NETWORK, String.valueOf(video.getId()));
            addValidValue(metaData, GLOBAL_VIDEO_NETWORK, String.valueOf(video.getId()));
            addValidValue(metaData, VIDEO_ISBREAKING, String.valueOf(video.isBreakingNews()));
        } else {
            addValidValue(metaData, VOD_TITLE, video.getTitle());
        }
        // Both date keys are written for every video, so live videos carry the same timestamps
        // twice under different keys.
        addValidDate(metaData, VIDEO_DATE_PUBLISHED, video.getFirstPublished());
        addValidDate(metaData, VIDEO_DATE_MODIFIED, video.getDateModified());

        metaData.put(FORMAT, (isMp4) ? "MP4" : "M3U8");
        metaData.put("video.platform_type", "OTV News App");

        // Notification topic
        if (!StringUtils.isNullOrEmpty(notificationTopic)){
            metaData.put(NOTIFICATION_TOPIC, notificationTopic);
            // Notification keys appear only when a topic was set; isDirectOpen decides which type
            // is reported.
            metaData.put(NOTIFICATION_TYPE, (isDirectOpen) ? "Push Notification" : "In App Notification");
        }

        //check whether video is launched by autoplay
        if(AppPreferences.getInstance(context).getVideoAutoPlay())
            metaData.put(VIDEO_LAUNCH_TYPE, "Autoplay");
        else
            metaData.put(VIDEO_LAUNCH_TYPE, "User Clicked");


        // Live status comes from the broadcast's current program when one exists, otherwise from
        // the video.
        if (!StringUtils.isNullOrEmpty(video.getViewType())) {
            metaData.put(VIDEO_VIEW_TYPE, video.getViewType());
        }

        String reporter = post.getReporters();
        if (!reporter.isEmpty()) {
            metaData.put(VIDEO_REPORTERS, reporter);
        }

        if (broadcast != null && broadcast.getCurrent() != null) {
            metaData.put(VIDEO_ISLIVE, String.valueOf(broadcast.getCurrent().isLive()));
        } else {
            metaData.put(VIDEO_ISLIVE, String.valueOf(video.isLive()));
        }
        return metaData;
    }


    // Helper methods for adding values to HashMap
    private static void addValidValue(HashMap<String, String> target, String key, String value) {
        // Null and empty values are skipped, so the key stays absent instead of being sent blank.
        if (!StringUtils.isNullOrEmpty(value))
            target.put(key, value);
    }

    /**
     * epochValue is in seconds and is converted to milliseconds before formatting, e.g. 1 becomes
     * 1000. The key is always written, whatever the value.
     */
    private static void addValidDate(HashMap<String, String> target, String key, long epochValue) {
        long millis = TimeUnit.SECONDS.toMillis(epochValue);
        String date = Utils.formatDate("yyyy-MM-dd HH:mm:ss Z", millis);
        target.put(key, date);
    }

    /**
     * The current broadcast program's duration takes priority. Otherwise totalTime is used, and if
     * that is zero, the video's own length; e.g. totalTime 135 with no broadcast gives 135.
     */
    private double getTotalTime(Video video){
        double length = totalTime;
        if(broadcast != null && broadcast.getCurrent() != null){
            length = broadcast.getCurrent().getDuration();
        } else if(length == 0)
            length = video.getLength();
        return length;
    }
    
    /**
     * Like onPause and onVideoUnload below, logs and forwards a single heartbeat call; all three
     * read post.getId() for the log.
     */
    private void onPlay(){
        Log.d(LOG_TAG, "heartbeat observer, update: trackPlay, post id: " + post.getId() + ", this: " + this);
        Log.d("VID_HEART", "PLAY trackPlay");
        heartbeat.trackPlay();
    }

    private void onPause(){
        Log.d(LOG_TAG, "heartbeat observer, update: trackPause, post id: " + post.getId());
        Log.d("VID_HEART", "PAUSE trackPause");
        heartbeat.trackPause();
    }

    private void onVideoUnload(){
        Log.d(LOG_TAG, "heartbeat observer, update: trackSessionEnd, post id: " + post.getId() +
                ", title: " + post.getLinkText() + ", Provider: " + this);
        Log.d("VID_HEART", "VIDEO_UNLOAD trackSessionEnd");
        heartbeat.trackSessionEnd();
    }

    /**
     * Opens a session. It returns early without a post, then builds the metadata, id and length.
     * The headline is the current program title for a live video with a broadcast, and the post
     * title otherwise.
     */
    private void onVideoLoad(){
        if(post == null) return;
        HashMap<String, String> metaData = getMetaData(video);
        String videoId = Long.toString(video.getId());
        double totalTime = getTotalTime(video);
        String headline = (video.isLive() && broadcast != null && broadcast.getCurrent
                () != null)?broadcast.getCurrent().getTitle():post.getTitle();

        // A zero length is replaced by DEFAULT_DURATION; the stream type is "live" or "vod"
        // depending on video.isLive().
        MediaObject videoInfo = MediaHeartbeat.createMediaObject(headline, videoId, totalTime != 0 ? totalTime : DEFAULT_DURATION,
                video.isLive() ? "live" : "vod");
        HashMap<String, String> mediaMetaData = new HashMap<>();
        // The video id is also sent as the standard asset metadata attached to the media object.
        mediaMetaData.put("a.media.asset", videoId);
        videoInfo.setValue("media_standard_content_metadata", mediaMetaData);
        Log.d("VID_HEART", "VIDEO_LOAD trackSessionStart");
        heartbeat.trackSessionStart(videoInfo, metaData);
    }

}
