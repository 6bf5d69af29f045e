/*
 * Reshapes incoming JSON objects before Gson binds them, so that several feed and content layouts
 * reach the target models in one common field shape. A Gson factory wraps each type's normal
 * adapter. Writing passes straight through, while reading first loads the whole value as a tree,
 * picks a rewrite by the object's "type" string, and hands the edited tree to the normal adapter.
 * Wrapper responses without a recognised type are unpacked from their "data" member, and their
 * nested content may go back through the same dispatch. The rewrites either edit the given object
 * in place and return it or build a fresh result object; where a source field is missing,
 * JsonObject.add stores an explicit JSON null.
 */
package com.soldedor.android.parsers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson can use it for any requested type, since create never returns null; the suppression covers
 * the unchecked casts of the rewritten tree back to T.
 */
@SuppressWarnings("unchecked")
public class JsonAdapterFactory implements TypeAdapterFactory {
    private static final String TAG = "JsonAdapterFactory";

    /**
     * Looks up the adapter Gson would have used without this factory (getDelegateAdapter skips
     * this one, so the wrapper never calls itself) and the JsonElement adapter used to buffer the
     * input into a tree.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> element = gson.getAdapter(JsonElement.class);

        // The anonymous adapter is wrapped with nullSafe, so a JSON null in the input yields null,
        // and a null value is written as null, without reaching read or write below.
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Serialization is not reshaped; only reads are rewritten.
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is read into a tree first because the rewrites need to inspect
                // sibling fields and move them around before binding.
                JsonElement tree = element.read(in);

                // Arrays, primitives and JSON null skip the rewrite and are bound as they are.
                if (tree != null && tree.isJsonObject()) {
                    JsonObject object = tree.getAsJsonObject();

                    if (object != null && object.isJsonObject()) {
                        JsonElement type = object.get("type");
                        // A missing "type" becomes the empty string, which parseType sends to its
                        // default branch.
                        String typeValue = type == null ? "" : type.getAsString();
                        JsonObject resultObject = parseType(typeValue, object);

                        // The rewritten object is bound, not the original tree; in the default
                        // branch this can be a new object holding only "items" and possibly
                        // "appKeys".
                        return (T) delegate.fromJsonTree(resultObject);
                    }

                    return (T) delegate.fromJsonTree(tree);
                }

                return (T) delegate.fromJsonTree(tree);
            }

            // Chooses a rewrite by type name. Both "playlist" and "videoPlaylist" get the playlist
            // rewrite, and any other name, including the empty string, goes to parseFullResult.
            // parseFullResult also calls this method with the nested "data" object, so a wrapped
            // item is rewritten according to its own type.
            private JsonObject parseType(String type, JsonObject object) {
                switch (type) {
                    case "images": {
                        return parseImagesType(object);
                    }
                    case "Live_Channel": {
                        return parseLiveChannelType(object);
                    }
                    case "collection": {
                        return parseCollectionType(object);
                    }
                    case "PhotoGallery": {
                        return parsePhotoGalleryType(object);
                    }
                    case "videoClip": {
                        return parseVideoClipType(object);
                    }
                    case "playlist":
                    case "videoPlaylist": {
                        return parseVideoPlaylistType(object);
                    }
                    case "post": {
                        return parsePostType(object);
                    }
                    default: {
                        return parseFullResult(object);
                    }
                }
            }

            // Unpacks a response wrapper according to what its "data" object holds. The cases are
            // tested in a fixed order: an "endpoints" object, then any of broadcasts, listings or
            // feeds, then a single typed item, and finally a plain "items" array. The first match
            // decides the result shape, so a data object holding both endpoints and items yields
            // only the endpoint lists. Without a "data" object the input is returned unchanged.
            private JsonObject parseFullResult(JsonObject object) {
                JsonObject data = object.getAsJsonObject("data");
                JsonArray items = new JsonArray();
                JsonObject result = new JsonObject();

                // getAsJsonObject throws if "data" is present but not an object, so only an object
                // or an absent member reaches this check.
                if (data != null && data.isJsonObject()) {
                    JsonObject endpoints = data.getAsJsonObject("endpoints");
                    JsonObject broadcasts = data.getAsJsonObject("broadcasts");
                    JsonArray listings = data.getAsJsonArray("listings");
                    JsonArray feeds = data.getAsJsonArray("feeds");
                    JsonArray itemsArray = data.getAsJsonArray("items");
                    JsonElement typeElement = data.get("type");
                    String type = typeElement == null ? "" : typeElement.getAsString();

                    // Alert items come first and collection items follow; for example, two alerts
                    // and three collection items give a five-element "items" array whose first two
                    // entries carry isAlert true.
                    if (endpoints != null && endpoints.isJsonObject()) {
                        JsonObject alerts = endpoints.getAsJsonObject("alerts");
                        JsonObject itemsCollection = endpoints.getAsJsonObject("collection");

                        if (alerts != null && alerts.isJsonObject()) {
                            JsonArray alertItems = alerts.getAsJsonArray("items");

                            if (alertItems != null && alertItems.isJsonArray()) {
                                int size = alertItems.size();

                                for (int i = 0; i < size; i++) {
                                    JsonElement item = alertItems.get(i);

                                    if (item.isJsonObject()) {
                                        JsonObject itemObject = item.getAsJsonObject();

                                        // The flag is set on the same element objects that are
                                        // then added to the result, so each alert entry in the
                                        // output carries isAlert true.
                                        itemObject.addProperty("isAlert", true);
                                    }
                                }

                                items.addAll(alertItems);
                            }
                        }

                        if (itemsCollection != null && itemsCollection.isJsonObject()) {
                            JsonArray collection = itemsCollection.getAsJsonArray("items");

                            if (collection != null) {
                                items.addAll(collection);
                            }
                        }

                        result.add("items", items);
                    } else if (broadcasts != null || listings != null || feeds != null) {
                        if (broadcasts != null) {
                            object.add("broadcasts", broadcasts);
                        }

                        if (listings != null) {
                            object.add("listings", listings);
                        }

                        if (feeds != null) {
                            object.add("feeds", feeds);
                        }

                        return object;
                    } else if ((type != null && (type.equals("post") || type.equals("videoPlaylist") || type.equals("images"))) || itemsArray == null || !itemsArray.isJsonArray()) {
                        if (type != null && !type.isEmpty()) {
                            JsonElement id = data.get("id");
                            if (id != null) {
                                id.getAsString();
                            }

                            // The names "image" and "imageCreator" are not in parseType's switch,
                            // so they are mapped to the images rewrite here instead of reaching
                            // the default branch.
                            if (type.equals("image") || type.equals("imageCreator")) {
                                return parseImagesType(data);
                            }

                            // For a type parseType does not know, the default branch calls
                            // parseFullResult on data. That call returns data unchanged unless
                            // data holds its own "data" member, so each nested level is unwrapped
                            // in turn.
                            return parseType(type, data);
                        }

                        // With no type and no "items" array, the wrapper is returned as it was.
                        return object;
                    } else {
                        // For a plain listing, the items array moves into a fresh result and only
                        // the wrapper's top-level appKeys comes along; the wrapper's other fields
                        // are dropped.
                        items.addAll(itemsArray);
                        result.add("items", items);
                        if (object.has("appKeys")) {
                            result.add("appKeys", object.get("appKeys"));
                        }
                    }

                    return result;
                } else {
                    return object;
                }
            }

            // Flattens the "featuredMedia" object onto the post by passing each kind present to
            // its normalizer in a fixed order: external, image, gallery, video, live, playlist.
            // Later normalizers overwrite the "image" set by earlier ones, so when several kinds
            // are present the last one wins; with both image and video, for example, "image" ends
            // up as the video's image.
            private JsonObject parsePostType(JsonObject object) {
                JsonObject featuredMedia = object.getAsJsonObject("featuredMedia");

                if (featuredMedia != null) {
                    try {
                        JsonObject external = featuredMedia.getAsJsonObject("external");
                        JsonObject image = featuredMedia.getAsJsonObject("image");
                        // A "gallery" member takes precedence; "PhotoGallery" is used only when
                        // "gallery" is absent.
                        JsonObject gallery = featuredMedia.getAsJsonObject("gallery") == null ? featuredMedia.getAsJsonObject("PhotoGallery") : featuredMedia.getAsJsonObject("gallery");
                        JsonObject video = featuredMedia.getAsJsonObject("video");
                        JsonObject live = featuredMedia.getAsJsonObject("live");
                        JsonObject playlist = featuredMedia.getAsJsonObject("playlist");

                        if (external != null && external.isJsonObject()) {
                            object = normalizeFeaturedExternal(object, external);
                        }

                        if (image != null && image.isJsonObject()) {
                            object = normalizeFeaturedImage(object, image);
                        }

                        if (gallery != null && gallery.isJsonObject()) {
                            object = normalizeFeaturedGallery(object, gallery);
                        }

                        if (video != null && video.isJsonObject()) {
                            object = normalizeFeaturedVideoClip(object, video);
                        }

                        if (live != null && live.isJsonObject()) {
                            object = normalizeFeaturedLiveClip(object, live);
                        }

                        if (playlist != null && playlist.isJsonObject()) {
                            object = normalizeFeaturedVideoPlaylist(object, playlist);
                        }

                        // featuredMedia is removed only after every normalizer has run. If any
                        // step throws, for instance because a media member is not an object, the
                        // catch below logs it and returns the post with the changes made so far
                        // and featuredMedia still in place.
                        object.remove("featuredMedia");
                    } catch (Exception e) {
                        Log.e(TAG, "parsePostType: ", e);
                    }
                }

                return object;
            }

            // The external media object itself becomes the post's image.
            private JsonObject normalizeFeaturedExternal(JsonObject object, JsonObject external) {
                if (external != null && external.isJsonObject()) {
                    object.add("image", external);
                }

                return object;
            }

            private JsonObject normalizeFeaturedImage(JsonObject object, JsonObject image) {
                if (image != null && image.isJsonObject()) {
                    object.add("image", image);
                }

                return object;
            }

            // Moves a featured clip onto the post: "video" gets a copy of the clip's fields and
            // "image" gets the clip's own image object, stored as JSON null if the clip has none.
            private JsonObject normalizeFeaturedVideoClip(JsonObject object, JsonObject videoClip) {
                if (videoClip != null && videoClip.isJsonObject()) {
                    JsonObject video = copyVideo(videoClip);

                    object.add("image", videoClip.getAsJsonObject("image"));
                    object.add("video", video);
                }

                return object;
            }

            private JsonObject normalizeFeaturedLiveClip(JsonObject object, JsonObject live) {
                if (live != null && live.isJsonObject()) {
                    JsonObject video = copyVideo(live);

                    // Set after copying so that it overrides any "live" value taken from the
                    // source.
                    video.addProperty("live", true);

                    object.add("image", live.getAsJsonObject("image"));
                    object.add("video", video);
                }

                return object;
            }

            // Uses the playlist's "video" member, or "first" when that is missing, as the video to
            // play; if neither exists, copyVideo gives an empty video and "image" becomes an empty
            // object. The playlist's own image is kept as "thumbnail", and its "items" array, when
            // present, becomes "videos".
            private JsonObject normalizeFeaturedVideoPlaylist(JsonObject object, JsonObject playlist) {
                if (playlist != null && playlist.isJsonObject()) {
                    JsonObject video = playlist.getAsJsonObject("video");

                    if (video == null) {
                        video = playlist.getAsJsonObject("first");
                    }

                    JsonArray videos = playlist.getAsJsonArray("items");
                    JsonObject copy = copyVideo(video);

                    object.add("thumbnail", playlist.getAsJsonObject("image"));
                    object.add("image", video != null ? video.getAsJsonObject("image") : new JsonObject());
                    object.add("video", copy);

                    if (videos != null) {
                        object.add("videos", videos);
                    }
                }

                return object;
            }

            // Builds "galleryInfo" from the gallery's id, description, title, image and appKeys
            // (JSON null where missing) and flattens images.items into a top-level "images" array.
            // The post's "image" is replaced by the gallery image only when that is an object,
            // whether or not an images object exists.
            private JsonObject normalizeFeaturedGallery(JsonObject object, JsonObject gallery) {
                if (gallery != null && gallery.isJsonObject()) {
                    JsonObject images = gallery.getAsJsonObject("images");
                    JsonObject galleryInfo = new JsonObject();

                    galleryInfo.add("id", gallery.get("id"));
                    galleryInfo.add("description", gallery.get("description"));
                    galleryInfo.add("title", gallery.get("title"));
                    galleryInfo.add("image", gallery.get("image"));
                    galleryInfo.add("appKeys", gallery.get("appKeys"));

                    object.add("galleryInfo", galleryInfo);

                    if (images != null && images.isJsonObject()) {
                        JsonArray items = images.getAsJsonArray("items");

                        if (items != null && items.isJsonArray()) {
                            object.add("images", items);
                        }

                        JsonObject image = gallery.getAsJsonObject("image");

                        if (image != null && image.isJsonObject()) {
                            object.add("image", image);
                        }
                    } else {
                        JsonObject image = gallery.getAsJsonObject("image");

                        if (image != null && image.isJsonObject()) {
                            object.add("image", image);
                        }
                    }
                }

                return object;
            }

            // Turns a playlist into the shape of its first video. With a "first" object, the
            // playlist's title, id, items and length are dropped and replaced by the first video's
            // caption, id, video copy and image, while the playlist image survives as "thumbnail".
            // Without "first", only the flag and thumbnail are added and items stays.
            private JsonObject parseVideoPlaylistType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);

                JsonObject first = object.getAsJsonObject("first");
                JsonArray videos = object.getAsJsonArray("items");
                JsonObject image = object.getAsJsonObject("image");

                if (image != null && image.isJsonObject()) {
                    // Taken here because "image" is overwritten with the first video's image
                    // further down.
                    object.add("thumbnail", image);
                }

                if (first != null && first.isJsonObject()) {
                    JsonObject video = copyVideo(first);
                    JsonObject firstImage = first.getAsJsonObject("image");

                    object.remove("title");
                    object.remove("id");

                    if (videos != null) {
                        object.add("videos", videos);
                    }

                    object.remove("items");
                    object.remove("length");
                    object.add("caption", first.get("caption"));
                    object.add("id", first.get("id"));
                    object.add("video", video);
                    object.add("image", firstImage);
                    object.remove("first");
                }

                return object;
            }

            // Wraps a bare clip: its fields are copied into "video" before the top-level m3u8, mp4
            // and closedCaption are removed, so this order must stay. calloutText mirrors caption
            // and is JSON null when caption is absent.
            private JsonObject parseVideoClipType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);
                object.add("video", copyVideo(object));
                object.remove("m3u8");
                object.remove("mp4");
                object.remove("closedCaption");
                object.remove("extId");
                object.add("calloutText", object.get("caption"));

                return object;
            }

            // Replaces the "images" object with its "items" array (JSON null when there is none)
            // and adds "galleryInfo" built from the gallery's own top-level fields. An "images"
            // member that is not an object makes getAsJsonObject throw, and nothing here catches
            // it.
            private JsonObject parsePhotoGalleryType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);

                JsonObject images = object.getAsJsonObject("images");

                if (images != null) {
                    JsonArray items = images.getAsJsonArray("items");

                    object.remove("images");
                    object.add("images", items);
                }

                JsonObject galleryInfo = new JsonObject();

                galleryInfo.add("id", object.get("id"));
                galleryInfo.add("description", object.get("description"));
                galleryInfo.add("title", object.get("title"));
                galleryInfo.add("image", object.get("image"));
                galleryInfo.add("appKeys", object.get("appKeys"));
                object.add("galleryInfo", galleryInfo);

                return object;
            }

            // Applies the post rewrite to the same object, then builds "image" from
            // "backgroundImage" and stamps each entry of "items" with the collection title.
            // backgroundImage must hold height, width and pano360, because their values are read
            // without a null check; source and dynamicSource are optional.
            private JsonObject parseCollectionType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);

                JsonObject post = parsePostType(object);
                JsonObject backgroundImage = post.getAsJsonObject("backgroundImage");

                if (backgroundImage != null) {
                    JsonObject image = new JsonObject();

                    image.addProperty("height", backgroundImage.get("height").getAsInt());
                    image.addProperty("width", backgroundImage.get("width").getAsInt());
                    image.addProperty("pano360", backgroundImage.get("pano360").getAsBoolean());
                    JsonElement background = backgroundImage.get("source");
                    if (background != null) {
                        image.addProperty("source", backgroundImage.get("source").getAsString());
                    }
                    JsonElement dynamicBackground = backgroundImage.get("dynamicSource");
                    if (dynamicBackground != null) {
                        image.addProperty("dynamicSource", backgroundImage.get("dynamicSource").getAsString());
                    }

                    // This overwrites any image that parsePostType set from featuredMedia.
                    post.add("image", image);
                }

                JsonArray collection = post.getAsJsonArray("items");

                JsonElement title = post.get("title");
                // Each items entry is cast to JsonObject, so a non-object entry throws; nothing is
                // stamped when title or items is missing.
                if (title != null && collection != null) {
                    String collectionTitle = title.getAsString();

                    for (int i = 0; i < collection.size(); i++) {
                        JsonObject item = (JsonObject) collection.get(i);

                        item.addProperty("collectionTitle", collectionTitle);
                    }
                }

                return post;
            }

            // Gathers flat image fields into a nested "image" object. height, width and pano360
            // are required, and a missing one throws on getAsInt or getAsBoolean. source,
            // dynamicSource and description are optional, while taxonomy, owner and segments are
            // always added, as JSON null when absent. description, taxonomy, owner and segments
            // also stay at the top level.
            private JsonObject parseImagesType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);

                JsonObject image = new JsonObject();

                image.addProperty("height", object.get("height").getAsInt());
                image.addProperty("width", object.get("width").getAsInt());
                image.addProperty("pano360", object.get("pano360").getAsBoolean());

                JsonElement background = object.get("source");
                if (background != null) {
                    image.addProperty("source", object.get("source").getAsString());
                }
                JsonElement dynamicBackground = object.get("dynamicSource");
                if (dynamicBackground != null) {
                    image.addProperty("dynamicSource", object.get("dynamicSource").getAsString());
                }

                JsonElement description = object.get("description");
                if (description != null) {
                    image.addProperty("description", object.get("description").getAsString());
                }

                image.add("taxonomy", object.getAsJsonObject("taxonomy"));
                image.add("owner", object.getAsJsonObject("owner"));
                image.add("segments", object.getAsJsonObject("segments"));

                // Remove the image fields and replace them with the image object
                object.remove("height");
                object.remove("width");
                object.remove("pano360");
                object.remove("source");
                object.remove("dynamicSource");

                object.add("image", image);

                return object;
            }

            // Builds a "video" object for a live channel from the channel's own fields. Each field
            // is copied only when present, except taxonomy, owner, segments and extID, which are
            // added as JSON null when missing. Only m3u8 is removed from the top level; id,
            // caption and the other fields also remain on the channel.
            private JsonObject parseLiveChannelType(JsonObject object) {
                object.addProperty("disableFeaturedMedia", false);

                JsonObject video = new JsonObject();
                JsonElement m3u8 = object.get("m3u8");
                if (m3u8 != null) {
                    video.addProperty("m3u8", object.get("m3u8").getAsString());
                }
                JsonElement id = object.get("id");
                if (id != null) {
                    video.addProperty("id", object.get("id").getAsString());
                }
                JsonElement caption = object.get("caption");
                if (caption != null) {
                    video.addProperty("caption", object.get("caption").getAsString());
                }
                JsonElement description = object.get("description");
                if (description != null) {
                    video.addProperty("description", object.get("description").getAsString());
                }
                JsonElement isSsai = object.get("isSsai");
                if (isSsai != null) {
                    video.addProperty("isSsai", object.get("isSsai").getAsBoolean());
                }
                JsonElement isClone = object.get("isClone");
                if (isClone != null) {
                    video.addProperty("isClone", object.get("isClone").getAsBoolean());
                }
                JsonElement appKeys = object.get("appKeys");
                if (appKeys != null) {
                    video.add("appKeys", object.get("appKeys"));
                }
                video.add("taxonomy", object.getAsJsonObject("taxonomy"));
                video.add("owner", object.getAsJsonObject("owner"));
                video.add("segments", object.getAsJsonObject("segments"));
                video.add("extID", object.get("extID"));
                // Forced to true regardless of any "live" field on the source.
                video.addProperty("live", true);
                object.remove("m3u8");
                object.add("video", video);

                return object;
            }

            // Builds a new video object from a fixed list of field names, copying each value as
            // found. A missing field becomes JSON null and a null source gives an empty object, so
            // callers can pass an absent "video" or "first" without a check.
            private JsonObject copyVideo(JsonObject video) {
                JsonObject object = new JsonObject();

                if (video != null) {
                    object.add("id", video.get("id"));
                    object.add("caption", video.get("caption"));
                    object.add("description", video.get("description"));
                    object.add("m3u8", video.get("m3u8"));
                    object.add("mp4", video.get("mp4"));
                    object.add("live", video.get("live"));
                    object.add("closedCaption", video.get("closedCaption"));
                    object.add("extID", video.get("extID"));
                    object.add("title", video.get("title"));
                    object.add("linkText", video.get("linkText"));
                    object.add("appKeys", video.get("appKeys"));
                    object.add("length", video.get("length"));
                    object.add("taxonomy", video.get("taxonomy"));
                    object.add("owner", video.get("owner"));
                    object.add("segments", video.get("segments"));
                    object.add("isSsai", video.get("isSsai"));
                    object.add("isClone", video.get("isClone"));
                    object.add("firstPublished", video.get("firstPublished"));
                    object.add("dateModified", video.get("dateModified"));
                    object.add("viewType", video.get("viewType"));
                }

                return object;
            }
        }.nullSafe();
    }
}
