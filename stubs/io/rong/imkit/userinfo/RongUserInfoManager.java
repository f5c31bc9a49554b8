// Stand-in for RongCloud IMKit (IM service, not available here): the user profile cache. A miss asks the app's
// UserInfoProvider; a profile set later reaches the observers.
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo info);
    }

    public interface Provider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private Provider provider;
    private boolean cacheProvided = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(Provider provider, boolean cacheProvided) {
        this.provider = provider;
        this.cacheProvided = cacheProvided;
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return userId == null ? null : cache.get(userId);
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo info = getUserInfoFromCache(userId);
        if (info == null && userId != null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheProvided) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        cache.put(info.getUserId(), info);
        for (UserDataObserver observer : observers) {
            observer.onUserUpdate(info);
        }
    }

    public void addUserDataObserver(UserDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }
}
