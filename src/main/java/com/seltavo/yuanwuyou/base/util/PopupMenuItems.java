package com.seltavo.yuanwuyou.base.util;

import com.xuexiang.xui.adapter.b.ExpandableItem;
import com.xuexiang.xui.adapter.b.a_2;

/**
 * Entries of the goods detail menus. GoodsDetailActivity matches the "more" entries by title.
 */
public class PopupMenuItems {

    public static final a_2[] moreMenuItems = {new a_2("首页"), new a_2("消息"), new a_2("举报")};

    public static final ExpandableItem[] actionMenuItems = {new ExpandableItem(new a_2("更多"), moreMenuItems)};
}
