/*
 * Serializable outer type with no fields of its own; its nested DataBean holds one place's
 * read-only address and title.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SearchPlaceBean implements Serializable {

    public static class DataBean implements Serializable {
        private String address;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getTitle() {
            return title;
        }
    }
}
