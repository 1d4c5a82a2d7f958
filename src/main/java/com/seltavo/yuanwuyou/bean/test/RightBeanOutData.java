/*
 * Wraps a public data list of RightBeanOut groups, plus whatever fields ExampleBaseBean
 * contributes.
 */
package com.seltavo.yuanwuyou.bean.test;

import java.util.List;

public class RightBeanOutData extends ExampleBaseBean {


    public List<RightBeanOut> data;


    public List<RightBeanOut> getData() {
        return data;
    }

    public void setData(List<RightBeanOut> data) {
        this.data = data;
    }
}
