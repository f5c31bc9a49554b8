/*
 * Tests the leader's list of applications to join a family. Setup registers Amy, signs Bob in as
 * the leader, opens his family, posts Amy's application and opens the list screen. Each test
 * therefore starts with her single pending request on screen. Agreeing must make her a member.
 * Refusing must keep her out, and a later agree must come back as the server's refusal with the
 * row still refused.
 */
package com.meldatra.tmyl.view.activity.family;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.FamilyApplyVo;
import com.meldatra.tmyl.view.adapter.family.FamilyToApplyListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyToApplyListActivityTest {

    private BackendStandIn backend;
    private UserInfoBean amy;
    private String familyId;
    private RecyclerView list;

    @Before
    public void openApplications() throws Exception {
        backend = BackendStandIn.start();
        amy = TestSession.register(backend, "13800004502", "Amy");
        UserInfoBean leader = TestSession.as(backend, "13800004501", "Bob");
        familyId = backend.openFamilyForTest(leader.getId());
        TestSession.post(backend, amy.getToken(), "family/v1/apply", "{\"familyId\":\"" + familyId + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyToApplyListActivity.class).putExtra("familyId", familyId);
        FamilyToApplyListActivity screen = Robolectric.buildActivity(FamilyToApplyListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.familymember_list);
        // Both the adapter count and the laid-out child count are awaited, since row views come
        // after the data and the tests click getChildAt(0).
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Reads the state from the adapter's data rather than from the row view, so the checks follow
     * the model that the clicks update.
     */
    private FamilyApplyVo row() {
        return ((FamilyToApplyListAdapter) list.getAdapter()).getData().get(0);
    }

    @Test
    public void theLeaderSeesAmysApplicationAndAgreeingMakesHerAMember() {
        assertEquals("Amy", ((TextView) list.getChildAt(0).findViewById(R.id.item_familymember_nickname)).getText().toString());

        // Clicking tongyi must move the row to PASS and add Amy to the family on the backend.
        list.getChildAt(0).findViewById(R.id.tongyi).performClick();
        waitFor(() -> row().getState() == FamilyApplyState.PASS);

        assertEquals(FamilyApplyState.PASS, row().getState());
        assertTrue(backend.isFamilyMember(familyId, amy.getId()));
    }

    @Test
    public void refusingLeavesHerOutAndASecondAnswerIsRefusedByTheServer() {
        // Clicking jujue must move the row to REFUSE without adding her.
        list.getChildAt(0).findViewById(R.id.jujue).performClick();
        waitFor(() -> row().getState() == FamilyApplyState.REFUSE);
        assertFalse(backend.isFamilyMember(familyId, amy.getId()));

        // A second answer after the refusal must bring back the server's message as a toast, and
        // must change neither the row nor the membership.
        list.getChildAt(0).findViewById(R.id.tongyi).performClick();
        waitFor(() -> "this application was already handled".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("this application was already handled", ShadowToast.getTextOfLatestToast());
        assertEquals(FamilyApplyState.REFUSE, row().getState());
        assertFalse(backend.isFamilyMember(familyId, amy.getId()));
    }
}
