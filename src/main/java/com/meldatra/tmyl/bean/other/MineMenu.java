/*
 * Builds one titled section of a "mine" menu. Each gen method sets the title from a string
 * resource and refills the shared list of MineSubMenu entries. Some entries depend on the current
 * user's info from UserManager, and one also depends on AppSettings. A caller runs one gen method,
 * then reads getTitle and getSubMenuList. Running another gen method on the same instance replaces
 * both the title and the list, and the order of the add calls is the order of the list.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MineMenu {

    private String title;
    /**
     * Created once and reused: every gen method clears it before adding, so entries never pile up
     * across calls. getSubMenuList hands out this same list, so a reference kept by a caller
     * changes when the menu is regenerated.
     */
    private List<MineSubMenu> subMenuList = new ArrayList<>();

    public void genInteractionMenus() {
        title = UiHelper.getContext().getString(R.string.my_interaction);
        subMenuList.clear();
        // The chat price entry needs both conditions false: prices not hidden and the app not in
        // live audit mode. If either is true, the section starts straight with the female-only
        // entries or is empty.
        if (!UserManager.getInstance().getUserInfo().isHideAllPrice() && !AppSettings.getInstance().isLiveAuditMode()) {
            subMenuList.add(MineSubMenu.CHAT_PRICE_SET);
        }
        // Female users get four more entries after the optional price entry. A female user with
        // prices shown gets five entries, a male user with prices hidden gets none.
        if (UserManager.getInstance().getUserInfo().isFemale()) {
            subMenuList.add(MineSubMenu.HI_SET);
            subMenuList.add(MineSubMenu.MONEY_AWARD);
            subMenuList.add(MineSubMenu.INTERACTION);
            subMenuList.add(MineSubMenu.CREDIT_SCORE);
        }
    }

    public void genLiveThreeMenus() {
        title = UiHelper.getContext().getString(R.string.my_live_three);
        subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_LIVE_THREE);
        subMenuList.add(MineSubMenu.MASTER_LEVEL);
        subMenuList.add(MineSubMenu.PRIVATE_BOON);
        subMenuList.add(MineSubMenu.TIME_SUBSIDY);
        subMenuList.add(MineSubMenu.MY_TEAM);
        subMenuList.add(MineSubMenu.LIVE_THREE_HELP);
    }

    public void genLiveOneMenus() {
        title = UiHelper.getContext().getString(R.string.my_live_one);
        subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_LIVE_ONE);
        subMenuList.add(MineSubMenu.HOST_TASK);
        subMenuList.add(MineSubMenu.LIVE_HELP);
    }

    public void genLiveVoiceMenus() {
        title = UiHelper.getContext().getString(R.string.my_live_voice);
        subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_VOICE);
    }

    public void genSettingMenus() {
        title = UiHelper.getContext().getString(R.string.my_commuse_setting);
        subMenuList.clear();
        // The user info is read once and reused for the gender, price and anchor checks below.
        UserInfoBean bean = UserManager.getInstance().getUserInfo();
        boolean anchor = bean.isAnchor();
        subMenuList.add(MineSubMenu.FANS);
        subMenuList.add(MineSubMenu.ALBUM);
        subMenuList.add(MineSubMenu.MOMENT);
        subMenuList.add(MineSubMenu.VISITOR);
        subMenuList.add(MineSubMenu.FOLLOW);
        subMenuList.add(MineSubMenu.AUTH);

        // Only male users get the task center, placed between AUTH and PARTY_LEVEL.
        if (bean.isMale()) {
            subMenuList.add(MineSubMenu.TASK_CENTER);
        }

        subMenuList.add(MineSubMenu.PARTY_LEVEL);

        // Unlike the chat price entry above, this check ignores audit mode and looks only at
        // whether all prices are hidden.
        if (!bean.isHideAllPrice()) {
            subMenuList.add(MineSubMenu.PARTY_VIP);
        }

        subMenuList.add(MineSubMenu.NOBLE);
        subMenuList.add(MineSubMenu.CHARM_LEVEL);
        // Only anchors get BEAUTY. SERVICE and SET always close the list, so the section holds 11
        // fixed entries plus up to 3 conditional ones, 11 to 14 in all.
        if (anchor) {
            subMenuList.add(MineSubMenu.BEAUTY);
        }
        subMenuList.add(MineSubMenu.SERVICE);
        subMenuList.add(MineSubMenu.SET);
    }

    /**
     * Stays null until one of the gen methods has run.
     */
    public String getTitle() {
        return title;
    }

    public List<MineSubMenu> getSubMenuList() {
        return subMenuList;
    }
}
