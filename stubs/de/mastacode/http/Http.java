// Stand-in for the small fluent HTTP helper that GyLCommon.readWeb calls, which no registry serves.
// It has only the members the game calls and hands the request on to Apache httpclient.
package de.mastacode.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public final class Http {

    private final String url;
    private HttpClient client;
    private String charset;

    private Http(String url) {
        this.url = url;
    }

    /** A POST with an empty body to the given URL. */
    public static Http post(String url) {
        return new Http(url);
    }

    public Http use(HttpClient client) {
        this.client = client;
        return this;
    }

    /** The charset the reply is decoded with. */
    public Http charset(String charset) {
        this.charset = charset;
        return this;
    }

    /** Sends the request and gives the reply's body, or null when the reply has none. */
    public String asString() throws IOException {
        HttpEntity entity = client.execute(new HttpPost(url)).getEntity();
        return entity == null ? null : EntityUtils.toString(entity, charset);
    }
}
