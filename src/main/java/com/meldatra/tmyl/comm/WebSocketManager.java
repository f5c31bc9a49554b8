/*
 * Keeps one authenticated websocket open for the logged-in user. connect builds the client once,
 * adds the token header, and then either connects or reconnects it. Incoming text is decrypted
 * with the user's key and checked for a token-invalidation notice, which closes the socket and
 * hands control to UserManager. Any close with a code other than 100 schedules another connect 5
 * seconds later. On each server ping, the client reports room or call presence as encrypted JSON.
 */
package com.meldatra.tmyl.comm;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.ws.InCallMsg;
import com.meldatra.tmyl.bean.ws.InRoomMsg;
import com.meldatra.tmyl.bean.ws.TokenInvalidMsg;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.crypto.CipherKeyManager;
import com.meldatra.tmyl.utils.CryptoUtil;

import io.rong.calllib.RongCallClient;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class WebSocketManager {

    private static WebSocketManager sInstance;
    private WebSocketClient socket;
    /**
     * Counts the retries since the last successful open; it is reset when the socket opens or when
     * retrying stops.
     */
    private int reconnectAttempts = 0;
    /**
     * Set by the client callbacks; it gates both connect and the presence sends.
     */
    private boolean isConnected = false;


    @Keep
    public static WebSocketManager getInstance() {
        // Double-checked locking, so the instance is created at most once.
        if (sInstance == null) {
            synchronized (WebSocketManager.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketManager();
                }
            }
        }
        return sInstance;
    }

    public void connect() {
        // Nothing happens unless a user is logged in and a websocket URL is configured.
        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSocketConfig().getWebSocketUrl())) {
            try {
                // The client is created once and reused, so the URL is read only on the first
                // successful call.
                if (socket == null) {
                    socket = new WebSocketClient(new URI(UserManager.getInstance().getUserInfo().getSocketConfig().getWebSocketUrl())) {
                        @Override
                        public void onOpen(ServerHandshake serverHandshake) {
                            isConnected = true;
                            reconnectAttempts = 0;
                            Logger.i("webSocket connected");
                        }

                        @Override
                        public void onMessage(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                // The decryption key is chosen by the current user id, and the
                                // same key encrypts the outgoing messages.
                                String decrypt = CryptoUtil.decrypt(s, CipherKeyManager.getInstance().getKey(UserManager.getUserId()));
                                if (!TextUtils.isEmpty(decrypt)) {
                                    // Every decrypted payload is read as a TokenInvalidMsg; action
                                    // is taken only if its token equals the current user's token.
                                    TokenInvalidMsg tokenInvalidMsg = JsonHelper.getInstance().getGson().fromJson(decrypt, TokenInvalidMsg.class);
                                    if (null != tokenInvalidMsg) {
                                        if (TextUtils.equals(tokenInvalidMsg.getToken(), UserManager.getInstance().getUserInfo().getToken())) {
                                            // Closing with code 100 stops onClose from scheduling
                                            // a retry.
                                            socket.close(100, "ws user token invalid");
                                            isConnected = false;
                                            UserManager.getInstance().handleTokenInvalid(AppManager.getInstance().currentActivity());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onClose(int code, String s, boolean b) {
                            isConnected = false;
                            // code 100 marks a close on purpose, which is not retried
                            if (code != 100 && reconnectAttempts <= 50) {
                                reconnectAttempts += 1;
                                // Runs on the main thread after 5 seconds; connect checks the
                                // login and connection state again before doing anything.
                                MainThreadPoster.getInstance().postDelayed(this::retryConnect, 5000);
                            } else {
                                reconnectAttempts = 0;
                            }
                            Logger.i(String.format("webSocket close ,code = %d,reason = %s", code, s));
                        }

                        private void retryConnect() {
                            WebSocketManager.this.connect();
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e("webSocket connect error " + e.getMessage());
                            isConnected = false;
                        }

                        @Override
                        public void onWebsocketPing(org.java_websocket.WebSocket conn, org.java_websocket.framing.Framedata frame) {
                            super.onWebsocketPing(conn, frame);
                            // Being in a room takes precedence over a call; when the user is in
                            // neither, a plain ping is sent back.
                            if (RoomManager.getInstance().isInRoom()) {
                                sendInRoomMsg();
                            } else if (CallManager.getInstance().isInCall()) {
                                sendInCallMsg();
                            } else {
                                socket.sendPing();
                            }
                        }
                    };
                }
                // If the socket is open or marked connected, nothing is done; the token header is
                // set again before each attempt, so a refreshed token is used.
                if (!socket.isOpen() && !isConnected) {
                    socket.addHeader("authorization", UserManager.getInstance().getUserInfo().getToken());
                    // A WebSocketClient can call connect only once, so a socket that is closing or
                    // closed uses reconnect; OPEN and OPENING states are left alone.
                    switch (socket.getReadyState()) {
                        case NOT_YET_CONNECTED:
                            socket.connect();
                            break;
                        case CLOSING:
                        case CLOSED:
                            socket.reconnect();
                            break;
                    }
                }
            } catch (Exception e) {
                // Any failure, including a malformed URI, is logged and leaves the manager marked
                // disconnected.
                isConnected = false;
                Logger.e("ws init fail with exception " + e.getMessage());
            }
        }


    }

    public void disconnect() {
        if (null != socket && socket.isOpen()) {
            // Uses code 100 so the close is not retried.
            socket.close(100, "user logout");
        }
    }


    private void sendInCallMsg() {
        InCallMsg inCallMsg = new InCallMsg();
        inCallMsg.setCallId(CallManager.getInstance().getCallId());
        inCallMsg.setCallChannel(CallManager.getInstance().getCurrentCall().getCallChannel());
        // SW calls report their own call time; for other channels the duration is now minus the
        // Rong session start in milliseconds, for example 1,000,000 - 940,000 = 60,000, or 0 when
        // there is no Rong client.
        if (CallManager.getInstance().getCurrentCall().getCallChannel() == CallChannel.SW) {
            inCallMsg.setDuration(CallManager.getInstance().getCurrentCall().getCallTime());
        } else {
            if (RongCallClient.getInstance() == null) inCallMsg.setDuration(0L);
            else
                inCallMsg.setDuration(System.currentTimeMillis() - RongCallClient.getInstance().getCallSession().getStartTime());
        }
        inCallMsg.setCallType(CallManager.getInstance().getCurrentCall().getCallType());
        // If the socket is not connected, the message is dropped without error.
        if (isConnected && null != socket) {
            socket.send(CryptoUtil.encrypt(inCallMsg.toString(), CipherKeyManager.getInstance().getKey(UserManager.getUserId())));
        }
    }

    private void sendInRoomMsg() {
        InRoomMsg inRoomMsg = new InRoomMsg();
        inRoomMsg.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        inRoomMsg.setRoomMode(RoomManager.getInstance().getRoomInfo().getMode());
        // Reported as minimized when the room window is not full.
        inRoomMsg.setMinWindow(!RoomManager.getInstance().isWindowFull());
        if (isConnected && null != socket) {
            socket.send(CryptoUtil.encrypt(inRoomMsg.toString(), CipherKeyManager.getInstance().getKey(UserManager.getUserId())));
        }
    }
}
