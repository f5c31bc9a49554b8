package com.meldatra.tmyl.message.content;

import com.google.gson.Gson;

import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Base of the app's own IM messages: each carries an extra string (the sender's profile as JSON)
 * and is sent as the JSON of its own fields.
 */
public abstract class BaseMessageContent extends MessageContent {

    protected String extra;

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        try {
            // Gson serializes every non-transient field of the runtime subclass, so any field
            // added to a subclass is sent too.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 charset is missing, which Java platforms always provide.
        return null;
    }
}
