/*
 * Status envelope with a paged MoneyResord list, kept in private fields behind getters and setters
 * instead of a public data field.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.MoneyResord;

import java.util.List;

public class ResponseMoneyResord extends BaseResponse {


    /**
     * These counters are primitives, so each reads 0 until its setter or other assignment sets it.
     */
    private int session_id;
    private int user_login_status;
    private int total_page;
    private int page;
    private List<MoneyResord> list;

    /**
     * Returns the stored reference itself, so changes made to the list show through; it is null
     * until setList assigns it.
     */
    public List<MoneyResord> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getUser_login_status() {
        return user_login_status;
    }

    public void setList(List<MoneyResord> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }


}
