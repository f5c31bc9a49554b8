// Stand-in for RongCloud IMLib (IM service, not available here): the built-in image message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri uri;
    private String extra;

    /**
     * Takes a single Uri and keeps no thumbnail, while RongCloud's ImageMessage.obtain takes a
     * thumbnail Uri and a local image Uri.
     */
    public static ImageMessage obtain(Uri uri) {
        ImageMessage message = new ImageMessage();
        message.uri = uri;
        return message;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = MediaBody.parse(data);
        String u = json.optString("uri", null);
        uri = u == null ? null : Uri.parse(u);
        extra = json.optString("extra", null);
        setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        MediaBody.put(json, "uri", uri == null ? null : uri.toString());
        MediaBody.put(json, "extra", extra);
        MediaBody.put(json, "user", getJSONUserInfo());
        return MediaBody.bytes(json);
    }

    public Uri getUri() {
        return uri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
