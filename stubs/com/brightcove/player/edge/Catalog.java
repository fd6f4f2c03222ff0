// Stand-in for the video SDK's catalog (com.brightcove.player.edge), which no registry here serves. It looks a video up
// by id on the playback service: GET <base>/playback/v1/accounts/<account>/videos/<id>, the policy key in the Accept
// header, off the calling thread; the answer's "id", "name" and "sources" ("src", "type") make the Video. The service
// is the stand-in server of the system property "standin.url"; with none set, each lookup fails.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Catalog {
    private final String accountId;
    private final String policyKey;

    private Catalog(Builder builder) {
        this.accountId = builder.accountId;
        this.policyKey = builder.policyKey;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        Thread thread = new Thread(() -> {
            Video video;
            try {
                video = fetch(videoId);
            } catch (Exception e) {
                listener.onError(Collections.singletonList(new CatalogError(String.valueOf(e.getMessage()))));
                return;
            }
            listener.onVideo(video);
        }, "catalog");
        thread.start();
    }

    private Video fetch(String videoId) throws Exception {
        String base = System.getProperty("standin.url");
        if (base == null) {
            throw new IllegalStateException("no playback service set");
        }
        URL url = new URL(base.replaceAll("/+$", "") + "/playback/v1/accounts/"
                + URLEncoder.encode(accountId, "UTF-8") + "/videos/" + URLEncoder.encode(videoId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Accept", "application/json;pk=" + policyKey);
        try {
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IllegalStateException("video " + videoId + ": HTTP " + status);
            }
            JSONObject body = new JSONObject(read(connection.getInputStream()));
            List<Source> sources = new ArrayList<>();
            JSONArray array = body.optJSONArray("sources");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject source = array.getJSONObject(i);
                if (source.has("src")) {
                    sources.add(new Source(source.getString("src"), source.optString("type", null)));
                }
            }
            return new Video(body.optString("id", videoId), body.optString("name", null), body.optString("description", null),
                    body.has("poster") ? java.net.URI.create(body.getString("poster")) : null, sources);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static final class Builder {
        private final String accountId;
        private String policyKey = "";

        public Builder(EventEmitterImpl eventEmitter, String accountId) {
            this.accountId = accountId;
        }

        public Builder setPolicy(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
