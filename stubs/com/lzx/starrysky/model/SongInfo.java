// Stand-in for the music player library (StarrySky): one song, Parcelable and stored by Gson (plain fields).
package com.lzx.starrysky.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these nine fields are stored and parceled here, fewer than the library's SongInfo, which
 * also holds further song data such as cover and album fields.
 */
public class SongInfo implements Parcelable {
    public String id;
    public String songName;
    public String songUrl;
    public String artist;
    public String introduction;
    public long size;
    public long duration;
    public int cached;
    public int playable;

    public SongInfo() {
    }

    protected SongInfo(Parcel in) {
        id = in.readString();
        songName = in.readString();
        songUrl = in.readString();
        artist = in.readString();
        introduction = in.readString();
        size = in.readLong();
        duration = in.readLong();
        cached = in.readInt();
        playable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(songName);
        dest.writeString(songUrl);
        dest.writeString(artist);
        dest.writeString(introduction);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(cached);
        dest.writeInt(playable);
    }

    /** Entries of one song (same id), e.g. loaded again or in two lists, are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof SongInfo && java.util.Objects.equals(id, ((SongInfo) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            return new SongInfo(in);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };
}
