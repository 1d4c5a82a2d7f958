/*
 * Right-hand category group: string cid, name and pcid, a list of RightBeanInner entries, and a
 * public mBannerItemList. The banner list can be assigned directly or through its accessor pair.
 */
package com.seltavo.yuanwuyou.bean.test;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.List;

public class RightBeanOut {
    /**
     * cid : 1
     * name : 茶城
     * pcid : 0
     */
    private String cid;
    private String name;
    private String pcid;
    private List<RightBeanInner> list;
    public List<BannerItem> mBannerItemList;

    public RightBeanOut(String cid, String name, String pcid , List<RightBeanInner> list) {
        this.name = name;
        this.cid = cid;
        this.pcid = pcid;
        // The list reference is stored as passed, not copied, so later changes the caller makes to
        // that list show through getList.
        this.list = list;
    }

    public String getCid() {
        return cid;
    }

    public List<RightBeanInner> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPcid() {
        return pcid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setList(List<RightBeanInner> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    /**
     * 轮播图
     *
     * @return
     */
    public List<BannerItem> getmBannerItemList() {
        return mBannerItemList;
    }

    public void setmBannerItemList(List<BannerItem> mBannerItemList) {
        this.mBannerItemList = mBannerItemList;
    }
}
