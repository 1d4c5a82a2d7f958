/*
 * Pairs one second-level category entry with the list of its third-level entries for the
 * right-hand side of the classification screen. The setter stores the list reference it is given.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

//分类--右侧商品显示
public class GoodsClassificationRightData {
    private GoodsClassificationRight type2;

    private List<GoodsClassificationRight> type3List;

    public GoodsClassificationRight getType2() {
        return type2;
    }

    public List<GoodsClassificationRight> getType3List() {
        return type3List;
    }

    public void setType2(GoodsClassificationRight type2) {
        this.type2 = type2;
    }

    public void setType3List(List<GoodsClassificationRight> type3List) {
        this.type3List = type3List;
    }
}
