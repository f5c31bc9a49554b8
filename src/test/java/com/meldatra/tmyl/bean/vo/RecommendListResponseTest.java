/*
 * Builds HomeListResponse pages from JSON with Gson, passes them with a one-clan list to
 * handlerData, and checks the row list: the clans block takes index 10 after ten users, or follows
 * all users on a shorter page, and no block appears when the clan list is null.
 */
package com.meldatra.tmyl.bean.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.HomeListResponse;

import java.util.Collections;

import org.junit.Test;

/** Job 9: the home rows from a page of users, with the tribes block slotted in. */
public class RecommendListResponseTest {

    /**
     * Ids run from "0" upward; users=3 gives the list [{"id":"0"},{"id":"1"},{"id":"2"}].
     */
    private static HomeListResponse page(int users, boolean last) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < users; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\"}");
        }
        return new Gson().fromJson("{\"last\":" + last + ",\"list\":[" + list + "]}", HomeListResponse.class);
    }

    @Test
    public void theTribesBlockGoesAtRowTenOrAtTheEndOfAShortPage() {
        RecommendListResponse longPage = new RecommendListResponse();
        longPage.handlerData(page(12, true), Collections.singletonList(new ClansVo()));
        // Twelve user rows plus one clans block give 13 rows, with ten users ahead of the block.
        assertEquals(13, longPage.getList().size());
        assertTrue(longPage.getList().get(10) instanceof ClansListVO);
        assertTrue(longPage.isLast());

        RecommendListResponse shortPage = new RecommendListResponse();
        shortPage.handlerData(page(4, false), Collections.singletonList(new ClansVo()));
        // Four users are fewer than ten, so the block follows them at index 4.
        assertTrue(shortPage.getList().get(4) instanceof ClansListVO);
    }

    @Test
    public void withoutTribesOnlyTheUsersAreRows() {
        RecommendListResponse rows = new RecommendListResponse();
        // A null clan list adds no block row, leaving the three user rows.
        rows.handlerData(page(3, false), null);
        assertEquals(3, rows.getList().size());
        assertTrue(rows.getList().get(0) instanceof HomeUserVO);
    }
}
