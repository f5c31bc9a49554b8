// Stand-in for the page type the live tabs refresh on request: a page that can reload its content.
package com.weikaiyun.fragmentation;

public interface RefreshableFragment {

    void refresh();
}
