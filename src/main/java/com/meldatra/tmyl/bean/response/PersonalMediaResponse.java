package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class PersonalMediaResponse implements Serializable {
    private Void albums;

    public Void getAlbums() {
        return albums;
    }
}
