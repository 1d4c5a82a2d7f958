/*
 * Holds only an OrderDetailsBean, with no inherited status fields or isResponseState.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.OrderDetailsBean;

public class ResponseOrderDetails  {

    public OrderDetailsBean data;
}
