/*
 * Holds a list of items and a rule text for an invite page, with getters only.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class InviteFriendHomeResponse
{
    List<Item> items;

    String rule;

    public List<Item> getItems()
    {
        return items;
    }

    public String getRule()
    {
        return rule;
    }

    /**
     * Item is an inner class, not static, so each instance needs an enclosing
     * InviteFriendHomeResponse. getFills returns the stored array itself, not a copy.
     */
    public class Item
    {

        private String label;

        private String content;

        String[] fills;

        public String getLabel()
        {
            return label;
        }

        public String getContent()
        {
            return content;
        }

        public String[] getFills()
        {
            return fills;
        }
    }
}
