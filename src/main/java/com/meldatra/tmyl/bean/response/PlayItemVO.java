/*
 * Describes one song entry in a play queue: who requested it, the song's identity and display
 * details, its play status, a progress value and a position. Fields can change through setters,
 * fork() builds a separate copy, and the class can travel either as Java Serializable or as an
 * Android Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use one fixed
 * field order, so any added or moved field must be changed in all three together.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.PlayStatus;

import java.io.Serializable;

public class PlayItemVO implements Parcelable, Serializable {

    private String userId;
    private String nickName;
    private String songCode;
    private String name;
    private String singer;
    private String poster;
    /**
     * May be null; in the Parcel form null becomes -1 and any other value becomes its enum
     * ordinal, so reordering the PlayStatus constants changes what a written number decodes to.
     */
    private PlayStatus playStatus;
    //待播放/等待中的歌曲progress字段，取值已点歌
    private int progress;
    private int pos;

    /**
     * 歌曲顺序
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPlayStatus(PlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSongCode() {
        return songCode;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getPoster() {
        return poster;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Copies every field except playStatus into a new item made with the no-argument constructor,
     * so the copy has no status until setPlayStatus is called.
     */
    public PlayItemVO fork() {
        PlayItemVO playItemVO = new PlayItemVO();
        playItemVO.setUserId(userId);
        playItemVO.setNickName(nickName);
        playItemVO.setName(name);
        playItemVO.setSinger(singer);
        playItemVO.setPoster(poster);
        playItemVO.setSongCode(songCode);
        playItemVO.setProgress(progress);
        playItemVO.setPos(pos);
        return playItemVO;
    }

    @Override
    public String toString() {
        return "PlayItemVO{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", songCode='" + songCode + '\'' +
                ", name='" + name + '\'' +
                ", singer='" + singer + '\'' +
                ", poster='" + poster + '\'' +
                ", playStatus=" + playStatus +
                ", progress=" + progress +
                ", pos=" + pos +
                '}';
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings, then the status as an int, then progress and pos; flags is not used. For
     * example, a status with ordinal 2 is written as 2, and a null status as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.songCode);
        dest.writeString(this.name);
        dest.writeString(this.singer);
        dest.writeString(this.poster);
        dest.writeInt(this.playStatus == null ? -1 : this.playStatus.ordinal());
        dest.writeInt(this.progress);
        dest.writeInt(this.pos);
    }

    /**
     * Overwrites this instance in place, reading in the same order as the Parcel constructor; a
     * status int other than -1 that falls outside the PlayStatus range throws
     * ArrayIndexOutOfBoundsException.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.nickName = source.readString();
        this.songCode = source.readString();
        this.name = source.readString();
        this.singer = source.readString();
        this.poster = source.readString();
        int tmpPlayStatus = source.readInt();
        this.playStatus = tmpPlayStatus == -1 ? null : PlayStatus.values()[tmpPlayStatus];
        this.progress = source.readInt();
        this.pos = source.readInt();
    }

    public PlayItemVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of order would
     * shift every later value.
     */
    protected PlayItemVO(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.songCode = in.readString();
        this.name = in.readString();
        this.singer = in.readString();
        this.poster = in.readString();
        int tmpPlayStatus = in.readInt();
        this.playStatus = tmpPlayStatus == -1 ? null : PlayStatus.values()[tmpPlayStatus];
        this.progress = in.readInt();
        this.pos = in.readInt();
    }

    /**
     * Lets Android rebuild items from a Parcel through the protected constructor and create typed
     * arrays of the requested size.
     */
    public static final Creator<PlayItemVO> CREATOR = new Creator<PlayItemVO>() {
        @Override
        public PlayItemVO createFromParcel(Parcel source) {
            return new PlayItemVO(source);
        }

        @Override
        public PlayItemVO[] newArray(int size) {
            return new PlayItemVO[size];
        }
    };
}
