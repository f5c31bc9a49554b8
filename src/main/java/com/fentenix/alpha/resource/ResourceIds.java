/*
 * Looks up a drawable's resource id by name through Resources.getIdentifier, searching in the
 * application's package.
 */
package com.fentenix.alpha.resource;

import android.content.Context;

/**
 * 用于获取资源
 */
public final class ResourceIds {
    
    public static int getDrawableId(Context context, String attrNme){
        return getResourceId(context, "drawable", attrNme);
    }
    
    /**
     * Throws NullPointerException for a null context or a null or blank type or name. An unknown
     * name is not an error here, since getIdentifier returns 0 for it.
     */
    private static int getResourceId(Context context, String type, String attrNme){
        if(null == context){
            throw new NullPointerException("the context is null");
        }
        
        if(null == type || type.trim().length() == 0){
            throw new NullPointerException("the type is null or empty");
        }
        
        if(null == attrNme || attrNme.trim().length() == 0){
            throw new NullPointerException("the attrNme is null or empty");
        }
        
        // The package name comes from the application context, so any context of the app gives the
        // same lookup.
        int resId = context.getResources().getIdentifier(attrNme, type, context.getApplicationContext().getPackageName());
        
        return resId;
    }

}
