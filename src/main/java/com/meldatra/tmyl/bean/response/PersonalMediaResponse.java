/*
 * Wraps an albums list of PhotoVO entries. getAlbums returns the list as stored.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PhotoVO;

import java.io.Serializable;
import java.util.List;

public class PersonalMediaResponse implements Serializable {
    private List<PhotoVO> albums;

    public List<PhotoVO> getAlbums() {
        return albums;
    }
}
